/*
 * Wraps a title and an indeterminate spinner in a frame. The constructor inflates the layout,
 * reads the ProgressButton styled attributes, and styles both children from them. Afterwards,
 * loading switches the spinner's visibility and the view's clickability together, and getTextView
 * gives callers the title for later changes.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnovex.boxmanager.R;

public class ProgressButton extends FrameLayout {

    int[] attrArrays = {android.R.attr.colorAccent};
    TextView textView;
    ProgressBar progressBar;
    private final static int GRAVITY_RIGHT = 0;
    private final static int GRAVITY_CENTER = 1;
    private final static int GRAVITY_LEFT = 2;

    /**
     * The inflated layout must contain title_tv and progress_bar, since the title is used below
     * without a null check.
     */
    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_math_btn_with_progress, this);
        TypedArray progressButtonArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, R.attr.ProgressButtonDefaultStyle, 0);
        // Indices into R.styleable.ProgressButton
        String title = progressButtonArray.getString(R.styleable.ProgressButton_pb_title);
        int titleSize = progressButtonArray.getDimensionPixelSize(R.styleable.ProgressButton_pb_titleSize, 0);
        int titleColor = progressButtonArray.getColor(R.styleable.ProgressButton_pb_titleColor, Color.BLACK);
        int progressColor = progressButtonArray.getColor(R.styleable.ProgressButton_pb_progressColor, Color.BLACK);
        // A missing gravity reads as 5, which matches no case and lands on the default branch, so
        // the spinner sits at END and is vertically centered.
        int progressGravity = progressButtonArray.getInt(R.styleable.ProgressButton_pb_progressGravity, 5);
        int progressMargin = progressButtonArray.getDimensionPixelOffset(R.styleable.ProgressButton_pb_progressMargin, 0);
        // Recycling must come after the last read from the array.
        progressButtonArray.recycle();

        textView = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.progress_bar);

        textView.setText(title);
        textView.setTextColor(titleColor);
        // A size of 0, whether unset or given explicitly, falls back to 14sp, and any other value
        // is applied as raw pixels.
        if (titleSize == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        switch (progressGravity) {
            case GRAVITY_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            case GRAVITY_LEFT:
                lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_RIGHT:
            default:
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
        }
        // The same margin goes on both horizontal sides, top and bottom stay zero.
        lp.setMargins(progressMargin, 0, progressMargin, 0);
        progressBar.setLayoutParams(lp);

        progressBar.setIndeterminate(true);
        // MULTIPLY tints the spinner drawable with progressColor, which defaults to black.
        progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
    }

    public ProgressButton(@NonNull Context context) {
        this(context, null);
    }

    public TextView getTextView(){
        return textView;
    }

    /**
     * Passing true shows the spinner and blocks clicks, and false hides it with GONE and allows
     * clicks again.
     */
    public void loading(final boolean is){
        if (progressBar != null){
            if (Looper.myLooper() == Looper.getMainLooper()){
                setClickable(!is);
                progressBar.setVisibility(is ? View.VISIBLE : View.GONE);
            } else {
                // Off the main thread the change is queued to the view and applies after this call
                // returns.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setClickable(!is);
                        progressBar.setVisibility(is ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
    }
}
