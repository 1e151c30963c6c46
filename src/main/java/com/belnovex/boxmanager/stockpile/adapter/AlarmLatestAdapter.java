/*
 * Supplies alarm records from a list of AlarmLatestBean to an Android list view, one row per
 * record. getView reuses a recycled row when one is handed back, and keeps that row's ViewHolder
 * in the view's tag. It then fills the row's text views from the bean at the requested position.
 * The constructor stores the list reference without copying it, so rows show the list's contents
 * at the time they are drawn.
 */
package com.belnovex.boxmanager.stockpile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.stockpile.bean.AlarmLatestBean;

import java.util.List;

public class AlarmLatestAdapter extends BaseAdapter {
    Context mContext;
    /**
     * May be null; getCount then reports zero rows, so getView is never asked for a position.
     */
    List<AlarmLatestBean> messageList;
    private LayoutInflater mInflater;

    public AlarmLatestAdapter(Context context,List<AlarmLatestBean> data){
        this.mContext=context;
        this.messageList=data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (messageList!=null){
            return messageList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null and every id is 0, so callers cannot fetch beans through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("BaseAdapterTest", "getView " + position + " " + convertView);
        ViewHolder holder;
        // A row is inflated and bound only when no recycled view is offered; the holder kept as
        // the tag lets later calls skip the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_alarm_latest, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlarmLatestBean bean=messageList.get(position);

        holder.uitvAlarmName.setText("设备名称："+bean.getDeviceName());
        holder.uitvAlarmTime.setText(bean.getAddTime());
        // The region line shows only when a scene is set; setting GONE also hides it on a recycled
        // row that showed one before.
        if (bean.getScene()!=null) {
            holder.uitvRegion.setVisibility(View.VISIBLE);
            holder.uitvRegion.setText("设定范围：" + bean.getScene());
        }else {
            holder.uitvRegion.setVisibility(View.GONE);
        }
        // An alarm value of 1 selects the first status label; any other value, including 0,
        // selects the second.
        holder.uitvAlarmAlway.setText("报警状态："+(bean.getAlarm()==1?"报警":"消除"));

        String data;
        // Picks the label and unit from the reading's name, e.g. "temperature" with data 25 gives
        // the temperature label followed by 25℃. Unknown names get a generic label, and a null
        // name throws NullPointerException.
        switch (bean.getName()){
            case "temperature":
                data="当前温度："+bean.getData()+"℃";
                break;
            case "humidity":
                data="当前湿度："+bean.getData()+"%";
                break;
            case "electric":
                data="当前电量："+bean.getData()+"%";
                break;
            case "scene":
                data="当前场景："+bean.getData();
                break;
            case "offline":
                data="当前状态："+bean.getData();
                break;
            case "power":
                data="当前电源："+bean.getData();
                break;
            case "maturity":
                data="剩余时间："+bean.getData();
                break;
            default:
                data="当前值："+bean.getData();
                break;

        }
        holder.uitvValue.setText(data);

        return convertView;
    }

    /**
     * Caches one row's five TextViews; ButterKnife fills the annotated fields when the holder is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.uitvAlarmName)
        TextView uitvAlarmName;
        @BindView(R.id.uitvAlarmTime)
        TextView uitvAlarmTime;
        @BindView(R.id.uitvValue)
        TextView uitvValue;
        @BindView(R.id.uitvRegion)
        TextView uitvRegion;
        @BindView(R.id.uitvAlarmAlway)
        TextView uitvAlarmAlway;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
