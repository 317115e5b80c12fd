/*
 * Shows a list of strings in a RecyclerView, one tv_time text per row, and lets callers change the
 * list in place through deleteData, addData and addDataList. Taps on a row's merge button go to
 * the ontemLinster set with setListener, together with the row's current layout position. The list
 * passed to the constructor is held by reference, so these changes also appear in the caller's
 * list.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rennevio.parent.R;

import java.util.List;

public class Timeadapters extends RecyclerView.Adapter<Timeadapters.ViewHolder> {

    private Context context;
    private ontemLinster listener;
    private List<String> list;

    @Override
    public Timeadapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_qingjia_item, parent, false);
        return new ViewHolder(view);
    }

    public Timeadapters(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(Timeadapters.ViewHolder holder, final int position) {
        holder.time.setText(list.get(position));
    }

    /**
     * Only the removed slot is notified. The rows below move up without being rebound, which works
     * here because clicks read their position at tap time.
     */
    public void deleteData(int i) {
        list.remove(i);
        notifyItemRemoved(i);
    }

    /**
     * i may range from 0 to the list size, and add throws outside that range. The
     * notifyDataSetChanged after the insert notice then redraws every row.
     */
    public void addData(int i, String s) {
        list.add(i, s);
        notifyItemInserted(i);
        notifyDataSetChanged();
    }

    /**
     * Appends one string and ignores null or empty input. The whole list is redrawn either way.
     */
    public void addDataList(String dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            list.add(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the string at index i and throws for an index outside the list.
     */
    public String getList(int i) {
        return list.get(i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        Button mergeBtn;

        ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            mergeBtn = view.findViewById(R.id.mergeBtn);
            mergeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index follows earlier
                    // removals and inserts. listener must be set before any click.
                    listener.call(v, getLayoutPosition());

                }
            });
        }
    }

    public interface ontemLinster {
        void call(View view, int position);
    }

    public void setListener(ontemLinster listener) {
        this.listener = listener;
    }
}
