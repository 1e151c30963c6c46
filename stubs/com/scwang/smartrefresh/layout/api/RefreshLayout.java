// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): the layout as its creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** First colour: header/footer background; second: their text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
