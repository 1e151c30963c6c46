/*
 * Looks up the title, time and content container views of a MessageDetailVH row by id and assigns
 * them to the holder's fields. It fails at once if one is missing or of another class. unbind()
 * nulls them.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MessageDetailVH_ViewBinding implements Unbinder {
  private MessageDetailVH target;

  @UiThread
  public MessageDetailVH_ViewBinding(MessageDetailVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailVH target = this.target;
    // Once target is nulled, any further unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.layContent = null;
  }
}
