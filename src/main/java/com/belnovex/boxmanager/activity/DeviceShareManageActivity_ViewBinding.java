/*
 * Connects DeviceShareManageActivity to its layout by looking up the two icons and the two option
 * rows into the activity's fields. It attaches click listeners to those rows and to the delete and
 * transfer buttons, and every listener forwards to onViewClicked. Each view that gets a listener
 * is also kept in a field of this class, so unbind can detach it. Unbind nulls the activity
 * fields, removes the four listeners and then runs the base unbind; calling it a second time
 * throws.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceShareManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceShareManageActivity target;

  private View layAllowControllerClick;
  private View layOnlyLookClick;
  private View btnDeleteClick;
  private View btnManagerClick;

  @UiThread
  public DeviceShareManageActivity_ViewBinding(DeviceShareManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceShareManageActivity_ViewBinding(final DeviceShareManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.ivAllow, "field 'ivAllow'", ImageView.class);
    // findRequiredView throws with this description in the message if the id is not in the layout;
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layAllowController, "field 'layAllowController' and method 'onViewClicked'");
    target.layAllowController = Utils.castView(view, R.id.layAllowController, "field 'layAllowController'", RelativeLayout.class);
    layAllowControllerClick = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick, so a
    // quick double tap does not send two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOnly = Utils.findRequiredViewAsType(source, R.id.ivOnly, "field 'ivOnly'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layOnlyLook, "field 'layOnlyLook' and method 'onViewClicked'");
    target.layOnlyLook = Utils.castView(view, R.id.layOnlyLook, "field 'layOnlyLook'", RelativeLayout.class);
    layOnlyLookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two buttons are not stored in activity fields; they are kept here only so that their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    btnDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManager, "method 'onViewClicked'");
    btnManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceShareManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAllow = null;
    target.layAllowController = null;
    target.ivOnly = null;
    target.layOnlyLook = null;

    // Removing the listeners stops the views from keeping a path back to the activity once it has
    // been unbound.
    layAllowControllerClick.setOnClickListener(null);
    layAllowControllerClick = null;
    layOnlyLookClick.setOnClickListener(null);
    layOnlyLookClick = null;
    btnDeleteClick.setOnClickListener(null);
    btnDeleteClick = null;
    btnManagerClick.setOnClickListener(null);
    btnManagerClick = null;

    super.unbind();
  }
}
