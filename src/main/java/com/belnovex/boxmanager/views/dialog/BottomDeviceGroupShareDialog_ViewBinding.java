/*
 * Connects BottomDeviceGroupShareDialog to its inflated layout. The constructor finds each
 * required view by id in source, stores the typed views in the dialog's fields, and gives seven
 * clickable views a listener that forwards to onViewClicked. It keeps its own references to those
 * clickable views so unbind can remove the listeners after the dialog's fields are cleared. unbind
 * may run once: it nulls the bound fields and the listener references, and a second call throws.
 */
package com.belnovex.boxmanager.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class BottomDeviceGroupShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private BottomDeviceGroupShareDialog target;

  /**
   * Clickable views kept here, apart from the dialog's fields, so unbind can detach their
   * listeners. btnCancelView has no matching field on the dialog.
   */
  private View layOneDayOverdueView;

  private View layOneWeekOverdueView;

  private View layNeverOverdueView;

  private View layWechatShareView;

  private View layLinkShareView;

  private View layLinkQrcodeView;

  private View btnCancelView;

  /**
   * The description strings only feed the error ButterKnife raises when an id is missing from
   * source or a view has the wrong type. A layout lacking any of these ids therefore fails at
   * binding rather than at first use.
   */
  @UiThread
  public BottomDeviceGroupShareDialog_ViewBinding(final BottomDeviceGroupShareDialog target,
                                                  View source) {
    this.target = target;

    View view;
    // The three image views are only assigned and get no listener.
    target.ivPicOneDay = Utils.findRequiredViewAsType(source, R.id.ivPicOneDay, "field 'ivPicOneDay'", ImageView.class);
    target.ivPicOneWeek = Utils.findRequiredViewAsType(source, R.id.ivPicOneWeek, "field 'ivPicOneWeek'", ImageView.class);
    target.ivPicNeverOverdue = Utils.findRequiredViewAsType(source, R.id.ivPicNeverOverdue, "field 'ivPicNeverOverdue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layOneDayOverdue, "field 'layOneDayOverdue' and method 'onViewClicked'");
    target.layOneDayOverdue = Utils.castView(view, R.id.layOneDayOverdue, "field 'layOneDayOverdue'", LinearLayout.class);
    layOneDayOverdueView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once. The dialog receives the
    // clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOneWeekOverdue, "field 'layOneWeekOverdue' and method 'onViewClicked'");
    target.layOneWeekOverdue = Utils.castView(view, R.id.layOneWeekOverdue, "field 'layOneWeekOverdue'", LinearLayout.class);
    layOneWeekOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNeverOverdue, "field 'layNeverOverdue' and method 'onViewClicked'");
    target.layNeverOverdue = Utils.castView(view, R.id.layNeverOverdue, "field 'layNeverOverdue'", LinearLayout.class);
    layNeverOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWechatShare, "field 'layWechatShare' and method 'onViewClicked'");
    target.layWechatShare = Utils.castView(view, R.id.layWechatShare, "field 'layWechatShare'", LinearLayout.class);
    layWechatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLinkShare, "field 'layLinkShare' and method 'onViewClicked'");
    target.layLinkShare = Utils.castView(view, R.id.layLinkShare, "field 'layLinkShare'", LinearLayout.class);
    layLinkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLinkQrcode, "field 'layLinkQrcode' and method 'onViewClicked'");
    target.layLinkQrcode = Utils.castView(view, R.id.layLinkQrcode, "field 'layLinkQrcode'", LinearLayout.class);
    layLinkQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCancel is looked up only for its click, since the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. The dialog's fields are cleared first. Then each
   * listener is removed before its reference is dropped, so the views no longer hold the dialog
   * through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomDeviceGroupShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicOneDay = null;
    target.ivPicOneWeek = null;
    target.ivPicNeverOverdue = null;
    target.layOneDayOverdue = null;
    target.layOneWeekOverdue = null;
    target.layNeverOverdue = null;
    target.layWechatShare = null;
    target.layLinkShare = null;
    target.layLinkQrcode = null;

    layOneDayOverdueView.setOnClickListener(null);
    layOneDayOverdueView = null;
    layOneWeekOverdueView.setOnClickListener(null);
    layOneWeekOverdueView = null;
    layNeverOverdueView.setOnClickListener(null);
    layNeverOverdueView = null;
    layWechatShareView.setOnClickListener(null);
    layWechatShareView = null;
    layLinkShareView.setOnClickListener(null);
    layLinkShareView = null;
    layLinkQrcodeView.setOnClickListener(null);
    layLinkQrcodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
