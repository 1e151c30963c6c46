/*
 * Connects a FootViewHolder to the views of an inflated payment footer and later disconnects them.
 * The constructor looks up six views by id in the given source view and stores them in the
 * holder's fields, and unbind nulls those fields. Unbind is allowed only once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.ProgressButton;

public class TrafficManagerActivity$FootViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled; unbind sets it to null, which marks the binding
     * as spent.
     */
    private TrafficManagerActivity.FootViewHolder target;

    @UiThread
    public TrafficManagerActivity$FootViewHolder_ViewBinding(TrafficManagerActivity.FootViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from source or its view is not of the
        // given class, and the quoted text names the field in that error.
        target.uiivChoiceAlipay = Utils.findRequiredViewAsType(source, R.id.uiiv_choice_alipay, "field 'uiivChoiceAlipay'", ImageView.class);
        target.uirlAlipay = Utils.findRequiredViewAsType(source, R.id.uirl_alipay, "field 'uirlAlipay'", RelativeLayout.class);
        target.uiivChoiceWechat = Utils.findRequiredViewAsType(source, R.id.uiiv_choice_wechat, "field 'uiivChoiceWechat'", ImageView.class);
        target.uirlWechat = Utils.findRequiredViewAsType(source, R.id.uirl_wechat, "field 'uirlWechat'", RelativeLayout.class);
        target.llContentMain = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'llContentMain'", LinearLayout.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", ProgressButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficManagerActivity.FootViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uiivChoiceAlipay = null;
        target.uirlAlipay = null;
        target.uiivChoiceWechat = null;
        target.uirlWechat = null;
        target.llContentMain = null;
        target.btnOk = null;
    }
}
