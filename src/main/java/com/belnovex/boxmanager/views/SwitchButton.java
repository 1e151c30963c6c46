/*
 * Draws an on/off switch as a pill-shaped track, theme-coloured when checked and gray when not,
 * with a white round thumb at the right end when checked and the left end when not. onMeasure asks
 * for 48 by 28 dp unless the parent's spec rules otherwise, and setChecked triggers a repaint so
 * onDraw reflects the new state.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.ScreenUtil;

/**
 * On/off switch: a rounded track with a round thumb, toggled by a click.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Reused on each draw so onDraw allocates nothing; its colour is set again before each shape,
     * since the track and thumb share it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A tap must reach CompoundButton's click handling, which toggles the state through
        // setChecked.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // onDraw paints straight from isChecked, so the view is invalidated here to repaint the
        // track colour and thumb position.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 48 by 28 dp default under UNSPECIFIED, takes the smaller of
        // default and limit under AT_MOST, and takes the given size under EXACTLY.
        setMeasuredDimension(resolveSize(ScreenUtil.dip2px(getContext(), 48), widthMeasureSpec),
                resolveSize(ScreenUtil.dip2px(getContext(), 28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height serves as the corner radius, which makes the track ends fully round, and
        // as the thumb's centre line.
        float r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(ContextCompat.getColor(getContext(), isChecked() ? R.color.colorTheme : R.color.gray));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The thumb centre sits one radius in from an end: in a 48 by 28 dp view r is 14 dp, so cx
        // is 14 dp when off and 34 dp when on.
        float cx = isChecked() ? w - r : r;
        // The thumb radius is 2 dp less than r, leaving a 2 dp rim of track colour around it; its
        // centre y equals r, the middle of the height.
        canvas.drawCircle(cx, r, r - ScreenUtil.dip2px(getContext(), 2), paint);
    }
}
