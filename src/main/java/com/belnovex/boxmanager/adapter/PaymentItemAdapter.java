/*
 * Shows renewal options as list rows, each with a day count, a price and a selected or unselected
 * icon. getView inflates a row once, keeps its views in a ViewHolder stored as the row's tag, and
 * refills them on every call. setChoice moves the highlight and asks the list to redraw so that
 * getView picks it up.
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

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.subbean.RenewItemVOList;

import java.util.List;

public class PaymentItemAdapter extends BaseAdapter {

    /**
     * Held by reference, so later changes to the caller's list show up when the list next redraws.
     */
    List<RenewItemVOList> itemList;
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Row index drawn with the selected icon. It starts at 0, so the first row is highlighted
     * until setChoice runs; a value such as -1, or one past the end, highlights no row.
     */
    private int choicePosi = 0;
    int mode = 1;

    public PaymentItemAdapter(Context context, int mode, List<RenewItemVOList> list) {
        mContext = context;
        itemList = list;
        this.mode = mode;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public PaymentItemAdapter(Context context, List<RenewItemVOList> list) {
        this(context, 1, list);
    }

    /**
     * Without notifyDataSetChanged the visible rows would keep their old icons until they were
     * scrolled and redrawn.
     */
    public void setChoice(int choice) {
        choicePosi = choice;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList != null ? itemList.size() : 0;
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
        ViewHolder holder;
        Log.v("BaseAdapterTest", "getView " + position + " " + convertView);
        // Only a fresh row is inflated and bound. A recycled row must carry the ViewHolder set
        // here as its tag, or the cast below fails.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_payment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.i(" getView position", position + "");
        if (position < itemList.size()) {
            RenewItemVOList item = itemList.get(position);
            Log.i(" getView position", position + " day=" + item.getDay());

            holder.uitvDays.setText(item.getDay() + "天");
            holder.uitvMoney.setText(item.getPrice() + "元");
            // Both branches set an icon because a recycled row still shows whatever icon it had
            // for its previous position.
            if (choicePosi == position) {
                holder.uiivChoice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
            } else {
                holder.uiivChoice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.uitv_days)
        TextView uitvDays;
        @BindView(R.id.uitv_money)
        TextView uitvMoney;
        @BindView(R.id.uiiv_choice)
        ImageView uiivChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
