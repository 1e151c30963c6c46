// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): called when a pull down is let go past the header.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
