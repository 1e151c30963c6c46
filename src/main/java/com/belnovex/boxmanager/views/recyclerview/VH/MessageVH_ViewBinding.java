/*
 * Looks up the five views of a MessageVH row by id, each with its expected class, and assigns them
 * to the holder's fields. It fails at once if a view is missing or its class differs. unbind()
 * sets all five back to null.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MessageVH_ViewBinding implements Unbinder {
  private MessageVH target;

  @UiThread
  public MessageVH_ViewBinding(MessageVH target, View source) {
    this.target = target;

    target.uiivUnread = Utils.findRequiredViewAsType(source, R.id.uiiv_unread, "field 'uiivUnread'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.uitvTitle = Utils.findRequiredViewAsType(source, R.id.uitv_title, "field 'uitvTitle'", TextView.class);
    target.uitvTime = Utils.findRequiredViewAsType(source, R.id.uitv_time, "field 'uitvTime'", TextView.class);
    target.uitvContent = Utils.findRequiredViewAsType(source, R.id.uitv_content, "field 'uitvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageVH target = this.target;
    // target doubles as the bound flag: null means already cleared, so a repeated unbind() throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiivUnread = null;
    target.ivLogo = null;
    target.uitvTitle = null;
    target.uitvTime = null;
    target.uitvContent = null;
  }
}
