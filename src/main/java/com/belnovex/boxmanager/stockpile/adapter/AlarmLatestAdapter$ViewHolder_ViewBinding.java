/*
 * Binds the five TextView fields of an AlarmLatestAdapter.ViewHolder to child views of one row,
 * and clears them again. The constructor finds each view by id inside the given source view.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.belnovex.boxmanager.stockpile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class AlarmLatestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private AlarmLatestAdapter.ViewHolder target;

  @UiThread
  public AlarmLatestAdapter$ViewHolder_ViewBinding(AlarmLatestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks this id or the view is not a TextView; the quoted text names the
    // field in the error.
    target.uitvAlarmName = Utils.findRequiredViewAsType(source, R.id.uitvAlarmName, "field 'uitvAlarmName'", TextView.class);
    target.uitvAlarmTime = Utils.findRequiredViewAsType(source, R.id.uitvAlarmTime, "field 'uitvAlarmTime'", TextView.class);
    target.uitvValue = Utils.findRequiredViewAsType(source, R.id.uitvValue, "field 'uitvValue'", TextView.class);
    target.uitvRegion = Utils.findRequiredViewAsType(source, R.id.uitvRegion, "field 'uitvRegion'", TextView.class);
    target.uitvAlarmAlway = Utils.findRequiredViewAsType(source, R.id.uitvAlarmAlway, "field 'uitvAlarmAlway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmLatestAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uitvAlarmName = null;
    target.uitvAlarmTime = null;
    target.uitvValue = null;
    target.uitvRegion = null;
    target.uitvAlarmAlway = null;
  }
}
