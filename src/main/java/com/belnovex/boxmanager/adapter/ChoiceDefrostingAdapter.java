/*
 * Shows a list of dictionary entries, one name per row, for a picker. Rows are inflated once and
 * then recycled, with the title view cached in a ViewHolder stored as the row's tag. getCount
 * follows the current size of the shared list, so changes to that list show up after the next
 * refresh.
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
import com.belnovex.boxmanager.bean.getDictBean;

import java.util.List;

public class ChoiceDefrostingAdapter extends BaseAdapter {

    Context mContext;
    List<getDictBean> dictList;
    private LayoutInflater mInflater;

    public ChoiceDefrostingAdapter(Context context, List<getDictBean> dictList) {
        this.mContext = context;
        this.dictList = dictList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        if (dictList != null) {
            return dictList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data, so callers must index dictList by position
        // themselves.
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
        // A new row is inflated and its holder attached only when no recycled view is offered.
        // Otherwise the holder is read back from the tag, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choice_defrosting, null);
            holder = new ViewHolder();
            holder.uitv_title = convertView.findViewById(R.id.uitv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bounds check skips binding when the list has shrunk below the requested position,
        // leaving the recycled row's old text.
        if (position < dictList.size()) {
            getDictBean dictItem = dictList.get(position);
            holder.uitv_title.setText(dictItem.getName());
        }
        return convertView;
    }

    /**
     * Caches the title view of one row, so each rebind only sets text.
     */
    public final class ViewHolder {

        TextView uitv_title;

    }
}
