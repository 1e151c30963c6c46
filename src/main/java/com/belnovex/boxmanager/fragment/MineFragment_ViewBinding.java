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

  private View view2131230942;

  private View view2131231322;

  private View view2131230966;

  private View view2131230939;

  private View view2131230990;

  private View view2131231025;

  private View view2131231014;

  private View view2131230992;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view object serves as the field and the click target. Its reference is kept so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layApplicationScene, "field 'layApplicationScene' and method 'onViewClicked'");
    target.layApplicationScene = Utils.castView(view, R.id.layApplicationScene, "field 'layApplicationScene'", RelativeLayout.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next four have click listeners only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layGroupSetting, "method 'onViewClicked'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShop, "method 'onViewClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRecharge, "method 'onViewClicked'");
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHelp, "method 'onViewClicked'");
    view2131230992 = view;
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
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;

    // The parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
