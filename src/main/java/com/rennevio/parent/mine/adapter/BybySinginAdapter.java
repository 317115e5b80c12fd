/*
 * Binds course entries to rows. The layout receives the entry, its position and the
 * SigninPresenter as data-binding variables, while the adapter fills in the date, weekday,
 * teacher, course, time range and avatar. The tag given at construction decides whether the
 * remaining leave count is shown, and the avatar's ring colour and image are looked up by student
 * id through BybyImurl.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.SinginItemBinding;
import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.home.mvp.persenter.SigninPresenter;
import com.rennevio.parent.util.BybyImurl;
import com.rennevio.parent.util.selectcolor.SelectColor;

import java.util.List;

/**
 * 功能：签到数据适配器
 */

public class BybySinginAdapter extends CommonRecyclerViewAdapter<ChildHomePageCourseBean, SinginItemBinding> {
    private SigninPresenter signinPresenter;
    private Context context;
    private int tag;
    public BybySinginAdapter(Context context, int layoutResId, List<ChildHomePageCourseBean> dataList, SigninPresenter signinPresenter,int tag) {
        super(context, layoutResId, dataList);
        this.context=context;
        this.signinPresenter=signinPresenter;
        this.tag=tag;
    }

    @Override
    public void bindData(int position, SinginItemBinding binding, ChildHomePageCourseBean data) {
        binding.setChildbean(data);
        binding.setPosition(position);
        binding.setPresenter(signinPresenter);
        // Only tag 2 makes the leave counter visible and fills it in.
        if(tag==2){
            binding.tvQingjia.setVisibility(View.VISIBLE);
            binding.tvQingjia.setText("可请假次数：" + data.getLeaveSurplusTimes()+"次");
        }
        binding.tvDate.setText(DateUtil.getDateAndDayOfWeek(data.getDate().getTime()));
        binding.tvWeek.setText(DateUtil.getWeek(data.getDate().getTime()));
        // Reads the first class teacher; if that throws, as with an empty or null teacher list,
        // the exception is ignored and the rest of the row still binds.
        try {
            binding.tvThcname.setText(data.getClassTeacher().get(0).getName());
        }catch (Exception e){

        }
        binding.tvKecheng.setText(data.getCourse().getCourseName());
        // Keeps characters 11 to 15 of each time's string form, the hour and minute when the
        // string places them there, and joins start and end with a dash.
        binding.tvTime.setText(data.getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" + data.getArrangingCourses().getEndDate().toString().substring(11, 16));
        binding.ciclePhoto.setBackgroundResource(SelectColor.selectRing(BybyImurl.getImgColor(context,data.getStudentId())));
        // Glide loads the avatar as a bitmap, uses the same drawable as placeholder and error
        // image, and caches the source data on disk.
        Glide.with(context).load(BybyImurl.getImgUrl(context,data.getStudentId())).asBitmap().error(R.drawable.gerenziliao_touxiang_weidenglu).placeholder(R.drawable.gerenziliao_touxiang_weidenglu).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into(binding.ciclePhoto);
    }

}
