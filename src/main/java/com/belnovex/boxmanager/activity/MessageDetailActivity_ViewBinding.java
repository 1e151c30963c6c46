/*
 * Binds MessageDetailActivity's header text and device-detail button from the view tree into its
 * fields and nulls them on unbind, after the base list binding has bound its own views in the
 * constructor.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MessageDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.btnDeviceDetail = Utils.findRequiredViewAsType(source, R.id.btnDeviceDetail, "field 'btnDeviceDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind() throws because the target reference is cleared on the first; the subclass
    // fields are nulled before the base clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.btnDeviceDetail = null;

    super.unbind();
  }
}
