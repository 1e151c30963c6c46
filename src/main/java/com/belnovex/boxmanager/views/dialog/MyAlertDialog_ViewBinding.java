/*
 * Binds MyAlertDialog's view fields to the views in the inflated layout and routes clicks on both
 * buttons to onViewClicked; unbind reverses this. Each lookup by id throws an exception naming the
 * field when the layout lacks that view, so the layout must contain every id used here.
 */
package com.belnovex.boxmanager.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.MInput;

public class MyAlertDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private MyAlertDialog target;

    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    private View btnCancleView;
    private View btnOkView;

    @UiThread
    public MyAlertDialog_ViewBinding(final MyAlertDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.layContentParent = Utils.findRequiredViewAsType(source, R.id.layContentParent, "field 'layContentParent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
        target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", TextView.class);
        btnCancleView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable step runs
        // on the main thread, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", TextView.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mInput = Utils.findRequiredViewAsType(source, R.id.mInput, "field 'mInput'", MInput.class);
        target.layMInput = Utils.findRequiredViewAsType(source, R.id.layMInput, "field 'layMInput'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAlertDialog target = this.target;
        // A second unbind throws here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.layContentParent = null;
        target.btnCancle = null;
        target.vDivider = null;
        target.btnOk = null;
        target.mInput = null;
        target.layMInput = null;

        // Removing the listeners drops their references to target, so the button views no longer
        // hold the dialog object.
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
