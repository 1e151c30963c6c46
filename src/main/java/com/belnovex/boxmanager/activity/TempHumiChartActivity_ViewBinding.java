/*
 * Generated ButterKnife binding that looks up the screen's list and refresh layout by id and
 * clears them again on unbind.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;

public class TempHumiChartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TempHumiChartActivity target;

    @UiThread
    public TempHumiChartActivity_ViewBinding(TempHumiChartActivity target) {
        // Uses the window's decor view as the root in which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempHumiChartActivity_ViewBinding(TempHumiChartActivity target, View source) {
        super(target, source);

        this.target = target;

        target.uillListview = Utils.findRequiredViewAsType(source, R.id.uill_listview, "field 'uillListview'", ListView.class);
        target.uisrlRefresh = Utils.findRequiredViewAsType(source, R.id.uisrl_refresh, "field 'uisrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TempHumiChartActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uillListview = null;
        target.uisrlRefresh = null;

        super.unbind();
    }
}
