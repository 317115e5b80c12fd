/*
 * Supplies a ListView with one row per string, inflated from listview_qingjia_item. Each row holds
 * a swipe menu layout with swiping turned off. The merge button stores its row index as a tag and
 * reads it back when tapped. getItem returns the string at the index, and getItemId returns the
 * position itself.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevio.parent.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class Timeadapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    Bundle bundle;
    public Timeadapter(Context context, List<String> list) {
        this.mContext = context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHodler viewHodler = null;
        // viewHodler is always null at this point, so each call inflates a new row rather than
        // reusing view.
        if (viewHodler == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.listview_qingjia_item, null);
            view.setTag(viewHodler);
            viewHodler = new ViewHodler(view);
        } else {
            viewHodler = (ViewHodler) view.getTag();
        }
        // Swiping is switched off on each row every time it is bound.
        viewHodler.swipeMenuLayout.setLeftSwipe(false);
        viewHodler.swipeMenuLayout.setSwipeEnable(false);
        // Tagging the button with its index lets the shared click logic find the row without
        // capturing i.
        viewHodler.mergeBtn.setTag(i);
        viewHodler.mergeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set above is an Integer, so toString and parseInt give back the index i
                // of the tapped row.
                int j=Integer.parseInt(v.getTag().toString());

                }
        });


        return view;
    }

    /**
     * The fields are filled by ButterKnife.bind through Timeadapter$ViewHodler_ViewBinding, so
     * they must stay non-private and keep these ids.
     */
    static class ViewHodler {
        @BindView(R.id.tv_time)
        TextView tvtime;
        @BindView(R.id.mergeBtn)
        Button mergeBtn;
        @BindView(R.id.SwipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;
        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
