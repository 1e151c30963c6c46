// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): what a header or footer is told.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    void setPrimaryColors(int... colors);

    /** While dragged; past says whether letting go now starts the refresh / load. */
    void onMoving(boolean past);

    void onStarted();

    void onFinished();
}
