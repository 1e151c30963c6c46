// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): how a footer moves; here it always
// moves with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
