/*
 * Connects BottomSelectPicDialog to its layout for clicks only. The constructor finds four
 * required views by id in source and gives each a debouncing listener that forwards to
 * onViewClicked, without filling any dialog field. unbind, allowed once, removes those listeners
 * and drops the stored views; a second call throws.
 */
package com.belnovex.boxmanager.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class BottomSelectPicDialog_ViewBinding implements Unbinder {
  private BottomSelectPicDialog target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View tvTakePhotoView;

  private View tvAlbumView;

  private View tvCancelView;

  private View tvRestoreView;

  /**
   * A missing id in source makes the lookup throw at binding, with the description string in the
   * message.
   */
  @UiThread
  public BottomSelectPicDialog_ViewBinding(final BottomSelectPicDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTakePhoto, "method 'onViewClicked'");
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlbum, "method 'onViewClicked'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRestore, "method 'onViewClicked'");
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. Clearing the listeners stops the views from holding
   * the dialog through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomSelectPicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
  }
}
