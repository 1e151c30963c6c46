/*
 * Draws a circular progress ring: a full ring in roundColor, then an arc in roundProgressColor
 * that starts at the top and runs clockwise over progress percent of the circle, with an optional
 * icon above the centre and a text below it. The setters resolve colour resources to colour ints,
 * clamp the progress, and invalidate, so onDraw repaints from the stored fields. One Paint is
 * shared by ring, arc and text, switching between stroke and fill within each draw.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.ScreenUtil;

/**
 * Ring showing a progress of 0-100 over a background ring, with an icon and a text in the centre.
 * Colours are given as R.color ids.
 */
public class XCRoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width of the ring in pixels; the radius is also pulled in by half of it so the stroke
     * stays inside the view.
     */
    private final float ringWidth;

    /**
     * Both colours hold resolved colour ints, not resource ids; the constructor and setters
     * convert from R.color ids.
     */
    private int roundColor;
    private int roundProgressColor;
    private int progress;
    private String centerText = "";
    private Drawable centerDrawable;

    public XCRoundProgressBar(Context context) {
        this(context, null);
    }

    public XCRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = ScreenUtil.dip2px(context, 6);
        roundColor = ContextCompat.getColor(context, R.color.gray);
        roundProgressColor = ContextCompat.getColor(context, R.color.colorTextGreen);
        // Centre alignment makes the x given to drawText the middle of the text, so cx centres it
        // horizontally.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.dip2px(context, 14));
    }

    public void setCenterStyle(String text, int drawableRes) {
        centerText = text;
        // The drawable is looked up once here; its bounds are set again on each draw to fit the
        // current size.
        centerDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /**
     * Progress in percent; values outside 0-100 are drawn as the nearest end.
     */
    public void setProgress(int progress) {
        // Clamped so the sweep stays between 0 and 360 degrees: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setRoundColor(int colorRes) {
        roundColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setRoundProgressColor(int colorRes) {
        roundProgressColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller half-dimension less half the stroke: a 200 by 100 px view
        // with an 18 px ring gives min(100, 50) - 9 = 41 px.
        float radius = Math.min(cx, cy) - ringWidth / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(roundColor);
        // The full background circle goes first, so the progress arc drawn next lies over it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(roundProgressColor);
        // Start angle -90 is the top; the sweep is 3.6 degrees per percent, so 25 gives 90
        // degrees, a quarter ending at the right. The float 360f keeps 1 percent at 3.6 degrees
        // instead of truncating to 3.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

        // The icon is a square 60% of the radius on a side, centred horizontally with its bottom
        // edge on the vertical centre.
        int iconSize = (int) (radius * 0.6f);
        if (centerDrawable != null) {
            centerDrawable.setBounds((int) cx - iconSize / 2, (int) cy - iconSize, (int) cx + iconSize / 2, (int) cy);
            centerDrawable.draw(canvas);
        }
        // The paint is still in stroke mode from the ring; text needs FILL or only its outlines
        // would be drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(roundProgressColor);
        // The baseline sits 1.2 text sizes below the centre, putting the text under the icon, in
        // the same colour as the progress arc.
        canvas.drawText(centerText, cx, cy + paint.getTextSize() * 1.2f, paint);
    }
}
