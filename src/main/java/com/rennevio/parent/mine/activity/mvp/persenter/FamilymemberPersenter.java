/*
 * Fills a family-member detail screen from a UserBean: avatar, name, relationship text, phone, and
 * a back button that finishes the activity. Picasso resizes the avatar to 100x75 with centre crop
 * and shows the same drawable while loading and on error. The lifecycle hooks do nothing.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.text.TextUtils;
import android.view.View;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityFamilymemberBinding;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.mine.activity.mvp.ui.FamilymemberActivity;
import com.rennevio.parent.mine.activity.mvp.view.FamilymemberView;
import com.rennevio.parent.util.selectcolor.GuanXiUtlis;
import com.squareup.picasso.Picasso;

public class FamilymemberPersenter extends BasePresenter<FamilymemberView> {
    public FamilymemberPersenter(FamilymemberView view) {
        super(view);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }


    /**
     * listBean must be non-null; its fields are read directly for the text views.
     */
    public void initView(final FamilymemberActivity familymemberActivity, ActivityFamilymemberBinding mBinding, UserBean listBean) {

        Picasso.with(familymemberActivity).load(listBean.getImgUrl())
                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                .error(R.drawable.gerenziliao_touxiang_weidenglu)
                .resize(100, 75)
                .centerCrop()
                .into(mBinding.ciclePhoto);
        mBinding.nameTV.setText(listBean.getName());
        //string转int类型，关系的类型值转换成文字
        if( !TextUtils.isEmpty(listBean.getType())){
            // The empty check only guards null or empty strings, so a non-numeric type such as "x"
            // still throws NumberFormatException. A value like "2" is converted and passed to
            // GuanXiUtlis.guanxi for display text.
            int guanxi = Integer.valueOf(listBean.getType()).intValue();
            mBinding.tvGuanxi.setText(GuanXiUtlis.guanxi(guanxi));
        }

        mBinding.tvTel.setText(listBean.getPhone());

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                familymemberActivity.finish();
            }
        });

    }




}
