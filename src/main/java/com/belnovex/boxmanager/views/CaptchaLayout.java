/*
 * A countdown label for resending a verification code. start disables clicks and registers the
 * view with the activity as an IInterval. Each onInterval call lowers the remaining seconds and
 * shows them. At zero it restores the initial text, becomes clickable again and removes itself
 * from the activity.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.util.IInterval;

/**
 * 验证码布局
 */

public class CaptchaLayout extends AppCompatTextView implements IInterval {
    int maxTime;
    int curTime;
    String initText;
    BaseActivity baseActivity;

    public CaptchaLayout(Context context) {
        this(context, null);
    }

    public CaptchaLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CaptchaLayout,0,0);
        initText = a.getString(R.styleable.CaptchaLayout_cl_initText);
        maxTime = a.getInt(R.styleable.CaptchaLayout_cl_maxTime,60);
        a.recycle();

        setTextSize(12);
        setText(initText);

    }

    /**
     * 开始
     */
    public void start(BaseActivity activity){
        setClickable(false);
        // The first tick runs at once, so with maxTime 60 the label reads "59s后重发" right after the
        // call rather than after the first interval.
        curTime = maxTime;
        onInterval();
        baseActivity = activity;
        activity.addIInterval(this);
    }

    @Override
    public void onInterval() {
        curTime --;
        if(curTime > 0){
            setText(curTime + "s后重发");
        }else {
            setText(initText);
            setClickable(true);
            if(baseActivity != null)
                baseActivity.removeIInterval(this);
        }
    }
}
