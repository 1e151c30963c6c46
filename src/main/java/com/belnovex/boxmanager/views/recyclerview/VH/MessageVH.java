/*
 * Shows one message in the message list: an unread dot, the device image loaded by Glide, title,
 * time and device name. Clicks on the whole row are passed to the holder's iClick with the row's
 * position and message.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class MessageVH extends BaseViewHolder<MessageListRows> {

    @BindView(R.id.uiiv_unread)
    ImageView uiivUnread;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.uitv_title)
    TextView uitvTitle;
    @BindView(R.id.uitv_time)
    TextView uitvTime;
    @BindView(R.id.uitv_content)
    TextView uitvContent;


    public MessageVH(ViewGroup parent) {
        super(parent, R.layout.item_message);

    }

    @Override
    public void onBindData(final MessageListRows message, final int position) {
        //0未读,1已读
        uiivUnread.setVisibility(message.getIsread() == 1 ? View.INVISIBLE : View.VISIBLE);
        // No empty check is made on the image URL. A missing or failing image falls back to
        // icon_hezi.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_hezi);
        Glide.with(mContext)
                .load(message.getDeviceImg())
                .apply(options)
                .into(ivLogo);
        uitvTitle.setText(message.getTitle());
        uitvTime.setText(message.getAddTime());
        uitvContent.setText("设备名称:  " + message.getDeviceName());
        // The listener is replaced on every bind so that position and message match the item now
        // shown. With no iClick set, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClick != null)
                    iClick.onClick(position, message);
            }
        });
    }
}
