/*
 * Holds a new blank View built from the given view's context and hidden with GONE at creation;
 * binding changes nothing.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;

import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class EmptyVH extends BaseViewHolder<Object> {
    public EmptyVH(View parent) {
        super(new View(parent.getContext()));
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void onBindData(Object data, int position) {

    }
}
