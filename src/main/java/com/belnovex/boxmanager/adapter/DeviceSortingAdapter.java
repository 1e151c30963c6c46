/*
 * Drives a reorderable RecyclerView of devices, with one row per entry in DeviceList.getRows().
 * onBindViewHolder loads the logo through Glide or a built-in image and shows online state,
 * temperature, humidity and charge. It also wires two callbacks: a tap on the top icon goes to the
 * ButtonInterface given to the constructor, and a touch-down on the drag handle goes to the
 * OnRoomDragFlagClickListener set through setListener, so the caller can start a drag. ButterKnife
 * binds the row views inside ViewHolder.
 */
package com.belnovex.boxmanager.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceList;
import com.belnovex.boxmanager.bean.DeviceListRows;
import com.belnovex.boxmanager.util.ImageUrlUtil;

public class DeviceSortingAdapter extends RecyclerView.Adapter<DeviceSortingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must hold a non-null row list before the list is drawn, because getItemCount and binding
     * read it without a null check.
     */
    DeviceList mDatas;
    private Vibrator mVb;
    private ButtonInterface clickInterface;
    public OnRoomDragFlagClickListener listener;

    public interface ButtonInterface {
        /**
         * 按钮点击事件对外的接口
         *
         * @param view     要点击的按钮
         * @param position 按钮所在的列表项
         */
        public void onclick(View view, int position);
    }

    public DeviceSortingAdapter(Context con, DeviceList list, ButtonInterface clickInterface, Vibrator mVb) {
        this.mContext = con;
        this.mDatas = list;
        this.mVb = mVb;
        this.clickInterface = clickInterface;

    }

    // 创建视图
    @Override
    public DeviceSortingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 绑定布局
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_device_sorting, null));
    }

    /**
     * The position argument picks the row. Every branch below sets text and colors again because
     * holders are reused across rows.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        DeviceListRows item = mDatas.getRows().get(position);
        // Only strings that ImageUrlUtil accepts are loaded remotely; anything else shows the
        // bundled white box image.
        if (ImageUrlUtil.isImageUrl(item.getImgUrl())) {

            Glide.with(mContext).load(item.getImgUrl()).into(holder.uiivDeviceLogo);

        } else {
            holder.uiivDeviceLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hezi_white));
        }

        holder.uitvTitle.setText(item.getTitle());
        // The callback receives the row's current position, which a drag may have changed since binding.
        holder.uiivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.onclick(v, holder.getAdapterPosition());
                }
            }
        });

        holder.uiivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下事件
                    if (holder.uiivDrag.getVisibility() == View.VISIBLE) {//如果按下的时候，排序按钮显示，那么就调用拖拽，否则不调用
                        // Without a listener set through setListener, touching the handle does
                        // nothing.
                        if (listener != null) {
                            listener.onRoomDragFlagClick(holder);
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's other handling still
                // receives the rest of the gesture.
                return false;
            }
        });
        // A status of 1 means online and 2 means shut down; any other value means offline.
        int status = item.getOnline();

        if (status == 1) {
            holder.uitvStatus.setText("在线");
            holder.uitvStatus.setTextColor(mContext.getResources().getColor(R.color.device_status_online));

            holder.uitvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_border_green));

            holder.uitvTemp.setText("温度 "+item.getTemperature()+"℃");
            holder.uitvHumi.setText("湿度 "+item.getHumidity()+"%");

            // A temperature alarm of 1 colors the reading red, and any other value leaves it gray.
            // The charge line below follows the same rule with its own alarm flag.
            if(item.getTempAlarm() == 1){
                holder.uitvTemp.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            }else{
                holder.uitvTemp.setTextColor(mContext.getResources().getColor(R.color.gray));

            }


            holder.uitvElectric.setText("电量 "+item.getElectric()+"%");

            if(item.getElecAlarm() == 1){
                holder.uitvElectric.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            }else{
                holder.uitvElectric.setTextColor(mContext.getResources().getColor(R.color.gray));

            }

        }else{
            if(status == 2){
                holder.uitvStatus.setText("关机");
            }else{
                holder.uitvStatus.setText("离线");

            }
            holder.uitvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));

            holder.uitvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.red_border_while_full));

            // Without a live connection the row shows only dashes, and the alarm flags are
            // ignored.
            holder.uitvTemp.setText("温度 -");
            holder.uitvHumi.setText("湿度 -");
            holder.uitvTemp.setTextColor(mContext.getResources().getColor(R.color.gray));

            holder.uitvElectric.setText("电量 -");
            holder.uitvElectric.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }


    /**
     * Counts the rows of the DeviceList passed at construction. The adapter keeps that same
     * object, so changes to its rows show once the caller notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return mDatas.getRows().size();
    }

    public void setListener(OnRoomDragFlagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the touched row's holder so the receiver can start dragging it.
     */
    public interface OnRoomDragFlagClickListener {
        void onRoomDragFlagClick(RecyclerView.ViewHolder holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uiiv_device_logo)
        ImageView uiivDeviceLogo;
        @BindView(R.id.uitv_title)
        TextView uitvTitle;
        @BindView(R.id.uitv_status)
        TextView uitvStatus;
        @BindView(R.id.uitv_temp)
        TextView uitvTemp;
        @BindView(R.id.uitv_humi)
        TextView uitvHumi;
        @BindView(R.id.uitv_electric)
        TextView uitvElectric;
        @BindView(R.id.uirl_default)
        RelativeLayout uirlDefault;
        @BindView(R.id.uiiv_top)
        ImageView uiivTop;
        @BindView(R.id.uiiv_drag)
        ImageView uiivDrag;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewBinding class for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
