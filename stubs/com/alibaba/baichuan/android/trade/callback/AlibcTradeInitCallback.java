// Stand-in for Alibaba Baichuan's trade SDK (not served by the registry): the result of asyncInit.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
