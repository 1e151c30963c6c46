package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

/**
 * Binds four required fields and two click targets, both routed to onViewClicked.
 */
public class RemindFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RemindFragment target;

  private View layMsgView;

  private View laySearchView;

  @UiThread
  public RemindFragment_ViewBinding(final RemindFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRedTip = Utils.findRequiredViewAsType(source, R.id.ivRedTip, "field 'ivRedTip'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // layMsg and laySearch have listeners but no field. Their references are kept only so that
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.layMsg, "method 'onViewClicked'");
    layMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySearch, "method 'onViewClicked'");
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindFragment target = this.target;
    // unbind may run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRedTip = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the fragment.
    layMsgView.setOnClickListener(null);
    layMsgView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;

    super.unbind();
  }
}
