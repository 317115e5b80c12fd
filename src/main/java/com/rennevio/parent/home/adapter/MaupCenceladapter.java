/*
 * Shows a list of make-up class time slots in a RecyclerView, one row per slot with its weekday
 * and time range. Each row holds a SwipeMenuLayout with swiping turned off, and the row's mergeBtn
 * reports taps, with the row's current position, to the ontemLinster set through setListener. The
 * owner can replace, append or delete slots and read one back by index through getList.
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
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.util.DateUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class MaupCenceladapter extends RecyclerView.Adapter<MaupCenceladapter.ViewHolder> {
    private ontemLinster listener;

    public void setListener(ontemLinster listener) {
        this.listener = listener;
    }

    public interface ontemLinster {
        public void call(View view, int position);
    }


    /**
     * The constructor keeps the caller's list itself, so the clear in setDataList and the appends
     * in addDataList change that same list.
     */
    private List<HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean> list;
    private Context context;

    @Override
    public MaupCenceladapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_qingjia_item, parent, false);
        return new ViewHolder(view);
    }

    public MaupCenceladapter(Context context, List<HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears first, then reuses addDataList, so a null or empty argument leaves the adapter empty
     * and a single notifyDataSetChanged covers both steps.
     */
    public void setDataList(List<HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean> dataList) {
        this.list.clear();
        addDataList(dataList);
    }

    public void addDataList(List<HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean> dataList) {
        // Null or empty input adds nothing, but the whole list is still refreshed.
        if (dataList != null && !dataList.isEmpty()) {
            this.list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MaupCenceladapter.ViewHolder holder, final int position) {
        // Both calls run on every bind, so a recycled row can never be swiped.
        holder.swipeMenuLayout.setLeftSwipe(false);
        holder.swipeMenuLayout.setSwipeEnable(false);
        // Begin "08:30:00" and end "10:00:00" give toWeek(week) + "  08:30-10:00". Both times need
        // at least five characters.
        holder.time.setText(DateUtils.toWeek(list.get(position).getWeek()) + "  " + list.get(position).getBeginTime().substring(0, 5) + "-" + list.get(position).getEndTime().substring(0, 5));

    }

    /**
     * Removes index i and animates only that row, leaving later rows one index lower. i must be
     * within 0..size-1.
     */
    public void deleteData(int i) {
        list.remove(i);
        notifyItemRemoved(i);
    }

    public HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean getList(int i) {
        return list.get(i);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        Button mergeBtn;
        SwipeMenuLayout swipeMenuLayout;

        ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            mergeBtn = view.findViewById(R.id.mergeBtn);
            swipeMenuLayout = view.findViewById(R.id.SwipeMenuLayout);
            // getLayoutPosition is read at click time, so rows that moved after deleteData report
            // where they are now. setListener must be called before the first click.
            mergeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.call(v, getLayoutPosition());
                }
            });


        }
    }
}
