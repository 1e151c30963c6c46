/*
 * Shows a scene card with a title, temperature and humidity ranges, and three tap targets: the
 * card, the operate button and the delete button. Card and operate taps first check whether the
 * delete button is on screen. If it is, they send a non-delete event through OnDeleteClickLister
 * instead of doing their own action. Otherwise a card tap goes to the click callback and an
 * operate tap opens AddSceneActivity with the scene.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.AddSceneActivity;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class DeviceScenePicVH extends BaseViewHolder<SceneInfo> {

    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.tvHum)
    TextView tvHum;
    @BindView(R.id.btnOperate)
    TextView btnOperate;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    /**
     * Read at tap time, so it may be set before or after onBindData. While it is null, delete
     * events go unreported.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public DeviceScenePicVH(ViewGroup parent) {
        super(parent, R.layout.item_device_scene_pic);
    }

    @Override
    public void onBindData(final SceneInfo scene, final int position) {
        // This selected state is also the flag that the card tap checks before forwarding.
        ivPic.setSelected(scene.isbLocalPic());
        tvTitle.setText(scene.getTitle());
        float min = scene.getMinTemperature();
        float max = scene.getMaxTemperature();

        // The range values are floats, so a scene from 2 to 8 degrees shows "2.0℃ ~ 8.0℃".
        tvTemp.setText("温度"+min+"℃ ~ "+max+"℃");
        min = scene.getMinHumidity();
        max = scene.getMaxHumidity();
        tvHum.setText("湿度"+min+"% ~ "+max+"%");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect mRect = new Rect();
                // getLocalVisibleRect returns true when any part of the delete button is visible
                // on screen.
                if (btnDelete.getLocalVisibleRect(mRect)) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(false, position);
                    }
                } else {
                    if (iClick != null && !ivPic.isSelected()) {
                        iClick.onClick(position, scene);
                    }
                }
            }
        });
        // Type 0 gets the "view" label and every other type gets the "edit" label. Both open the
        // same AddSceneActivity entry.
        if(scene.getType() == 0){
            btnOperate.setText("查看");
        }else{
            btnOperate.setText("编辑");
        }

        btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rect mRect = new Rect();
                if (btnDelete.getLocalVisibleRect(mRect)) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(false, position);
                    }
                } else {
                    AddSceneActivity.entrance(mContext, scene);
                }
            }
        });

        // Replaced on every bind, like the card and operate listeners, so it reports the
        // position of the current bind.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(true, position);
                    }
                }
            });

    }

    /**
     * isDelete is true only for the delete button. False means the card or operate button was
     * tapped while the delete button was visible.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(boolean isDelete, int position);
    }
}
