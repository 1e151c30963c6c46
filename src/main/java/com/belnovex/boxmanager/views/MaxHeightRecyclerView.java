/*
 * A RecyclerView whose height is capped by mrv_maxHeight. onMeasure swaps the parent's height spec
 * for AT_MOST the cap, so a 300px cap with 500px of items measures at most 300px and the list
 * scrolls.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belnovex.boxmanager.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The one-argument constructor skips this; a cap of zero, or the negative MATCH_PARENT and
        // WRAP_CONTENT values, leaves the parent's spec untouched.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mrv_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        heightSpec = mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
