/*
 * Binds the swipe list view into MySceneActivity.uilvListview after the base binding has run, and
 * clears it again in unbind. Unbinding a second time throws IllegalStateException.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.swipemenulistview.SwipeMenuListView;

public class MySceneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MySceneActivity target;

    @UiThread
    public MySceneActivity_ViewBinding(MySceneActivity target) {
        // Without an explicit root view, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySceneActivity_ViewBinding(MySceneActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout has no uilv_listview or it is
        // not a SwipeMenuListView.
        target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", SwipeMenuListView.class);
    }

    @Override
    public void unbind() {
        MySceneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity field is nulled before the base unbind runs, the reverse of the
        // constructor's order.
        target.uilvListview = null;

        super.unbind();
    }
}
