/*
 * A RecyclerView adapter that draws a day timeline from a list of ChildHomePageCourseBean rows.
 * getItemViewType sends rows with a null or empty studentId to TYPE2, an hour slot with no course,
 * and all other rows to TYPE1, a course card. onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills it: a two-character status badge chosen from the row's flags, an
 * hour heading that is dropped when it repeats the previous row, a course time range, a student
 * avatar and ring, and a click that opens HomeWorkDetailsActivity. The list is kept by reference
 * and read on every bind, so any change to it is seen on the next bind or count.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.util.BybyImurl;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.view2.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class workAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Assigned straight from the constructor argument, not copied, so the caller and the adapter
     * share one list.
     */
    List<ChildHomePageCourseBean> listChildCourse;
    /**
     * View type for rows whose studentId is not empty, inflated from item_work.
     */
    private final int TYPE1 = 1;
    /**
     * View type for rows whose studentId is null or empty, inflated from item_workt.
     */
    private final int TYPE2 = 2;

    public workAdapter(Context context, List<ChildHomePageCourseBean> listChildCourse) {
        this.listChildCourse = listChildCourse;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than TYPE1 or TYPE2, and getItemViewType returns
        // no other value.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch(viewType){
            case TYPE1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
                holder = new ViewHolder1(view);
                break;
            case TYPE2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workt, parent, false);
                holder = new ViewHolder2(view);
                break;
        }
        return holder;
    }
    @Override
    public int getItemViewType(int position) {
        // 根据数据返回不同的item类型标志
        if (TextUtils.isEmpty(listChildCourse.get(position).getStudentId())) {
            // TextUtils.isEmpty is true for both null and "", so a studentId of null or "" gives
            // TYPE2, while "s1" gives TYPE1.
            return TYPE2;
        }
        return TYPE1;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder1) {
            // Same test as getItemViewType, so such rows normally reach the ViewHolder2 branch.
            // Here the views are left untouched and nothing below is bound.
            if (listChildCourse.get(position).getStudentId() == null || TextUtils.isEmpty(listChildCourse.get(position).getStudentId())){
                return;
            }
            ((ViewHolder1) holder).relativeLayout.setVisibility(View.VISIBLE);
            // The im_reddian marker shows on the last row only. With 5 rows only position 4 shows
            // it, and every other row hides it, which clears the marker from recycled views.
            if (position == getItemCount() - 1) {
                ((ViewHolder1) holder).imageView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder1) holder).imageView.setVisibility(View.GONE);
            }
            // The first matching flag sets the badge, in this order: courseType "1", leaveStatus
            // "1", absentStatus "1", teacherTaskStatus "1", else the make-up branch. A trial
            // course that is also on leave shows 试听. equals is called on each getter's result, so
            // every flag reached must be non-null. The badge container was made visible just
            // above, and the first three branches keep it that way.
            if (listChildCourse.get(position).getArrangingCourses().getCourseType().equals("1")) {
                ((ViewHolder1) holder).tvzuo.setText("试");
                ((ViewHolder1) holder).tvye.setText("听");

            } else if (listChildCourse.get(position).getLeaveStatus().equals("1")) {
                ((ViewHolder1) holder).tvzuo.setText("请");
                ((ViewHolder1) holder).tvye.setText("假");

            } else if (listChildCourse.get(position).getAbsentStatus().equals("1")) {
                ((ViewHolder1) holder).tvzuo.setText("缺");
                ((ViewHolder1) holder).tvye.setText("席");
            } else if (listChildCourse.get(position).getTeacherTaskStatus().equals("1")) {
                // The task-type check runs only when getTask() is non-null, so a row with no task
                // falls through to the deadline-only branch below.
                if ((listChildCourse.get(position).getTask() != null) && listChildCourse.get(position).getTask().getTasktype().equals("1")) {
                    // A taskStatus of "1" hides the badge whatever the deadline; any other value
                    // leads to the deadline test.
                    if (listChildCourse.get(position).getTaskStatus().equals("1")) {
                        ((ViewHolder1) holder).relativeLayout.setVisibility(View.GONE);
                    } else {
                        // The homework badge shows only while teacherTaskDate is set and still
                        // later than the device clock. It is checked at bind time, so a row bound
                        // before the deadline keeps its badge until it is rebound.
                        if (listChildCourse.get(position).getArrangingCourses().getTeacherTaskDate() != null && listChildCourse.get(position).getArrangingCourses().getTeacherTaskDate().getTime() > System.currentTimeMillis()) {
                            ((ViewHolder1) holder).relativeLayout.setVisibility(View.VISIBLE);
                            ((ViewHolder1) holder).tvzuo.setText("作");
                            ((ViewHolder1) holder).tvye.setText("业");
                        } else {
                            ((ViewHolder1) holder).relativeLayout.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Same deadline rule as the task branch. When the deadline has passed, the
                    // text is still set to 作业 but its container is hidden.
                    if (listChildCourse.get(position).getArrangingCourses().getTeacherTaskDate() != null && listChildCourse.get(position).getArrangingCourses().getTeacherTaskDate().getTime() > System.currentTimeMillis()) {
                        ((ViewHolder1) holder).relativeLayout.setVisibility(View.VISIBLE);

                        ((ViewHolder1) holder).tvzuo.setText("作");
                        ((ViewHolder1) holder).tvye.setText("业");
                    } else {
                        ((ViewHolder1) holder).relativeLayout.setVisibility(View.GONE);
                        ((ViewHolder1) holder).tvzuo.setText("作");
                        ((ViewHolder1) holder).tvye.setText("业");
                    }

                }
            } else {
                //补课
                if (listChildCourse.get(position).getArrangingCourses().equals("1")) {
                    ((ViewHolder1) holder).relativeLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder1) holder).tvzuo.setText("补");
                    ((ViewHolder1) holder).tvye.setText("课");
                } else {
                    ((ViewHolder1) holder).relativeLayout.setVisibility(View.GONE);
                }

            }
            // A row with the same hour as the row above it in the list hides both the hour label
            // and the red dot, so one hour heading spans several courses.
            if (position > 0 && listChildCourse.get(position).getTime().equals(listChildCourse.get(position - 1).getTime())) {
                ((ViewHolder1) holder).time.setVisibility(View.INVISIBLE);
                ((ViewHolder1) holder).reddian.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder1) holder).time.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).reddian.setVisibility(View.VISIBLE);
            }
            // Pads single-digit hours, so "9" becomes "09:00" and "14" becomes "14:00". The value
            // must be non-null, because length() and the equals check above both dereference it.
            if (listChildCourse.get(position).getTime().length() == 1) {
                ((ViewHolder1) holder).time.setText("0" + listChildCourse.get(position).getTime() + ":00");
            } else {
                ((ViewHolder1) holder).time.setText(listChildCourse.get(position).getTime() + ":00");
            }
         ((ViewHolder1) holder).tv_adresss.setText(listChildCourse.get(position).getShopName());
            ((ViewHolder1) holder).tv_class.setText(listChildCourse.get(position).getClassName());
            ((ViewHolder1) holder).tv_time.setText(listChildCourse.get(position).getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" + listChildCourse.get(position).getArrangingCourses().getEndDate().toString().substring(11, 16));


            // The avatar URL comes from BybyImurl for this studentId. The default avatar drawable
            // serves both while loading and on error, and the image is resized to 100x75 and
            // center-cropped into the circle view.
            Picasso.with(mContext)
                    .load(BybyImurl.getImgUrl(mContext, listChildCourse.get(position).getStudentId()))
                    .placeholder(R.drawable.gerenziliao_touxiang_weidenglu).error(R.drawable.gerenziliao_touxiang_weidenglu)
                    .resize(100, 75).centerCrop().into(((ViewHolder1) holder).circleImageView);
            // The ring drawable is picked by SelectColor.selectRing from the student's stored
            // colour. Any exception is swallowed so the rest of the bind is not aborted, and the
            // view keeps whatever background it had before.
            try {
                ((ViewHolder1) holder).circleImageView.setBackgroundResource(SelectColor.selectRing(BybyImurl.getImgColor(mContext, listChildCourse.get(position).getStudentId())));
            } catch (Exception e) {

            }

            ((ViewHolder1) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the row at the position captured when the view was bound, not at click
                    // time.
                    Bundle bundle = new Bundle();
                    bundle.putString("arrangingCoursesId", listChildCourse.get(position).getArrangingCoursesId());
                    bundle.putString("studentId", listChildCourse.get(position).getStudentId());
                    // Passes only the two string extras above, under the keys arrangingCoursesId
                    // and studentId.
                    IntentUtil.gotoActivity(mContext, HomeWorkDetailsActivity.class, bundle);
                }
            });
        }
        else {
            // An empty slot shows only its hour label, padded the same way as course rows, so "8"
            // becomes "08:00".
            if (listChildCourse.get(position).getTime().length() == 1) {
                ((ViewHolder2) holder).time.setText("0" + listChildCourse.get(position).getTime() + ":00");
            } else {
                ((ViewHolder2) holder).time.setText(listChildCourse.get(position).getTime() + ":00");
            }
            // The string "22" hides the view2 connector with INVISIBLE, which keeps its space in
            // the layout. Every other hour shows it, which also restores the connector on recycled
            // rows.
            if (listChildCourse.get(position).getTime().equals("22")) {
                ((ViewHolder2) holder).view2.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder2) holder).view2.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // The last-row marker test in onBindViewHolder relies on this count.
        return listChildCourse.size();
    }

    /**
     * Caches the item_work views once per holder. timez is the hour heading, tv_zuo and tv_ye are
     * the two badge characters inside rl_type, im_reddian is the last-row marker, red_dian is the
     * hour dot, and rl_item takes the click.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public ViewHolder1(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.ciclePhoto);
            tv_adresss = view.findViewById(R.id.tv_adresss);
            tv_time = view.findViewById(R.id.tv_time);

            tv_class = view.findViewById(R.id.tv_class);
            time = view.findViewById(R.id.timez);
            tvzuo = view.findViewById(R.id.tv_zuo);
            tvye = view.findViewById(R.id.tv_ye);
            relativeLayout = view.findViewById(R.id.rl_type);
            imageView = view.findViewById(R.id.im_reddian);
            reddian = view.findViewById(R.id.red_dian);
          rl_item = view.findViewById(R.id.rl_item);

        }

        private ImageView imageView, reddian;
        public CircleImageView circleImageView;
        private TextView tv_adresss,tv_time, tv_class, time, tvzuo, tvye;
        private RelativeLayout rl_item;
        private RelativeLayout relativeLayout;
    }
    /**
     * Holds the hour label and the view2 connector from item_workt for empty hour slots.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
       private TextView    time;
       private View view2;
        public ViewHolder2(View view) {
            super(view);
            time = view.findViewById(R.id.timez);
            view2 = view.findViewById(R.id.view2);

        }
    }
}
