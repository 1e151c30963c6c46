/*
 * Lists the user's scenes in a ListView, followed by one extra add-scene row. getCount reports the
 * scene count plus one, and getView shows either the scene details or the add-scene block in the
 * same reused row layout. A tap on a scene's operation label goes, with the row position, to the
 * ButtonInterface set through setViewClickListener.
 */
package com.belnovex.boxmanager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.SceneInfo;

import java.util.List;

public class MySceneAdapter extends BaseAdapter {



    public interface ButtonInterface {
        /**
         * 按钮点击事件对外的接口
         *
         * @param view     要点击的按钮
         * @param position 按钮所在的列表项
         */
        public void onclickOprationt(View view, int position);
    }

    /**
     * Set through setViewClickListener. It must be set before any operation label is tapped,
     * because the click handler calls it without a null check.
     */
    ButtonInterface buttonLintener;

    Context mContext;
    List<SceneInfo> sceneList;
    private LayoutInflater mInflater;


    public MySceneAdapter(Context context, List<SceneInfo> listData) {
        this.mContext = context;
        this.sceneList = listData;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {

        // An empty list yields no rows at all, not even the add row. A list of 3 yields 4 rows,
        // with position 3 as the add row. sceneList must not be null.
        if (sceneList.size()<=0) {
            return  0;
        } else {
            return sceneList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("BaseAdapterTest", "getView " + position + " " + convertView);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_scene, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both blocks have their visibility set every time because a reused row may have shown the
        // other kind.
        if (position < sceneList.size()) {
            holder.uirlCustomer.setVisibility(View.VISIBLE);
            holder.uirlAddScene.setVisibility(View.GONE);

            SceneInfo scene = sceneList.get(position);

            holder.uitvCustomTitle.setText(scene.getTitle());
            StringBuilder sb = new StringBuilder();
            // With a minimum of 2 and a maximum of 8, this reads 温度 2℃ ~ 8℃.
            sb.append("温度 ").append(scene.getMinTemperature()).append("℃").append(" ~ ").append(scene.getMaxTemperature()).append("℃");
            holder.uitvCustomTemp.setText(sb);
            // Clears the builder so the humidity line can reuse it.
            sb.setLength(0);
            sb.append("湿度 ").append(scene.getMinHumidity()).append("%").append(" ~ ").append(scene.getMaxHumidity()).append("%");
            holder.uitvCustomHumi.setText(sb);

            // Type 1 scenes are labeled for editing; any other type is labeled for viewing only.
            if(scene.getType() == 1){
                holder.uitvOpratior.setText("编辑");

            }else{
                holder.uitvOpratior.setText("查看");
            }

            holder.uitvOpratior.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the label view and the position captured when the row was bound.
                    buttonLintener.onclickOprationt(v, position);
                }
            });
        } else {
            // last row: "add scene" entry
            holder.uirlCustomer.setVisibility(View.GONE);
            holder.uirlAddScene.setVisibility(View.VISIBLE);

        }


        return convertView;
    }


    public final class ViewHolder {
        @BindView(R.id.uitv_custom_title)
        TextView uitvCustomTitle;
        @BindView(R.id.uitv_custom_temp)
        TextView uitvCustomTemp;
        @BindView(R.id.uitv_custom_humi)
        TextView uitvCustomHumi;
        @BindView(R.id.uitv_opratior)
        TextView uitvOpratior;
        @BindView(R.id.uirl_customer)
        RelativeLayout uirlCustomer;
        @BindView(R.id.uirl_add_scene)
        RelativeLayout uirlAddScene;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener. The operation labels call whichever listener is set when they
     * are tapped.
     */
    public void setViewClickListener(ButtonInterface listener) {
        this.buttonLintener = listener;
    }

}
