/*
 * Shows a device's report rows in a list, newest first, as date, reading and set range, with alarm
 * rows in red. The constructor fixes the unit mode and the backing list. getView inflates a row or
 * reuses one, caches its three text views in a ViewHolder tag, and fills them from the list read
 * back to front.
 */
package com.belnovex.boxmanager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.subbean.DeviceReportRows;

import java.util.List;

public class DeviceReportAdapter extends BaseAdapter {

    Context mContext;
    List<DeviceReportRows> reportList;
    private LayoutInflater mInflater;
    private int choicePosi = 0;
    /**
     * A value of 1 shows readings in degrees Celsius; any other value shows them as a percentage.
     */
    int mode = 1;

    public DeviceReportAdapter(Context context, int mode, List<DeviceReportRows> listData) {
        this.mContext = context;
        this.reportList = listData;
        this.mode = mode;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the chosen position and asks the list to redraw every visible row.
     */
    public void setChoice(int choice) {
        this.choicePosi = choice;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list shows no rows instead of failing.
        if (reportList != null)
            return reportList.size();
        else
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
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.v("BaseAdapterTest", "getView " + position + " " + convertView);

        ViewHolder holder = null;
        // A fresh row is inflated and its views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_report, null);
            holder = new ViewHolder();
            holder.uitv_date = convertView.findViewById(R.id.uitv_date);
            holder.uitv_value = convertView.findViewById(R.id.uitv_value);
            holder.uitv_range = convertView.findViewById(R.id.uitv_range);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < reportList.size()) {
            // Reads the list back to front: with 5 rows, position 0 shows index 4 and position 4
            // shows index 0.
            int index = reportList.size() - 1 - position;
            DeviceReportRows item = reportList.get(index);
            // Drops the first five characters of the time string; a string shorter than five
            // characters throws here.
            holder.uitv_date.setText(item.getAddTime().substring(5));
            if (mode == 1) {
                holder.uitv_value.setText(item.getData() + "℃");
            } else {
                holder.uitv_value.setText(item.getData() + "%");
            }
            // A row with no set range shows a placeholder text instead.
            if (item.getSetData() != null) {
                holder.uitv_range.setText(item.getSetData());

            } else {
                holder.uitv_range.setText("暂无");
            }
            // Any nonzero alarm turns all three fields red. Colors are set in both branches
            // because a recycled row keeps its previous colors.
            if (item.getAlarm() == 0) {
                holder.uitv_date.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
                holder.uitv_value.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
                holder.uitv_range.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));

            } else {
                holder.uitv_date.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                holder.uitv_value.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                holder.uitv_range.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

        return convertView;
    }

    public final class ViewHolder {
        TextView uitv_date;
        TextView uitv_value;
        TextView uitv_range;
    }


}
