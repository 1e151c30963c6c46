/*
 * Connects a HeadViewHolder to the four views of an inflated payment header by id, and clears them
 * again on unbind. It works like the footer binding: lookups happen in the constructor, and only
 * one unbind is allowed.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class TrafficManagerActivity$HeadViewHolder_ViewBinding implements Unbinder {
    private TrafficManagerActivity.HeadViewHolder target;

    @UiThread
    public TrafficManagerActivity$HeadViewHolder_ViewBinding(TrafficManagerActivity.HeadViewHolder target, View source) {
        this.target = target;

        // The source is the header view passed to HeadViewHolder, so ll_content_main resolves
        // inside the header and not inside the footer, which has a view with the same id.
        target.uitvDeviceName = Utils.findRequiredViewAsType(source, R.id.uitv_device_name, "field 'uitvDeviceName'", TextView.class);
        target.uitvSn = Utils.findRequiredViewAsType(source, R.id.uitv_sn, "field 'uitvSn'", TextView.class);
        target.uitvLastDays = Utils.findRequiredViewAsType(source, R.id.uitv_last_days, "field 'uitvLastDays'", TextView.class);
        target.llContentMain = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'llContentMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficManagerActivity.HeadViewHolder target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uitvDeviceName = null;
        target.uitvSn = null;
        target.uitvLastDays = null;
        target.llContentMain = null;
    }
}
