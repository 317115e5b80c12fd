/*
 * Shows a data-bound homework detail screen for one student in one course arrangement, and a
 * presenter handles loading, the list and playback. The arrangement and student ids come from the
 * launch extras. doAction binds the presenter, requests data and sets up the list. The same
 * request runs again when an EventBus event with flag 8002 arrives and when showLoad is called. On
 * pause the activity stops the presenter's player and closes any contact popup, and on destroy it
 * tells an optional finish listener that the screen is done.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityHomeWorkDetailsBinding;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.persenter.HomeWorkDetailsPensenter;
import com.rennevio.parent.home.mvp.view.HomeWorkDetailsView;
import com.rennevio.parent.home.util.SendAndSe;

/**
 * 作业详情
 */
public class HomeWorkDetailsActivity extends BaseActivity implements HomeWorkDetailsView {
    /**
     * Created lazily by getPresenter. doAction, onEventBus, onPause and showLoad all use it
     * without a null check, so getPresenter must have run first.
     */
    private HomeWorkDetailsPensenter homeWorkDetailsPresenter;
    private ActivityHomeWorkDetailsBinding mBinding;
    private String arrangingCoursesId;
    private String studentId;
    /**
     * Set only through setFinishListener and may stay null. onDestroy passes true to it.
     */
    private FinshListener finishListener;
    private SendAndSe sendAndSe;
    private View view;

    @Override
    public BasePresenter getPresenter() {
        if (homeWorkDetailsPresenter == null)
            homeWorkDetailsPresenter = new HomeWorkDetailsPensenter(this);
        return homeWorkDetailsPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home_work_details;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        mBinding.setPensenter(homeWorkDetailsPresenter);
        //请求数据
        homeWorkDetailsPresenter.initData(arrangingCoursesId,studentId);
        // The list setup receives this activity as its context together with the binding.
        homeWorkDetailsPresenter.initRecyclerView(HomeWorkDetailsActivity.this, mBinding);

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //finish
        mBinding.finishLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventBus(EventBusBean event) {
        super.onEventBus(event);
        // Only flag 8002 reloads, using the same stored ids; other flags get just the base
        // handling.
        if (event.getFlag() == 8002)
            homeWorkDetailsPresenter.initData(arrangingCoursesId, studentId);
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        arrangingCoursesId = extras.getString("arrangingCoursesId");
        //孩子ID
        studentId = extras.getString("studentId");
    }

    /**
     * Callback used only from onDestroy, which always passes true.
     */
    public interface FinshListener {
        void Sound(boolean isFinished);
    }

    @Override
    public void showContactPopup(String number, ChatGroup chatGroups) {
        // Each call replaces the stored helper, so onPause dismisses only the most recent popup.
        sendAndSe = new SendAndSe(this, number, chatGroups);
        sendAndSe.showPopupWindow();
    }

    /**
     * 设置完成监听
     */
    public void setFinishListener(FinshListener finishListener) {
        this.finishListener = finishListener;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the presenter's player whenever the screen leaves the foreground, and not only
        // when it finishes.
        homeWorkDetailsPresenter.stopPlayer();
        if (sendAndSe != null)
            sendAndSe.dismissPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from the callback is caught and ignored, including the one raised when no
        // listener was set, so destruction goes on.
        try {
            finishListener.Sound(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoad() {
        // Runs the base loading behaviour, requests data again with the stored ids, then hides the
        // load-failure state.
        super.showLoad();
        //请求数据
        homeWorkDetailsPresenter.initData(arrangingCoursesId,studentId);
        dismissLoadFail();
    }
}
