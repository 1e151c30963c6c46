/*
 * Looks up the two views of AboutActivity in the given root and assigns them to its fields,
 * failing if either id is missing or has the wrong type; unbind clears them and may run only once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uiivQrcode = Utils.findRequiredViewAsType(source, R.id.uiiv_qrcode, "field 'uiivQrcode'", ImageView.class);
    target.uitvVersion = Utils.findRequiredViewAsType(source, R.id.uitvVersion, "field 'uitvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiivQrcode = null;
    target.uitvVersion = null;

    super.unbind();
  }
}
