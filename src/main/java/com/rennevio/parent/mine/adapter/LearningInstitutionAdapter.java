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
import com.rennevio.parent.databinding.ItemLearningInstitutionBinding;
import com.rennevio.parent.mine.activity.mvp.model.LearningInstitution;
import com.rennevio.parent.mine.activity.mvp.ui.InstitutionDetailsActivity;

import java.util.List;

/**
 * Institution list rows. A row with flag1 or flag2 starts a group and shows its header: the
 * institutions the children attend first, then the others (flag2). The blank flag2 row the
 * presenter appends when there are no others shows only its header.
 */
public class LearningInstitutionAdapter extends CommonRecyclerViewAdapter<LearningInstitution.ContextBean, ItemLearningInstitutionBinding> {

    public LearningInstitutionAdapter(Context context, int layoutResId, List<LearningInstitution.ContextBean> dataList) {
        super(context, layoutResId, dataList);
    }

    public void addDataList(List<LearningInstitution.ContextBean> dataList) {
        getDataList().addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(int position, ItemLearningInstitutionBinding binding, final LearningInstitution.ContextBean data) {
        // The blank row heads an empty "others" group; alone (no institutions at all) it shows nothing.
        boolean blank = data.getShopId() == null;
        binding.llHead.setVisibility((data.isFlag1() || data.isFlag2()) && !(blank && position == 0) ? View.VISIBLE : View.GONE);
        binding.tvStudy.setText(data.isFlag2() ? "其他机构" : "在读机构");
        if (blank) {
            binding.llOncli.setVisibility(View.GONE);
            return;
        }
        binding.llOncli.setVisibility(View.VISIBLE);
        binding.tvName.setText(data.getShopName());
        binding.tvMiaoshu.setText(data.getShopAddress());
        ImageUtil.loadAsBitmap(data.getShopImgUrl(), binding.imLogo, R.drawable.whiteplaceholder);
        binding.callImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getShopPhone()));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(it);
            }
        });
        binding.llOncli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", data.getShopId());
                // The details request sends studentId as a query value, which may not be null.
                bundle.putString("studentId", data.getStudentId() == null ? "" : data.getStudentId());
                IntentUtil.gotoActivity(mContext, InstitutionDetailsActivity.class, bundle);
            }
        });
    }
}
