/*
 * Wires CaptureActivity's views and click handlers. Four fields are filled from the layout, and
 * the back button and gallery entry get debounced listeners that call scanBack and clickBlum. The
 * clickable views are kept in fields so that unbind can detach their listeners. Each lookup is
 * required, so a layout missing any of these ids fails when binding rather than later.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belnovex.boxmanager.R;

public class CaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaptureActivity target;

  private View scanBackBtnView;
  private View uitvBlumView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.light_toggle_cb, "field 'checkBox'", CheckBox.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", Button.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan_back_btn, "method 'scanBack'");
    scanBackBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs scanBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.uitv_blum, "method 'clickBlum'");
    uitvBlumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBlum();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first pass. Listeners are detached
    // before the view references are dropped, and the base unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.hint_tv = null;
    target.mZXingView = null;
    target.tvTitle = null;

    scanBackBtnView.setOnClickListener(null);
    scanBackBtnView = null;
    uitvBlumView.setOnClickListener(null);
    uitvBlumView = null;

    super.unbind();
  }
}
