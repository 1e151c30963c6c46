/*
 * Looks up the list, the two tab labels, the tab indicator, the refresh layout and the
 * empty-message view for MessageDeviceActivity and writes them into its fields. unbind() nulls
 * those fields and then lets the base binding release the views that BaseActivity declares.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;

public class MessageDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageDeviceActivity target;

  @UiThread
  public MessageDeviceActivity_ViewBinding(MessageDeviceActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs; each lookup throws if its id is absent or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDeviceActivity_ViewBinding(MessageDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
    target.uitvAll = Utils.findRequiredViewAsType(source, R.id.uitv_all, "field 'uitvAll'", TextView.class);
    target.uitvTemp = Utils.findRequiredViewAsType(source, R.id.uitv_temp, "field 'uitvTemp'", TextView.class);
    // The indicator is bound as a plain View because the activity only reads and moves its x
    // position.
    target.uiviewGuidingPosition = Utils.findRequiredView(source, R.id.uiview_guiding_position, "field 'uiviewGuidingPosition'");
    target.uisrlRefresh = Utils.findRequiredViewAsType(source, R.id.uisrl_refresh, "field 'uisrlRefresh'", SmartRefreshLayout.class);
    target.uillNoMessage = Utils.findRequiredViewAsType(source, R.id.uill_no_message, "field 'uillNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uilvListview = null;
    target.uitvAll = null;
    target.uitvTemp = null;
    target.uiviewGuidingPosition = null;
    target.uisrlRefresh = null;
    target.uillNoMessage = null;

    super.unbind();
  }
}
