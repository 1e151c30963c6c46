/*
 * Binds FeedbackActivity's form views from its layout and clears them again. The constructors let
 * the base class bind its part first, then look up each id under a root view and assign the typed
 * view to the activity's field. unbind nulls these fields and then lets the base class clear its
 * own.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the activity's whole view
    // tree; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view, so a missing id or a wrong type throws, and the quoted field
    // name goes into the error message.
    target.uietContent = Utils.findRequiredViewAsType(source, R.id.uiet_content, "field 'uietContent'", EditText.class);
    target.uitvInputNumber = Utils.findRequiredViewAsType(source, R.id.uitv_input_number, "field 'uitvInputNumber'", TextView.class);
    target.uiivImage1 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_1, "field 'uiivImage1'", ImageView.class);
    target.uiivImage2 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_2, "field 'uiivImage2'", ImageView.class);
    target.uiivImage3 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_3, "field 'uiivImage3'", ImageView.class);
    target.uiivImage4 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_4, "field 'uiivImage4'", ImageView.class);
    target.uiivImage5 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_5, "field 'uiivImage5'", ImageView.class);
    target.uietMobilephone = Utils.findRequiredViewAsType(source, R.id.uiet_mobilephone, "field 'uietMobilephone'", EditText.class);
    target.uiivImageDelete1 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_delete_1, "field 'uiivImageDelete1'", ImageView.class);
    target.uiivImageDelete2 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_delete_2, "field 'uiivImageDelete2'", ImageView.class);
    target.uiivImageDelete3 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_delete_3, "field 'uiivImageDelete3'", ImageView.class);
    target.uiivImageDelete4 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_delete_4, "field 'uiivImageDelete4'", ImageView.class);
    target.uiivImageDelete5 = Utils.findRequiredViewAsType(source, R.id.uiiv_image_delete_5, "field 'uiivImageDelete5'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uietContent = null;
    target.uitvInputNumber = null;
    target.uiivImage1 = null;
    target.uiivImage2 = null;
    target.uiivImage3 = null;
    target.uiivImage4 = null;
    target.uiivImage5 = null;
    target.uietMobilephone = null;
    target.uiivImageDelete1 = null;
    target.uiivImageDelete2 = null;
    target.uiivImageDelete3 = null;
    target.uiivImageDelete4 = null;
    target.uiivImageDelete5 = null;

    // This class's fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
