/*
 * Fills a ListView with one row per FamilyBabyBean: a photo, names, the learning-lead relation,
 * sex, birth date, age and course count of the bean's student. getView inflates the row, binds its
 * views through ViewHodler, writes the student's data into them, and sets four click handlers. The
 * handlers open AddBabyActivity, MergeActivity, ReadingCourseActivity or
 * LearningInstitutionActivity, each looking up the bean by the row's position when it is clicked.
 * The list is kept by reference, so getCount and every handler read whatever the caller's list
 * holds at that moment.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.mine.activity.mvp.ui.ReadingCourseActivity;
import com.rennevio.parent.ui_activity.mine.baby.AddBabyActivity;
import com.rennevio.parent.ui_activity.mine.baby.MergeActivity;
import com.rennevio.parent.util.selectcolor.GuanXiUtlis;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.view2.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Family_baby_adapter extends BaseAdapter {

    /**
     * Shared by every row's photo-area handler; each click replaces it with a new Bundle before it
     * is passed on.
     */
    Bundle bundle;
    private Context mContext;
    private List<FamilyBabyBean> familyBabyList;

    public Family_baby_adapter(Context context, List<FamilyBabyBean> familyBabyList) {
        mContext = context;
        this.familyBabyList = familyBabyList;

    }

    @Override
    public int getCount() {
        return familyBabyList.size();
    }

    @Override
    public Object getItem(int position) {
        return familyBabyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it changes whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler = null;

        // The holder is always null here, so every row is inflated anew
        if (viewHodler == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_familybaby_item, null);
            convertView.setTag(viewHodler);
            // The constructor binds all sixteen fields at once through the generated
            // ViewHodler_ViewBinding.
            viewHodler = new ViewHodler(convertView);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        // The avatar is decoded as a Bitmap, shows the default avatar drawable while loading and
        // again if loading fails, and stores the source data in Glide's disk cache.
        Glide.with(mContext).load(familyBabyList.get(position).getStudent().getImgUrl())
                .asBitmap()
                .error(R.drawable.gerenziliao_touxiang_weidenglu)
                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .into(viewHodler.ciclePhoto);

        // The handler reads the bean at click time and copies the student's fields as strings into
        // the shared bundle for AddBabyActivity.
        viewHodler.bybyo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("name", familyBabyList.get(position).getStudent().getName());
                bundle.putString("sex", familyBabyList.get(position).getStudent().getSex());
                bundle.putString("nickname", familyBabyList.get(position).getStudent().getNickname());
                bundle.putString("imgUrl", familyBabyList.get(position).getStudent().getImgUrl());
                bundle.putString("img", familyBabyList.get(position).getStudent().getImg());
                bundle.putString("colour", familyBabyList.get(position).getStudent().getColour());
                bundle.putString("id", familyBabyList.get(position).getStudent().getId());
                bundle.putString("phone", familyBabyList.get(position).getStudent().getUserPhone());
                String birthday = familyBabyList.get(position).getStudent().getBirthday();
                // Only the first ten characters, the yyyy-MM-dd part, are sent; a birthday shorter
                // than ten characters throws here.
                bundle.putString("birthday", birthday != null ? birthday.substring(0, 10) : null);
                bundle.putString("userType", familyBabyList.get(position).getStudent().getUserType());
                IntentUtil.gotoActivity(mContext, AddBabyActivity.class, bundle);
            }
        });

        // Appending "" turns the course count into text, so a student with three courses shows
        // "3".
        viewHodler.courseCountTV.setText(familyBabyList.get(position).getListChildCourse().size() + "");
        if (familyBabyList.get(position).getListChildCourse().size() == 0) {
            // 如果学员在读课程为0 的话 游客 字眼显示
            viewHodler.relativeLayouts.setVisibility(View.GONE);
            viewHodler.courseTV.setVisibility(View.VISIBLE);
        } else {
            // 有课程的时候在读显示 去点课程的时候游客字眼隐藏
            viewHodler.relativeLayouts.setVisibility(View.VISIBLE);
            viewHodler.courseTV.setVisibility(View.GONE);
        }
        // A null name or nickname leaves whatever text the inflated layout already holds.
        if (familyBabyList.get(position).getStudent().getName() != null)
            viewHodler.nameTV.setText(familyBabyList.get(position).getStudent().getName());
        if (familyBabyList.get(position).getStudent().getNickname() != null)
            viewHodler.nickNameTV.setText(familyBabyList.get(position).getStudent().getNickname());
        // userType must be a decimal integer string; anything else makes Integer.valueOf throw
        // NumberFormatException while the row is drawn.
        if (familyBabyList.get(position).getStudent().getUserType() != null)
            viewHodler.chairNameTV.setText("学习负责人:" + GuanXiUtlis.guanxi(Integer.valueOf(familyBabyList.get(position).getStudent().getUserType())));
        if (familyBabyList.get(position).getStudent().getColour() != null) {
            // Only a colour value of exactly seven characters is passed to SelectColor, and it
            // sets both the label background and the photo ring; any other length leaves both
            // unchanged.
            if (familyBabyList.get(position).getStudent().getColour().length() == 7) {
                viewHodler.chairNameTV.setBackgroundResource(SelectColor.selectBackground(familyBabyList.get(position).getStudent().getColour()));
                viewHodler.ciclePhoto.setBackgroundResource(SelectColor.selectRing((familyBabyList.get(position).getStudent().getColour())));
            }
        }
        if (familyBabyList.get(position).getStudent().getSex() != null) {
            // Only the exact string "0" shows 女 (female); any other non-null value, "1" or an
            // empty string included, shows 男 (male).
            if (familyBabyList.get(position).getStudent().getSex().equals("0"))
                viewHodler.sexType.setText("女");
            else
                viewHodler.sexType.setText("男");
        }
        if (familyBabyList.get(position).getStudent().getBirthday() != null)
            viewHodler.birthTV.setText(familyBabyList.get(position).getStudent().getBirthday().substring(0, 10).replace('-', '.'));

        Date now = new Date();
        if (familyBabyList.get(position).getStudent().getBirthday() != null) {
            long diff = 0;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                diff = now.getTime() - dateFormat.parse(familyBabyList.get(position).getStudent().getBirthday()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Age comes straight from the student's getAge value with 岁 (years) appended, so 5 shows
        // as "5岁".
        viewHodler.ageTV.setText(familyBabyList.get(position).getStudent().getAge() + "岁");

        // The row index is stored on the button as an Integer, so the handler can recover it from
        // the clicked view alone.
        viewHodler.mergeBtn.setTag(position);
        viewHodler.mergeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*合并*/
                int i = Integer.parseInt(v.getTag().toString());
                String id = familyBabyList.get(i).getStudent().getId();

                Intent mIntent = new Intent(mContext, MergeActivity.class);
                // mContext may be any Context, not only an Activity, and starting an activity from
                // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("id", id);
                mContext.startActivity(mIntent);
            }
        });

        // The handler reads the bean at the captured position when it is clicked, not when the row
        // is drawn.
        viewHodler.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole bean is passed; FamilyBabyBean is Serializable through BaseRequest.
                bundle.putSerializable("familyBabyBean", familyBabyList.get(position));
                IntentUtil.gotoActivity(mContext, ReadingCourseActivity.class, bundle);
            }
        });
        viewHodler.courseTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course-list activity starts without extras, so it gets no student data from
                // this row.
                Intent mIntent = new Intent(mContext, LearningInstitutionActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
        });

        return convertView;
    }

    /**
     * Each field is one view of the row layout, named after its resource id except where the
     * binding class maps rl_bybyo, rl_zaidu and rl_youke.
     */
    static class ViewHodler {
        @BindView(R.id.ciclePhoto)
        CircleImageView ciclePhoto;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.nickNameTV)
        TextView nickNameTV;
        @BindView(R.id.rl_bybyo)
        RelativeLayout bybyo;
        @BindView(R.id.chairNameTV)
        TextView chairNameTV;
        @BindView(R.id.sexIV)
        ImageView sexIV;
        @BindView(R.id.sexType)
        TextView sexType;
        @BindView(R.id.birthIV)
        ImageView birthIV;
        @BindView(R.id.birthTV)
        TextView birthTV;
        @BindView(R.id.ageIV)
        ImageView ageIV;
        @BindView(R.id.ageTV)
        TextView ageTV;
        @BindView(R.id.courseTV)
        TextView courseTV;
        @BindView(R.id.courseCountTV)
        TextView courseCountTV;
        @BindView(R.id.mergeBtn)
        Button mergeBtn;
        @BindView(R.id.rl_zaidu)
        RelativeLayout relativeLayout;
        @BindView(R.id.rl_youke)
        RelativeLayout relativeLayouts;

        public ViewHodler(View view) {
            // The views must all exist in listview_familybaby_item with the stated types, or
            // binding throws when the row is built.
            ButterKnife.bind(this, view);
        }
    }

}
