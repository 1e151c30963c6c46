package com.belnovex.boxmanager.views.recyclerview;

import com.belnovex.boxmanager.bean.ViewInnerClickInfo;

/**
 * Click on a control inside a row: its position, item and what the row reports about the click.
 */
public interface ViewInnerClick<T> {
    void onClick(int position, T data, ViewInnerClickInfo info);
}
