/*
 * Backs a list widget with a list whose rows all come from one layout. getView reuses a recycled
 * row when it gets one and passes it, with the position, to the subclass's onInitView. get caches
 * each child lookup on the row, so later binds of the same row skip findViewById. Subclasses read
 * items through the protected list.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are one layout; subclasses fill each row in onInitView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private final int layoutRes;

    public MyBaseAdapter(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.list = list;
        this.layoutRes = layoutRes;
    }

    public abstract void onInitView(View view, int position);

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's own layout params, and the
            // list attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        onInitView(convertView, position);
        return convertView;
    }

    /**
     * Finds a view of a row once and keeps it with the row.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V get(View convertView, int id) {
        // The cache is stored as a tag keyed by the child's id, one small SparseArray per id.
        // setTag with an int key throws unless the key is an app resource id, so id must come from
        // R.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag(id);
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(id, holder);
        }
        View view = holder.get(id);
        // A child that is not found is searched for again on every call, because the stored null
        // reads back as absent.
        if (view == null) {
            view = convertView.findViewById(id);
            holder.put(id, view);
        }
        return (V) view;
    }
}
