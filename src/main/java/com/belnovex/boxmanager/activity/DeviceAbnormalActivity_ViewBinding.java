/*
 * Binds the three DeviceAbnormalActivity views found under a root view and routes laySearch taps
 * to onViewClicked through ButterKnife's debouncing listener. unbind reverses this and may run
 * only once per binding.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceAbnormalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeviceAbnormalActivity target;

    private View laySearchView;

    @UiThread
    public DeviceAbnormalActivity_ViewBinding(DeviceAbnormalActivity target) {
        // The one-argument form uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceAbnormalActivity_ViewBinding(final DeviceAbnormalActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with the description string in the message.
        view = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch' and method 'onViewClicked'");
        target.laySearch = Utils.castView(view, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
        // The raw view is kept so that unbind can remove its click listener.
        laySearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked();
                                    }
                                }
        );
        target.recyclerEquipment = Utils.findRequiredViewAsType(source, R.id.recyclerEquipment, "field 'recyclerEquipment'", RecyclerView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeviceAbnormalActivity target = this.target;
        // A second unbind fails here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.laySearch = null;
        target.recyclerEquipment = null;
        target.layEmpty = null;

        // Drops the listener, which holds the final target reference, so the activity can be
        // released.
        laySearchView.setOnClickListener(null);
        laySearchView = null;

        // The base bindings are cleared only after this class's own fields.
        super.unbind();

    }
}
