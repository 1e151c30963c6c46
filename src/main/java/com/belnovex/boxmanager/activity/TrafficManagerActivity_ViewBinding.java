/*
 * Binds the activity's list view and refresh layout by id, on top of what BaseActivity_ViewBinding
 * binds, and clears them again on unbind.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;

public class TrafficManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TrafficManagerActivity target;

    @UiThread
    public TrafficManagerActivity_ViewBinding(TrafficManagerActivity target) {
        // Without an explicit source, the search covers the window's decor view, which holds the
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrafficManagerActivity_ViewBinding(TrafficManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
        target.uisrlRefresh = Utils.findRequiredViewAsType(source, R.id.uisrl_refresh, "field 'uisrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrafficManagerActivity target = this.target;
        // A second unbind throws before anything is cleared, including the base class fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uilvListview = null;
        target.uisrlRefresh = null;

        // The base fields are cleared last, after this class's own fields and its target
        // reference.
        super.unbind();
    }
}
