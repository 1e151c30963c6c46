package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;
import android.view.ViewGroup;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

/**
 * Shows the fixed add-scene tile and forwards a tap on it, with the bound position and scene, to
 * the click callback.
 */
public class DeviceSceneAddVH extends BaseViewHolder<SceneInfo> {

    public DeviceSceneAddVH(ViewGroup parent) {
        super(parent, R.layout.item_add_device_scene);
    }

    @Override
    public void onBindData(final SceneInfo scene, final int position) {
        // The tile displays no data, so attaching this listener is the only work a bind does. It
        // is replaced each time so it carries the current position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClick != null) {
                    iClick.onClick(position, scene);
                }
            }
        });
    }
}
