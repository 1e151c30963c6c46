/*
 * Connects MessageListActivity's search text view and the click on its search layout to the
 * activity, then releases them in unbind. The one-argument constructor looks views up from the
 * window's decor view. The two-argument constructor lets the base binding run first. Calling
 * unbind a second time throws.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MessageListActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    private MessageListActivity target;

    private View laySearch;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tvSearchContent, "field 'tvSearchContent'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.laySearch, "method 'onViewClicked'");
        laySearch = view;
        // ButterKnife's debouncing listener drops a click that arrives straight after another, so
        // onViewClicked is not run twice by a quick double tap.
        this.laySearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind call hit the
        // exception above.
        this.target = null;

        target.tvSearchContent = null;

        laySearch.setOnClickListener(null);
        laySearch = null;

        // Base-class views are released last, the reverse of the order the constructor bound them
        // in.
        super.unbind();
    }
}
