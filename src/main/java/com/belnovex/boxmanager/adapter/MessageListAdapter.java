/*
 * Lists messages in a ListView, each row showing a title, time, content and an unread dot. getView
 * reuses rows through a ViewHolder tag. It decides the dot from the two flags fixed at
 * construction and the row's read state, then passes the text views to MessageShowHelper to fill.
 * setValue swaps in a new list and redraws.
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
import com.belnovex.boxmanager.activity.subview.MessageShowHelper;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private boolean noReadFlag = true;
    private boolean isExceptionAlarm = true;
    Context mContext;
    List<MessageListRows> messageList;
    private LayoutInflater mInflater;

    public MessageListAdapter(Context context, List<MessageListRows> listData, boolean isExceptionAlarm, boolean noReadFlag) {
        this.mContext = context;
        this.messageList = listData;
        mInflater = LayoutInflater.from(context);
        this.isExceptionAlarm = isExceptionAlarm;
        this.noReadFlag = noReadFlag;

    }


    @Override
    public int getCount() {

        if (messageList != null)
            return messageList.size();
        else
            return 0;

    }

    /**
     * Replaces the backing list and redraws; a null list shows as empty through getCount.
     */
    public void setValue(List<MessageListRows> listData) {
        this.messageList = listData;
        notifyDataSetChanged();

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
        MessageListRows item = messageList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The dot shows only for ordinary messages that are unread while noReadFlag is true. With
        // isExceptionAlarm false, noReadFlag true and isread 0, the dot is visible; isread 1,
        // noReadFlag false or any exception alarm hides it.
        if (!isExceptionAlarm) {
            if (item.getIsread() == 1 || !noReadFlag) {
                holder.uiivUnread.setVisibility(View.GONE);
            } else {
                holder.uiivUnread.setVisibility(View.VISIBLE);
            }
        } else {
            holder.uiivUnread.setVisibility(View.GONE);
        }

        // MessageShowHelper fills the text views and also receives the alarm flag.
        MessageShowHelper.showMessage(holder.uitvTitle, holder.uitvTime, holder.uitvContent, item, isExceptionAlarm);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.uitv_title)
        TextView uitvTitle;
        @BindView(R.id.uiiv_unread)
        ImageView uiivUnread;
        @BindView(R.id.uitv_time)
        TextView uitvTime;
        @BindView(R.id.uitv_content)
        TextView uitvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
