/*
 * Looks up the four views of a MessageListAdapter row holder from its layout and releases them on
 * unbind.
 */
package com.belnovex.boxmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.uitvTitle = Utils.findRequiredViewAsType(source, R.id.uitv_title, "field 'uitvTitle'", TextView.class);
    target.uiivUnread = Utils.findRequiredViewAsType(source, R.id.uiiv_unread, "field 'uiivUnread'", ImageView.class);
    target.uitvTime = Utils.findRequiredViewAsType(source, R.id.uitv_time, "field 'uitvTime'", TextView.class);
    target.uitvContent = Utils.findRequiredViewAsType(source, R.id.uitv_content, "field 'uitvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them alive.
    target.uitvTitle = null;
    target.uiivUnread = null;
    target.uitvTime = null;
    target.uitvContent = null;
  }
}
