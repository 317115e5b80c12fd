/*
 * Supplies one cell per day of a single week to an AdapterView. DateWeekFactory builds the days
 * for weekOffset; refresh can rebuild them in place, while showDate moves only through setShowDate
 * or refreshShowDate. setEvents fills parallel lists from HomePrompt items, and getView looks each
 * date string up in them to choose dots, highlight, today styling and text color. Compared with
 * the month grid, week cells always use white text, and ivPoint3 appears only on the highlighted
 * cell.
 */
package com.rennevio.parent.widget.view.CalendarListView.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.HomePrompt;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateWeekFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarWeekAdapter extends BaseAdapter {
    private Context context;
    private Resources res;
    private ArrayList<Dateinfo> mdata = new ArrayList<>();
    /**
     * Index into mdata of the highlighted day. It is -1 only until the constructor copies the
     * factory's position, and getShowDateInfo throws for any index outside the list.
     */
    private int showDate = -1;
    private DateWeekFactory factory;
    private ArrayList<HomePrompt> events;
    /**
     * These four lists are filled in step by setEvents, so the same index in each list refers to
     * the same event.
     */
    private List<String> childrenSizes = new ArrayList<>();
    private List<String> mOptional = new ArrayList<>();
    private List<String> prompt = new ArrayList<>();
    private List<String> colors = new ArrayList<>();

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured in the constructor and never updated, so "today" stays the day the adapter was
     * built.
     */
    Calendar calendar;

    public CalendarWeekAdapter(Context context, int weekOffset, DateBase dateBase) {
        this.context = context;
        res = context.getResources();
        factory = new DateWeekFactory(dateBase);
        mdata = factory.getWeekData(weekOffset);
        showDate = factory.currentPosition;
        calendar = Calendar.getInstance();

    }

    /**
     * Reads currentPosition from whichever factory is current, and refresh replaces that factory.
     */
    public void refreshShowDate() {
        this.showDate = factory.currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new week but leaves showDate as it was, so the old index stays highlighted until
     * setShowDate or refreshShowDate is called.
     */
    public void refresh(int weekOffset, DateBase dateBase) {
        factory = new DateWeekFactory(dateBase);
        mdata = factory.getWeekData(weekOffset);
        notifyDataSetChanged();
    }

    public int getShowDate() {
        return showDate;
    }

    public void setShowDate(int showDate) {
        this.showDate = showDate;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when showDate is -1 or beyond the week's last cell.
     */
    public Dateinfo getShowDateInfo() {
        return mdata.get(showDate);
    }

    /**
     * Both bounds throw if the factory returned no days.
     */
    public Dateinfo getFirstDate() {
        return mdata.get(0);
    }

    public Dateinfo getLastDate() {
        return mdata.get(mdata.size() - 1);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Because no parent is passed, the layout_ attributes on the item's root are not
            // applied when it is inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_widget_calendar, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Dateinfo date = mdata.get(position);
        // The empty string forces the text overload of setText; passing a bare int would be looked
        // up as a resource ID.
        mViewHolder.txDate.setText(date.getDay() + "");
        boolean isShowPoint = false;

        // 判断该日期是否需要显示小圆点
        if (mOptional != null && mOptional.contains(date.toString())) {
            isShowPoint = true;
        } else {
            isShowPoint = false;
        }
        // childrenSizes entries are a date string plus a suffix: "<date>4" draws two dots, "<date>3"
        // one dot. The entry's index also selects its color in the parallel colors list.
        if (childrenSizes.contains(date.toString()+"4")) {
            // The first occurrence wins: indexOf finds the earliest event with this date, and only
            // that event's colors are used.
            String[] dotColors = {"#FFFFFF", "#FFFFFF"};
            if (childrenSizes.indexOf(date.toString()+"4")==colors.size()){
                dotColors = colors.get(childrenSizes.indexOf(date.toString()+"4")+1).toString().split(",");
            }else {
                // The color text must split into at least two parts on commas, or reading
                // dotColors[1] throws.
                dotColors = colors.get(childrenSizes.indexOf(date.toString()+"4")).toString().split(",");
            }
            mViewHolder.ivPoint1.setVisibility(View.VISIBLE);
            mViewHolder.ivPoint2.setVisibility(View.VISIBLE);
            mViewHolder.ivPoint1.setBackgroundResource(SelectColor.selectCircle(dotColors[0]));
            mViewHolder.ivPoint2.setBackgroundResource(SelectColor.selectCircle(dotColors[1]));
        } else if (childrenSizes.contains(date.toString()+"3")) {
            // Hiding both dots first keeps a recycled two-dot cell from showing a leftover second
            // dot.
            mViewHolder.ivPoint1.setVisibility(View.GONE);
            mViewHolder.ivPoint2.setVisibility(View.GONE);
            // Throws if the color text is shorter than seven characters.
            String dotColor  = colors.get(childrenSizes.indexOf(date.toString()+"3")).substring(0,7);
            mViewHolder.ivPoint1.setVisibility(View.VISIBLE);
            mViewHolder.ivPoint1.setBackgroundResource(SelectColor.selectCircle(dotColor));
        } else {
            mViewHolder.ivPoint1.setVisibility(View.GONE);
            mViewHolder.ivPoint2.setVisibility(View.GONE);
        }
        // Set to invisible rather than gone, so the cell keeps its space; only the highlighted
        // branch below turns it visible again.
        mViewHolder.ivPoint3.setVisibility(View.INVISIBLE);

        if (position == showDate) {
            mViewHolder.ivPoint.setVisibility(View.GONE);
            // The highlighted day's text color does not depend on whether the day is today or
            // whether it has an event.
            mViewHolder.txDate.setTextColor(context.getResources().getColor(R.color.login_bg));
            if (isShowPoint) {
                mViewHolder.txDate.setBackground(null);
                mViewHolder.ll_contain.setBackground(context.getResources().
                        getDrawable(R.drawable.shouye_icon_gangxianriqixiaoxitishi));
            } else {
                mViewHolder.txDate.setBackground(context.getResources().getDrawable(R.drawable.xuanzhongyuandian));
                mViewHolder.ll_contain.setBackground(null);
            }
            mViewHolder.ivPoint3.setVisibility(View.VISIBLE);
        } else {
            if (isShowPoint) {
                mViewHolder.ivPoint.setVisibility(View.VISIBLE);
                mViewHolder.txDate.setBackground(null);
                mViewHolder.ll_contain.setBackground(null);
                // Week cells use white text whatever month the day belongs to.
                mViewHolder.txDate.setTextColor(Color.WHITE);
                if (date.toString().equals(format.format(calendar.getTime()))) {
                    mViewHolder.txDate.setBackgroundResource(R.drawable.circle_radius_write);
                    mViewHolder.txDate.setTextColor(context.getResources().getColor(R.color.cl_ffffff));
                }
            } else if(date.toString().equals(format.format(calendar.getTime()))) {
                mViewHolder.txDate.setBackgroundResource(R.drawable.circle_radius_write);
                mViewHolder.txDate.setTextColor(context.getResources().getColor(R.color.cl_ffffff));
            }else{
                mViewHolder.ivPoint.setVisibility(View.GONE);
                mViewHolder.txDate.setBackground(null);
                mViewHolder.ll_contain.setBackground(null);
                mViewHolder.txDate.setTextColor(Color.WHITE);
            }
        }
        return convertView;
    }

    /**
     * Any exception thrown while copying, such as from a null list, is caught silently. The lists
     * stay filled up to the failing item, and the grid still redraws.
     */
    public void setEvents(ArrayList<HomePrompt> events) {
        this.events = events;
        mOptional.clear();
        prompt.clear();
        childrenSizes.clear();
        colors.clear();
        try {
            for (int i = 0; i < events.size(); i++) {
                mOptional.add(events.get(i).getData());
                prompt.add(events.get(i).getIsprompt());
                childrenSizes.add(events.get(i).getChilenSize());
                colors.add(events.get(i).getColor());
            }
        } catch (Exception e) {

        }
        notifyDataSetChanged();
    }

    /**
     * Caches the cell's child views on first inflation so rebinding does not search the view tree
     * again.
     */
    static class ViewHolder {
        TextView txDate;
        ImageView ivPoint;
        ImageView ivPoint1;
        ImageView ivPoint2;
        ImageView ivPoint3;
        LinearLayout ll_contain;

        public ViewHolder(View view) {
            txDate = view.findViewById(R.id.tx_date);
            ivPoint = view.findViewById(R.id.iv_point);
            ivPoint1 = view.findViewById(R.id.iv_point1);
            ivPoint2 = view.findViewById(R.id.iv_point2);
            ivPoint3 = view.findViewById(R.id.iv_point3);
            ll_contain = view.findViewById(R.id.ll_contain);
        }
    }

}
