/*
 * Gives each item in a RecyclerView the same top offset of space pixels, so rows are separated by
 * that gap and the first row also has it above it.
 */
package com.belnovex.boxmanager.views.recyclerview;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing: a gap of spacePx above every row.
 */
public class DecorationLinear extends RecyclerView.ItemDecoration {

    private final int space;

    public DecorationLinear(int spacePx) {
        space = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Left, right and bottom are left as passed in, which RecyclerView zeroes before each
        // call.
        outRect.top = space;
    }
}
