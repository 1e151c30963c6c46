package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

/**
 * Binds three fields and eight click targets, all routed to onViewClicked, which dispatches on
 * view id. findRequiredView throws if the layout lacks any of these views.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  private View ivUserIconView;

  private View tvUserNameView;

  private View layApplicationSceneView;

  private View ivSettingView;

  private View layGroupSettingView;

  private View layShopView;

  private View layRechargeView;

  private View layHelpView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view object serves as the field and the click target. Its reference is kept so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layApplicationScene, "field 'layApplicationScene' and method 'onViewClicked'");
    target.layApplicationScene = Utils.castView(view, R.id.layApplicationScene, "field 'layApplicationScene'", RelativeLayout.class);
    layApplicationSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next four have click listeners only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layGroupSetting, "method 'onViewClicked'");
    layGroupSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShop, "method 'onViewClicked'");
    layShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRecharge, "method 'onViewClicked'");
    layRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHelp, "method 'onViewClicked'");
    layHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // unbind may run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.layApplicationScene = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    layApplicationSceneView.setOnClickListener(null);
    layApplicationSceneView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    layGroupSettingView.setOnClickListener(null);
    layGroupSettingView = null;
    layShopView.setOnClickListener(null);
    layShopView = null;
    layRechargeView.setOnClickListener(null);
    layRechargeView = null;
    layHelpView.setOnClickListener(null);
    layHelpView = null;

    // The parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
