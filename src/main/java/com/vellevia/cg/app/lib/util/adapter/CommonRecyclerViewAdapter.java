/*
 * Adapts a list of items to RecyclerView rows that are all inflated from one data-binding layout.
 * onCreateViewHolder inflates the binding into a BindingHolder. onBindViewHolder hands the
 * position, binding and item to the subclass's bindData and then flushes the binding. The list is
 * kept by reference and is never null.
 */
package com.vellevia.cg.app.lib.util.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are a data-binding layout; subclasses fill each row.
 */
public abstract class CommonRecyclerViewAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<CommonRecyclerViewAdapter.BindingHolder<B>> {

    protected Context mContext;
    private final int layoutResId;
    private List<T> dataList;

    public CommonRecyclerViewAdapter(Context context, int layoutResId, List<T> dataList) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and get never meet null. A list passed
        // in is kept as it is, not copied.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    /**
     * Subclasses write the item's values into the row's binding here. The binding is reused across
     * rows, so every field must be set on every call.
     */
    public abstract void bindData(int position, B binding, T data);

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        // The whole list is redrawn, since no item-level change is known.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changing it directly needs a notify call afterwards.
     */
    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false stops the row from being attached to the parent, because RecyclerView adds
        // rows itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutResId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position) {
        bindData(position, holder.binding, dataList.get(position));
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
