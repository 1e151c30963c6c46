/*
 * Shows devices with a per-row checkbox icon for multi-selection, for example to choose devices to
 * act on together. Selection lives in isChoice, a list of booleans parallel to deviceList and
 * created once in the constructor. Row taps toggle an entry, setChoice selects or clears all, and
 * getIdsOfChoicList reads the result. After each change the listener gets the selected count and
 * the total. Each row also shows the device image, title, serial and a maturity label colored by
 * status.
 */
package com.belnovex.boxmanager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListChargeAdapter extends BaseAdapter {

    Context mContext;
    List<DeviceInfo> deviceList;
    private LayoutInflater mInflater;

    /**
     * One flag per device at the same index. It is filled only in the constructor, so it stays in
     * step with deviceList only while that list's size does not change.
     */
    ArrayList<Boolean> isChoice = new ArrayList<>();
    /**
     * Optional listener; every notification passes the selected count and then the total.
     */
    ChoiceListener choiceListener;

    public void setChoicListener(ChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    /**
     * Type 1 selects all and type 2 clears all; any other value does nothing. For example, with 5
     * devices, type 1 reports (5, 5) and type 2 reports (0, 5).
     */
    public void setChoice(int type) {
        if (type == 1) {
            for (int i = 0; i < isChoice.size(); i++) {
                isChoice.set(i, true);
            }
            if (choiceListener != null) {
                choiceListener.choiceHadChanged(isChoice.size(), isChoice.size());
            }
            notifyDataSetChanged();
        } else if (type == 2) {
            for (int i = 0; i < isChoice.size(); i++) {
                isChoice.set(i, false);
            }
            if (choiceListener != null) {
                choiceListener.choiceHadChanged(0, isChoice.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Collects the ids of flagged devices in list order as strings. For example, flags [true,
     * false, true] return the ids of devices 0 and 2. The result is empty when nothing is
     * selected.
     */
    public ArrayList<String> getIdsOfChoicList() {
        ArrayList<String> choiceList = new ArrayList<>();
        for (int i = 0; i < isChoice.size(); i++) {
            if (isChoice.get(i)) {
                choiceList.add(String.valueOf(deviceList.get(i).getId()));
            }
        }
        return choiceList;
    }

    public DeviceListChargeAdapter(Context context, List<DeviceInfo> deviceList) {
        this.mContext = context;
        // A null list is replaced with an empty one, so getCount, getView and the flag loop never
        // see null.
        if (deviceList == null) {
            this.deviceList = new ArrayList<>();
        } else {
            this.deviceList = deviceList;
        }
        mInflater = LayoutInflater.from(context);
        // Builds one unselected flag per device, so every device starts unchecked.
        isChoice.clear();
        for (DeviceInfo deviceInfo : this.deviceList) {
            isChoice.add(false);
        }
    }

    @Override
    public int getCount() {
        if (deviceList != null) {
            return deviceList.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // The holder's constructor binds its fields through ButterKnife, so a new holder is
            // needed only for newly inflated rows.
            convertView = mInflater.inflate(R.layout.item_device_charge, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeviceInfo deviceInfo = deviceList.get(position);
        Log.v("BaseAdapterTest", "getView " + position + " " + convertView + "," + deviceInfo);
        // Only values that ImageUrlUtil accepts as image URLs are loaded through Glide. Anything
        // else shows the bundled default logo.
        if (ImageUrlUtil.isImageUrl(deviceInfo.getImgUrl())) {
            Glide.with(mContext).load(deviceInfo.getImgUrl()).into(holder.uiivDeviceLogo);
        } else {
            holder.uiivDeviceLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hezi_white));
        }

        // Status 0 uses the green text and border; every other status uses red.
        if (deviceInfo.getMaturityStatus() == 0) {
            holder.uitvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
            holder.uitvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_border_green));
        } else {
            holder.uitvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            holder.uitvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_border_red));
        }

        if (isChoice.get(position)) {
            ((ImageView) (holder.uiivChoice.findViewById(R.id.uiiv_choice))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
        } else {
            ((ImageView) (holder.uiivChoice.findViewById(R.id.uiiv_choice))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
        }
        holder.uitvStatus.setText(deviceInfo.getMaturity());
        holder.uitvTitle.setText(deviceInfo.getTitle());
        holder.uitvSN.setText(deviceInfo.getSn());
        // The listener is replaced on each bind so a recycled row toggles the flag of the position
        // it currently shows.
        holder.uiivChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and the icon updated in place, without notifyDataSetChanged,
                // so only this row redraws.
                isChoice.set(position, !isChoice.get(position));
                if (isChoice.get(position)) {
                    ((ImageView) (holder.uiivChoice.findViewById(R.id.uiiv_choice))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
                } else {
                    ((ImageView) (holder.uiivChoice.findViewById(R.id.uiiv_choice))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
                }
                // The selected count is recomputed from all flags, not adjusted by one, so it also
                // stays correct after setChoice.
                int choicedNumber = 0;
                for (int i = 0; i < isChoice.size(); i++) {
                    if (isChoice.get(i)) {
                        choicedNumber++;
                    }
                }
                if (choiceListener != null) {
                    choiceListener.choiceHadChanged(choicedNumber, isChoice.size());
                }
            }
        });

        return convertView;
    }

    public interface ChoiceListener {
        // changedNumber 现在选择设备数
        // totalNumber 设备总数
        public void choiceHadChanged(int changedNumber, int totalNumber);
    }

    /**
     * Its fields are filled by the generated binding class through ButterKnife.bind, one field per
     * id named in the annotations.
     */
    class ViewHolder {
        @BindView(R.id.uiiv_device_logo)
        ImageView uiivDeviceLogo;
        @BindView(R.id.uitv_title)
        TextView uitvTitle;
        @BindView(R.id.uitv_sn)
        TextView uitvSN;
        @BindView(R.id.uitv_status)
        TextView uitvStatus;
        @BindView(R.id.uiiv_choice)
        ImageView uiivChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
