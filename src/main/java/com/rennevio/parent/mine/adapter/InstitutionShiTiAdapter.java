/*
 * Lists one institution's trial courses and opens a course's details on tap. The whole
 * InstitutionDetails reply is kept alongside the course list, because a click needs the shop from
 * it as well as the course. getView binds each row through data binding and sets a fresh click
 * listener for that row's course.
 */
package com.rennevio.parent.mine.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ItemInstitutionShitiBinding;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.ui.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The institution's trial courses, the rows of the details list. A tap opens CourseDetailsActivity
 * with the course, the shop and the course's HTML.
 */
public class InstitutionShiTiAdapter extends BaseAdapter {
    private final Activity activity;
    private final InstitutionDetails institutionDetails;
    private final List<InstitutionDetails.ContextBean.CourseAuditionInfoListBean> list;

    public InstitutionShiTiAdapter(Activity activity, InstitutionDetails institutionDetails, List<InstitutionDetails.ContextBean.CourseAuditionInfoListBean> list) {
        this.activity = activity;
        this.institutionDetails = institutionDetails;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<InstitutionDetails.ContextBean.CourseAuditionInfoListBean>() : list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries the binding from its earlier inflate here, so the binding
        // is fetched rather than inflated again.
        ItemInstitutionShitiBinding binding = convertView == null
                ? DataBindingUtil.<ItemInstitutionShitiBinding>inflate(LayoutInflater.from(activity), R.layout.item_institution_shiti, parent, false)
                : DataBindingUtil.<ItemInstitutionShitiBinding>getBinding(convertView);
        final InstitutionDetails.ContextBean.CourseAuditionInfoListBean data = list.get(position);
        // Each row needs a non-null getCourseAudition, which is read here, below and in the click.
        ImageUtil.loadAsBitmap(data.getCourseAudition().getCourseAuditionImgUrl(), binding.imLogo, R.drawable.whiteplaceholder);
        binding.tvName.setText(data.getCourseAudition().getCourseAuditionName());
        binding.tvMiaoshu.setText(data.getCourseAudition().getCourseAuditionPower());
        binding.llOncli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "details", "shop" and "str" carry the row's course, the shop (read from
                // the reply at click time) and the course's HTML text.
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", data);
                bundle.putSerializable("shop", institutionDetails.getContext().getShop());
                bundle.putString("str", data.getCourseAudition().getCourseAuditionHtml());
                IntentUtil.gotoActivity(activity, CourseDetailsActivity.class, bundle);
            }
        });
        return binding.getRoot();
    }
}
