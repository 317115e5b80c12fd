/*
 * Shows an institution's audition course records as rows with an image, a name and a description,
 * and opens CourseDetailsActivity when a row is tapped. The whole InstitutionDetails is kept so
 * that each tap can also pass along the institution's shop.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ItemInstitutionShenqingBinding;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.ui.CourseDetailsActivity;

import java.util.List;

public class BybyShiTiListAdapter extends CommonRecyclerViewAdapter<InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean, ItemInstitutionShenqingBinding> {
    private InstitutionDetails institutionDetails;
    private Context context;
    public BybyShiTiListAdapter(Context context,int layoutResId, List<InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean> dataList, InstitutionDetails institutionDetails) {
        super(context, layoutResId, dataList);
        this.institutionDetails = institutionDetails;
        this.context=context;
    }

    @Override
    public void bindData(int position, ItemInstitutionShenqingBinding binding, InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean data) {
        ImageUtil.loadAsBitmap(data.getCourseAudition().getCourseAuditionImgUrl(), binding.imLogo, R.drawable.whiteplaceholder);
        binding.tvName.setText(data.getCourseAudition().getCourseAuditionName());
        binding.tvMiaoshu.setText(data.getCourseAudition().getCourseAuditionPower());
// Each bind sets a fresh listener, replacing the one a reused row held, so a tap always opens the
// record now shown.
binding.llOncli.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The activity gets three extras: the record under details, the shop from the kept
        // InstitutionDetails under shop, and the audition HTML under str.
        bundle.putSerializable("details",data);
        bundle.putSerializable("shop",institutionDetails.getContext().getShop());
        bundle.putString("str",data.getCourseAudition().getCourseAuditionHtml());
        IntentUtil.gotoActivity(context, CourseDetailsActivity.class,bundle);
    }

});
    }

}
