// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): the view shown below the content on a pull up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
