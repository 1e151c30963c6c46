package com.belnovex.boxmanager.views.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; each row is bound through its holder's onBindData.
 * The list given to resetData or the constructor is kept by reference, so changes the caller
 * makes to it show after notifyDataSetChanged.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mData = new ArrayList<>();

    public BaseAdapter() {
    }

    /**
     * The context is not needed here: each holder takes its own from the parent view.
     */
    public BaseAdapter(Context context, List<T> data) {
        resetData(data);
    }

    /**
     * Keeps the given list (null gives an empty one) and redraws the rows.
     */
    public void resetData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
