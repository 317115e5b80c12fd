/*
 * Fills each row of a RecyclerView list of ChildCourseBean items with the institution's name,
 * address and logo, the course and class names and the teacher's name, and wires three click
 * targets. Two of them open InstitutionDetailsActivity with a shop id and the student id in a
 * Bundle; the third opens the phone dialer with the shop's number.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ItemRedingCourseBinding;
import com.rennevio.parent.entity.ChildCourseBean;
import com.rennevio.parent.mine.activity.mvp.ui.InstitutionDetailsActivity;

import java.util.List;

public class ReadingCourseAdapter extends CommonRecyclerViewAdapter<ChildCourseBean, ItemRedingCourseBinding> {

    public ReadingCourseAdapter(Context context, int resId, List<ChildCourseBean> dataList) {
        super(context, resId, dataList);
    }

    @Override
    public void bindData(int position, final ItemRedingCourseBinding binding, final ChildCourseBean data) {

        binding.tvName.setText(data.getShop().getShopName());
        binding.tvMiaoshu.setText(data.getShop().getShopAddress());
        binding.tvKename.setText(data.getCourse().getCourseName());
        binding.tvKeshi.setText(data.getClassName());
        binding.tvThername.setText(data.getTeacher().getTeacherName());
        // The header passes the shop id taken from the course, while llOncli below passes the one
        // taken from the shop object itself.
        binding.llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", data.getCourse().getShopId());
                bundle.putString("studentId", data.getStudentId());
                IntentUtil.gotoActivity(mContext, InstitutionDetailsActivity.class, bundle);

            }
        });
        ImageUtil.loadAsBitmap(data.getShop().getShopImgUrl(),binding.imLogo, R.drawable.whiteplaceholder);
        binding.callImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 拨打电话
                Uri uri = Uri.parse("tel:" + data.getShop().getShopPhone());
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity context.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(it);
            }
        });
        binding.llOncli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", data.getShop().getShopId());
                bundle.putString("studentId", data.getStudentId());
                IntentUtil.gotoActivity(mContext, InstitutionDetailsActivity.class, bundle);
            }
        });
    }
}
