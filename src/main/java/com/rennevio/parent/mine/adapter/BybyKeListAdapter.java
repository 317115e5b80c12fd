/*
 * Binds one child's enrolled course to a course-list row. The row shows course and teacher names,
 * hour totals, hours attended and remaining, and counts of leave, absence and make-up lessons.
 * BybyKechengAdapter creates one for each child row's nested list.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;

import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.databinding.ItemBybyKengchengListviewBinding;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;

import java.util.List;

public class BybyKeListAdapter extends CommonRecyclerViewAdapter<InstitutionDetails.ContextBean.GetListChildInfosBean.ListChildCourseBean, ItemBybyKengchengListviewBinding> {

    public BybyKeListAdapter(Context context, int layoutResId, List<InstitutionDetails.ContextBean.GetListChildInfosBean.ListChildCourseBean> dataList) {
        super(context,layoutResId, dataList);
    }

    @Override
    public void bindData(int position, ItemBybyKengchengListviewBinding binding, InstitutionDetails.ContextBean.GetListChildInfosBean.ListChildCourseBean data) {
        binding.tvKename.setText(data.getCourse().getCourseName());
        binding.tvThername.setText(data.getTeacher().getTeacherName());
        // Shows the course's total hours over the contract's bought hours, so 24 and 20 give
        // 24/20课时.
        binding.tvKeshi.setText(data.getCourse().getCourseAllTime()+"/"+data.getContract().getBuyAllTime()+"课时");
        // Hours attended is bought hours minus remaining hours, each run through Integer.valueOf
        // first, so 20 bought and 5 remaining shows 15.
        binding.tvYishang.setText("已上课时："+(Integer.valueOf(data.getContract().getBuyAllTime())-Integer.valueOf(data.getContract().getBuySurplusTime())));
        binding.tvSheng.setText("剩余课时："+data.getContract().getBuySurplusTime());
        binding.tvLevaev.setText("请假："+data.getLeaveTimes());
        binding.tvQue.setText("缺席:"+data.getAbsentTimes());
        binding.tvBu.setText("待补课："+data.getMakeUpTimes());
    }
}
