package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

/**
 * Binds tvFloatSetMsgRead and routes its clicks to clickSetMsgRead. The debouncing listener drops
 * rapid repeat taps.
 */
public class MessageListFragment_ViewBinding extends BaseLazyListFragment_ViewBinding {
  private MessageListFragment target;

  private View tvFloatSetMsgReadView;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvFloatSetMsgRead, "field 'tvFloatSetMsgRead' and method 'clickSetMsgRead'");
    target.tvFloatSetMsgRead = Utils.castView(view, R.id.tvFloatSetMsgRead, "field 'tvFloatSetMsgRead'", TextView.class);
    tvFloatSetMsgReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetMsgRead();
      }
    });
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // unbind may run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFloatSetMsgRead = null;

    // Removing the listener drops its reference to the fragment before the view reference is
    // cleared.
    tvFloatSetMsgReadView.setOnClickListener(null);
    tvFloatSetMsgReadView = null;

    super.unbind();
  }
}
