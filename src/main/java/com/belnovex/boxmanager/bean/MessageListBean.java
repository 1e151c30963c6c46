/*
 * curPage and pageCount let a caller decide whether to ask for another page: curPage 3 with
 * pageCount 3 is the last page.
 */
package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.bean.subbean.MessageListRows;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageListBean {
    private int curPage;
    private int pageCount;
    private List<MessageListRows> rows;

    public int getCurPage() {
        return curPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<MessageListRows> getRows() {
        return rows;
    }
}
