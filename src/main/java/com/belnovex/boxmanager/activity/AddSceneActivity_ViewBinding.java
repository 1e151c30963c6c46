/*
 * Looks up the six form views of AddSceneActivity in the given root and assigns them to its
 * fields, throwing if any id is missing or has the wrong type. unbind nulls those fields and then
 * lets the base class release its own bindings. The target reference is dropped first, so a
 * repeated unbind throws instead of running twice.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.ProgressButton;

public class AddSceneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSceneActivity target;

  @UiThread
  public AddSceneActivity_ViewBinding(AddSceneActivity target) {
    // With no explicit root, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneActivity_ViewBinding(AddSceneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uietDeviceName = Utils.findRequiredViewAsType(source, R.id.uiet_device_name, "field 'uietDeviceName'", EditText.class);
    target.uitvTemp = Utils.findRequiredViewAsType(source, R.id.uitv_temp, "field 'uitvTemp'", TextView.class);
    target.rlTemp = Utils.findRequiredViewAsType(source, R.id.rl_temp, "field 'rlTemp'", RelativeLayout.class);
    target.uitvHumi = Utils.findRequiredViewAsType(source, R.id.uitv_humi, "field 'uitvHumi'", TextView.class);
    target.rlHumi = Utils.findRequiredViewAsType(source, R.id.rl_humi, "field 'rlHumi'", RelativeLayout.class);
    // The delete button must be a ProgressButton in the layout, or the lookup throws.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    AddSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uietDeviceName = null;
    target.uitvTemp = null;
    target.rlTemp = null;
    target.uitvHumi = null;
    target.rlHumi = null;
    target.btnDelete = null;

    // The base class unbind runs last, after this class's fields have been cleared.
    super.unbind();
  }
}
