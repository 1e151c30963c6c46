// Stand-in for SmartRefreshLayout 1.1.x (not served by the registry): a text line that tells the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {

    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is stored but never read, so the footer always moves with the content, whereas
        // in SmartRefreshLayout the style chooses how the footer moves.
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onMoving(boolean past) {
        setText(past ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onStarted() {
        setText("正在加载...");
    }

    @Override
    public void onFinished() {
        setText("加载完成");
    }
}
