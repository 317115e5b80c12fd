/*
 * Shows a child's reading courses in a list. initRecyclerView makes the binding's xRecyclerView a
 * vertical list with pull-to-refresh turned off. It then attaches a ReadingCourseAdapter that was
 * created with an empty list and fills it with the FamilyBabyBean's course list. The lifecycle
 * callbacks do nothing.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityReadingCourseBinding;
import com.rennevio.parent.entity.ChildCourseBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.mine.activity.mvp.view.ReadingCourseView;
import com.rennevio.parent.mine.adapter.ReadingCourseAdapter;

import java.util.ArrayList;

public class ReadingCoursePersenter extends BasePresenter<ReadingCourseView> {
    private ActivityReadingCourseBinding mBinding;
    private ReadingCourseAdapter adapter;
    private  FamilyBabyBean familyBabyBean;
    public ReadingCoursePersenter(ReadingCourseView baseView) {
        super(baseView);

    }
    @Override
    public void resume() {

    }

    public void initRecyclerView(Activity activity, ActivityReadingCourseBinding mBinding, FamilyBabyBean familyBabyBean) {
        this.mBinding = mBinding;
        this.familyBabyBean=familyBabyBean;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.mBinding.xRecyclerView.setPullRefreshEnabled(false);
        this.mBinding.xRecyclerView.setLayoutManager(layoutManager);
        ArrayList<ChildCourseBean> cacheList = new ArrayList<>();
        // setAdapter must come first, because the next line calls into the adapter and would fail
        // while it is still null; the empty cacheList only seeds the constructor.
        setAdapter(activity, mBinding,cacheList);
        adapter.setDataList(familyBabyBean.getListChildCourse());

    }

    public  void setAdapter(Activity activity, ActivityReadingCourseBinding mBinding, ArrayList<ChildCourseBean> cacheList){
        // The adapter is built once per presenter. Later calls reuse it and ignore the cacheList
        // they are given, but still attach it to the binding passed in.
        if (adapter == null) {
            adapter = new ReadingCourseAdapter(activity, R.layout.item_reding_course,cacheList);
        }
        mBinding.xRecyclerView.setAdapter(adapter);

    }
    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }
}
