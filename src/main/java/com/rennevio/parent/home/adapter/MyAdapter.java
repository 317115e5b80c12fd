/*
 * Fills a ListView with review entries. Each entry is shown either as text or, when its
 * description is empty, as a voice review with a sound icon, a duration label and a frame
 * animation. Rows are recycled through a ViewHoler kept as the view's tag, and every bind resets
 * visibility, animation and click state so nothing carries over from the row's previous item.
 * Playing the sound is left to the domgai set through setSoundListener.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private List<HomeWorkBean.ContextBean.ListChildCourseBean.ReviewsBean> list;
    /**
     * Reassigned on every getView call, so it only holds the holder of the row currently being
     * bound.
     */
    ViewHoler viewHoler;
    private Context context;

    private domgai soundListener;

    /**
     * 这个方法是为了设置监听
     *
     * @param soundListener
     */
    public void setSoundListener(domgai soundListener) {
        this.soundListener = soundListener;
    }

    AnimationDrawable loadAnimation = null;

    /**
     * 播放声音的接口
     */
    public interface domgai {
        void init(int position, String url, AnimationDrawable animation);

    }

    public MyAdapter(Context context, List<HomeWorkBean.ContextBean.ListChildCourseBean.ReviewsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position, not the review.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: inflate it and cache its child views in a ViewHoler
        // stored as the tag. Otherwise the tag gives the cached views back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_layout, null);
            viewHoler = new ViewHoler();
            viewHoler.imageView = convertView.findViewById(R.id.im_sound);
            viewHoler.imageViewBa = convertView.findViewById(R.id.im_hahh);
            viewHoler.textView = convertView.findViewById(R.id.tv_dec);
            viewHoler.textViewomne = convertView.findViewById(R.id.tv_zp);
            viewHoler.time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHoler);

        } else viewHoler = (ViewHoler) convertView.getTag();
        // The sound icon's background must be an AnimationDrawable, or this cast throws.
        loadAnimation = (AnimationDrawable) viewHoler.imageView.getBackground();
        // the click listener must use this row's animation, not the last bound one
        final AnimationDrawable rowAnimation = loadAnimation;
        // A flagged review runs its animation. Any other review resets to frame 0 and stops, so a
        // recycled row never shows a frame left from another item.
        if (list.get(position).isFlag()) {
            loadAnimation.start();
        } else {
            loadAnimation.selectDrawable(0);
            loadAnimation.stop();
        }
        // The first row hides the tv_zp view; every later row shows it.
        if (position == 0) {
            viewHoler.textViewomne.setVisibility(View.GONE);
        } else {
            viewHoler.textViewomne.setVisibility(View.VISIBLE);
        }
        // An empty description means a voice review. Only in this branch is a click listener set
        // (a text row clears the one its recycled view had), and it passes the clip URL and this
        // row's animation to the domgai.
        if (TextUtils.isEmpty(list.get(position).getReviewDesc())) {
            viewHoler.time.setVisibility(View.VISIBLE);
            viewHoler.imageView.setVisibility(View.VISIBLE);
            viewHoler.imageViewBa.setVisibility(View.VISIBLE);
            viewHoler.textView.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundListener.init(position, list.get(position).getReviewAllUrl(), rowAnimation);

                }
            });
            // The duration is the URL text after its last underscore, so ".../rev_a1_15" shows
            // 15''. A URL with no underscore gives lastIndexOf -1, so the whole URL is shown.
            viewHoler.time.setText(list.get(position).getReviewAllUrl().substring(list.get(position).getReviewAllUrl().lastIndexOf('_') + 1, list.get(position).getReviewAllUrl().length()) + "''");
        } else {
            viewHoler.time.setVisibility(View.GONE);
            viewHoler.imageView.setVisibility(View.GONE);
            viewHoler.imageViewBa.setVisibility(View.GONE);
            viewHoler.textView.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(null);
        }
        // Runs for both kinds of row; a voice review puts its empty description into the hidden
        // view.
        viewHoler.textView.setText(list.get(position).getReviewDesc());
        return convertView;
    }


    class ViewHoler {
        ImageView imageView;
        ImageView imageViewBa;
        TextView textView;
        TextView textViewomne;
        TextView time;
    }
}
