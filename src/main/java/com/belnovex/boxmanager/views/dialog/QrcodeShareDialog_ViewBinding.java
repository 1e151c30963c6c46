/*
 * Binds QrcodeShareDialog's image and time views and sends clicks on the wechat, download and
 * delete icons to onViewClicked; unbind undoes this. The icons are held here only to carry
 * listeners, not as fields of the dialog, and a layout that lacks any of these ids makes
 * construction throw.
 */
package com.belnovex.boxmanager.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class QrcodeShareDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private QrcodeShareDialog target;

    private View ivWechatView;
    private View ivDownloadView;
    private View ivDelView;

    @UiThread
    public QrcodeShareDialog_ViewBinding(final QrcodeShareDialog target, View source) {
        this.target = target;

        View view;
        target.ivQRr = Utils.findRequiredViewAsType(source, R.id.ivQRr, "field 'ivQRr'", ImageView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivWechat, "method 'onViewClicked'");
        ivWechatView = view;
        // Each icon gets its own debouncing listener, and all three call the same onViewClicked,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClicked'");
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDel, "method 'onViewClicked'");
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrcodeShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQRr = null;
        target.tvUpdateTime = null;

        // Clearing the listeners lets the icons drop their references to the dialog object.
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
    }
}
