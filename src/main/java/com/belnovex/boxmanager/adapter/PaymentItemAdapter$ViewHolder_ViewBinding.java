/*
 * Fills the three row views of a PaymentItemAdapter.ViewHolder and later clears them. The
 * constructor looks up each id under the given row view and assigns it straight into the holder's
 * fields, throwing if a view is absent or of another type; unbind nulls those fields and may run
 * only once.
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

public class PaymentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentItemAdapter.ViewHolder target;

  @UiThread
  public PaymentItemAdapter$ViewHolder_ViewBinding(PaymentItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.uitvDays = Utils.findRequiredViewAsType(source, R.id.uitv_days, "field 'uitvDays'", TextView.class);
    target.uitvMoney = Utils.findRequiredViewAsType(source, R.id.uitv_money, "field 'uitvMoney'", TextView.class);
    target.uiivChoice = Utils.findRequiredViewAsType(source, R.id.uiiv_choice, "field 'uiivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uitvDays = null;
    target.uitvMoney = null;
    target.uiivChoice = null;
  }
}
