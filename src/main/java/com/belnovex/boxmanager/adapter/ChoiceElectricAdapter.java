/*
 * Shows dictionary entries as a single-choice list, marking the entry whose number matches a given
 * value. Rows are recycled through a ViewHolder kept in the view tag, and each bind sets the name
 * and picks the selected or unselected icon. The chosen value is fixed at construction, so a
 * different choice needs a new adapter.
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

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.getDictBean;

import java.util.List;

public class ChoiceElectricAdapter extends BaseAdapter {

    Context mContext;
    List<getDictBean> dictList;
    private LayoutInflater mInflater;
    /**
     * The number of the entry to mark as chosen. It is compared with each entry's getNum, and a
     * negative value disables marking.
     */
    private int electicNumber;

    public ChoiceElectricAdapter(Context context, int electicNumber, List<getDictBean> dictList) {
        this.mContext = context;
        this.dictList = dictList;
        this.electicNumber = electicNumber;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (dictList != null) {
            return dictList.size();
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
            convertView = mInflater.inflate(R.layout.item_choice_electric, null);
            holder = new ViewHolder();
            holder.uitv_title = convertView.findViewById(R.id.uitv_title);
            holder.uiiv_choice = convertView.findViewById(R.id.uiiv_choice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bounds check guards against a list that shrank after getCount was last read. An
        // out-of-range row keeps the contents of its recycled view.
        if (position < dictList.size()) {
            getDictBean dictItem = dictList.get(position);
            holder.uitv_title.setText(dictItem.getName());
            // With a negative number neither icon is set, so the row shows whatever the layout or
            // the previous recycled bind left there.
            if (electicNumber >= 0) {
                // For example, with electicNumber 2 and entries numbered 1, 2 and 3, only the
                // second row gets the selected icon.
                if (electicNumber == dictItem.getNum()) {
                    holder.uiiv_choice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
                } else {
                    holder.uiiv_choice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
                }
            }
        }
        return convertView;
    }

    public final class ViewHolder {

        ImageView uiiv_choice;
        TextView uitv_title;

    }
}
