/*
 * Feeds a RecyclerView with DeviceReportHistoryInfo records drawn as a vertical timeline.
 * getItemViewType sorts each position into start, end, middle or sole item. RecyclerView passes
 * that type to onCreateViewHolder, whose holder sets the divider lines once. onBindViewHolder
 * colours and fills the four text columns on every bind. The list given to the constructor or to
 * resetData is the adapter's only data and backs positions, counts and binding.
 */
package com.belnovex.boxmanager.views.Timeline;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceReportHistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder>{

    /**
     * Codes handed to RecyclerView as view types. getItemViewType returns only NORMAL, START, END
     * or ATOM, and the holder's switch treats any code other than START, END and ATOM like NORMAL.
     */
    public class ItemType {

        public static final int NORMAL = 0;

        public static final int HEADER = 1;

        public static final int FOOTER = 2;

        public static final int START = 4;

        public static final int END = 8;

        public static final int ATOM = 16;

    }
    private Context mContext;
    /**
     * Never null after construction, because a null argument becomes an empty list. A non-null
     * list is kept as the same object, so resetData clears and refills the caller's list as well.
     */
    private List<DeviceReportHistoryInfo> mDataSet;

    public TimeLineAdapter(Context context, List<DeviceReportHistoryInfo> data) {
        mContext = context;
        if (data!=null){
            mDataSet = data;
        }else {
            mDataSet = new ArrayList<>();
        }
    }

    /**
     * Compares the position with the last index. With 3 items, position 0 gives START, 1 gives
     * NORMAL and 2 gives END. With 2 items the result is START then END. With exactly 1 item ATOM
     * is returned before the position is checked. With an empty list maxIndex is -1, but
     * RecyclerView asks for no position when getItemCount is 0.
     */
    @Override
    public int getItemViewType(int position) {
        int maxIndex = mDataSet.size() - 1;
        if (maxIndex == 0) {
            return ItemType.ATOM;
        }

        if (position == 0) {
            return ItemType.START;
        }

        if (position == maxIndex) {
            return ItemType.END;
        }
        return ItemType.NORMAL;

    }

    /**
     * Replaces the contents in place and redraws every row. data must be non-null because addAll
     * reads it.
     */
    public void resetData(List<DeviceReportHistoryInfo> data){
        if (mDataSet==null){
            mDataSet = new ArrayList<>();
        }
        mDataSet.clear();
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false);
        // viewType goes into the holder so divider visibility is decided once, when the row is
        // created.
        return new TimeLineViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        DeviceReportHistoryInfo deviceReportHistoryInfo = mDataSet.get(position);
        // An alarm value of 1 ends with a red status dot and all four columns in red. Any other
        // value ends with a green dot and black text. Both branches set every colour, so a
        // recycled row carries no colour over.
        if (deviceReportHistoryInfo.getAlarm() == 1) {//1：告警  0：正常
            holder.ivStatus.setImageResource(R.drawable.bg_shape_dot_red);
            holder.tvValue1.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextRed));
            holder.tvValue2.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextRed));
            holder.tvValue3.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextRed));
            holder.tvValue4.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextRed));
            holder.ivStatus.setImageResource(R.drawable.bg_shape_dot_red);
        } else {
            holder.ivStatus.setImageResource(R.drawable.bg_shape_dot_green);
            holder.ivStatus.setImageResource(R.drawable.bg_shape_dot_red);
            holder.tvValue1.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
            holder.tvValue2.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
            holder.tvValue3.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
            holder.tvValue4.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
            holder.ivStatus.setImageResource(R.drawable.bg_shape_dot_green);
        }

        //时间
        String time = deviceReportHistoryInfo.getAddTime();
        // When a space is present, only the second space-separated field is shown: "A B C" shows
        // "B". Text without a space is shown whole.
        if (time.contains(" ")){
            holder.tvValue1.setText(time.split(" ")[1]);
        }else {
            holder.tvValue1.setText(time);
        }

        //设定值
        holder.tvValue3.setText(deviceReportHistoryInfo.getSetData());

        //偏移值
        holder.tvValue4.setText(deviceReportHistoryInfo.getOffset());

        //根据传感器的类型显示相应的区域 (a recycled electric row had hidden the data column)
        holder.tvValue2.setVisibility(View.VISIBLE);
        // The name picks where the reading goes. temperature and humidity append a unit and put
        // the reading in tvValue2. electric puts the reading with % into tvValue3 and the remark
        // into tvValue4, overwriting the set and offset values written just above, and hides
        // tvValue2.
        switch (deviceReportHistoryInfo.getName()) {
            case "temperature":
                holder.tvValue2.setText(deviceReportHistoryInfo.getData() + "℃");
                break;
            case "humidity":
                holder.tvValue2.setText(deviceReportHistoryInfo.getData()+"%");
                break;
            case "electric":
                holder.tvValue3.setText(deviceReportHistoryInfo.getData()+"%");
                holder.tvValue4.setText(deviceReportHistoryInfo.getRemark());
                holder.tvValue2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does no id searches.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivStatus;
        private TextView tvValue1;
        private TextView tvValue2;
        private TextView tvValue3;
        private TextView tvValue4;

        private View vDividerTop;
        private View vDividerBottom;


        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            vDividerTop = itemView.findViewById(R.id.vDividerTop);
            vDividerBottom = itemView.findViewById(R.id.vDividerBottom);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvValue1 = itemView.findViewById(R.id.tvValue1);
            tvValue2 = itemView.findViewById(R.id.tvValue2);
            tvValue3 = itemView.findViewById(R.id.tvValue3);
            tvValue4 = itemView.findViewById(R.id.tvValue4);

            // Divider visibility is fixed once per holder from viewType. RecyclerView reuses
            // holders only within the same type, so rebinding keeps it right. START hides the top
            // line, END the bottom line, ATOM both, and NORMAL shows both.
            switch (viewType) {
                case ItemType.START:
                    vDividerTop.setVisibility(View.GONE);
                    vDividerBottom.setVisibility(View.VISIBLE);
                    break;

                case ItemType.END:
                    vDividerTop.setVisibility(View.VISIBLE);
                    vDividerBottom.setVisibility(View.GONE);
                    break;

                case ItemType.ATOM:
                    vDividerTop.setVisibility(View.GONE);
                    vDividerBottom.setVisibility(View.GONE);
                    break;

                default:
                    vDividerTop.setVisibility(View.VISIBLE);
                    vDividerBottom.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
