/*
 * Lists scenes as single-choice rows followed by one extra "add scene" row at the end. Every row
 * uses one layout holding both a scene block and an add block, and getView shows one of them by
 * position. A scene row shows its title, temperature and humidity ranges, a selection mark at
 * choicePosi, and an operator label. Tapping that label forwards the view and position to the
 * ButtonInterface. setChoice moves the mark and triggers a redraw.
 */
package com.belnovex.boxmanager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.SceneInfo;

import java.util.List;

public class ChoiceSceneAdapter extends BaseAdapter {

    Context mContext;
    List<SceneInfo> sceneList;
    int mode = 1;
    private LayoutInflater mInflater;
    /**
     * The scene index whose row shows the selected icon. It starts at 0, so the first scene
     * appears selected until setChoice is called.
     */
    private int choicePosi = 0; // 选中框的位置
    ButtonInterface buttonLintener;

    public ChoiceSceneAdapter(Context context, List<SceneInfo> sceneList) {
        // The short constructor passes no listener, so operator taps are ignored for adapters
        // built this way.
        this(context, 1, sceneList, null);
    }

    public ChoiceSceneAdapter(Context context, int mode, List<SceneInfo> sceneList, ButtonInterface buttonInterface) {
        this.mContext = context;
        this.sceneList = sceneList;
        this.mode = mode;
        mInflater = LayoutInflater.from(context);
        buttonLintener = buttonInterface;
    }

    /**
     * Only the marker moves; the scene list itself is unchanged. notifyDataSetChanged makes
     * visible rows rebind with the new position.
     */
    public void setChoice(int posi) {
        this.choicePosi = posi;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (sceneList != null) {
            // One extra row is counted for the add entry. For example, 3 scenes give 4 rows, and
            // position 3 is the add row. A null list gives 0 rows, so no add row appears either.
            return sceneList.size() + 1;
        }
        return 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.v("BaseAdapterTest", "getView " + position + " " + convertView);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choice_scene, null);
            holder = new ViewHolder();
            holder.uirlCustomer = convertView.findViewById(R.id.uirl_customer);
            holder.uitvCustomTemp = convertView.findViewById(R.id.uitv_custom_temp);
            holder.uitvCustomHumi = convertView.findViewById(R.id.uitv_custom_humi);
            holder.uitvCustomTitle = convertView.findViewById(R.id.uitv_custom_title);
            holder.uiivCustomChoice = convertView.findViewById(R.id.uiiv_custom_choice);
            holder.uitvOperator = convertView.findViewById(R.id.uitv_operator);

            // Both blocks are looked up for every inflated row, because a recycled view may be
            // reused as either a scene row or the add row.
            holder.uirlAddScene = convertView.findViewById(R.id.uirl_add_scene);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions below the list size are scenes; the single position equal to the size is the
        // add row.
        if (position < sceneList.size()) {
            SceneInfo scene = sceneList.get(position);
            // Visibility is set both ways in both branches, so a recycled add row turns back into
            // a scene row and vice versa.
            holder.uirlAddScene.setVisibility(View.GONE);
            holder.uirlCustomer.setVisibility(View.VISIBLE);
            holder.uitvCustomTitle.setText(scene.getTitle());
            // With a minimum of 2 and a maximum of 8, this shows the temperature label followed by
            // "2℃ ~ 8℃".
            holder.uitvCustomTemp.setText("温度" + " " + scene.getMinTemperature() + "℃ ~ " + scene.getMaxTemperature() + "℃");
            holder.uitvCustomHumi.setText("湿度" + " " + scene.getMinHumidity() + "% ~ " + scene.getMaxHumidity() + "%");
            // Type 1 scenes get the edit label and all others the view label. The listener
            // receives only the position, so it must decide again from the scene's type.
            if (scene.getType() == 1) {
                holder.uitvOperator.setText("编辑");
            } else {
                holder.uitvOperator.setText("查看");
            }
            // A new listener is attached on every bind so that a recycled row reports its current
            // position, not the one it was first built for.
            holder.uitvOperator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonLintener != null) {
                        buttonLintener.onclick(v, position);
                    }
                }
            });
            if (choicePosi == position) {
                holder.uiivCustomChoice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
            } else {
                holder.uiivCustomChoice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
            }
        } else {
            holder.uirlCustomer.setVisibility(View.GONE);
            holder.uirlAddScene.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Callback for operator-label taps. The position is an index into the scene list, never the
     * add row.
     */
    public interface ButtonInterface {
        public void onclick(View view, int position);
    }

    public final class ViewHolder {

        RelativeLayout uirlCustomer;
        RelativeLayout uirlAddScene;
        TextView uitvCustomTemp;
        TextView uitvCustomHumi;
        TextView uitvCustomTitle;
        ImageView uiivCustomChoice;
        TextView uitvOperator;

    }
}
