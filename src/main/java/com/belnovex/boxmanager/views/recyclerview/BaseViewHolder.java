package com.belnovex.boxmanager.views.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holder: inflates its layout into the parent's context, binds its views, and is filled by
 * onBindData. Clicks go to iClick, clicks on an inner control to viewInnerClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected IClick<T> iClick;
    protected ViewInnerClick<T> viewInnerClick;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setiClick(IClick<T> iClick) {
        this.iClick = iClick;
    }

    public void setViewInnerClick(ViewInnerClick<T> viewInnerClick) {
        this.viewInnerClick = viewInnerClick;
    }

    public abstract void onBindData(T data, int position);
}
