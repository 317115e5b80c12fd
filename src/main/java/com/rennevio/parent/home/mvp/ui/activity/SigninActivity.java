/*
 * Screen that lists courses for one of three modes (sign-in, leave or homework), chosen by the
 * numeric "tag" extra. getExtras parses the tag, getPresenter creates the presenter lazily, and
 * doAction hands the binding and tag to it to build the list. doAction uses both mPresenter and
 * tag, so getPresenter and getExtras must already have run. Afterwards, event-bus events with flag
 * 8002 make the presenter re-request data for the current mode.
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
import com.rennevio.parent.databinding.ActivitySignBinding;
import com.rennevio.parent.home.mvp.persenter.SigninPresenter;
import com.rennevio.parent.home.mvp.view.SigninView;

public class SigninActivity extends BaseActivity implements SigninView {

    private ActivitySignBinding mBinding;
    private SigninPresenter mPresenter;
    /**
     * Mode picked from the extras; it is compared against SIGNIN, LEAVE and HOMEWORK in onEventBus
     * and passed to the presenter in doAction.
     */
    private int tag;
    public static final int SIGNIN=1;
    public static final int LEAVE=2;
    public static final int HOMEWORK=3;

    @Override
    protected int getLayoutResID() {return R.layout.activity_sign;}

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            // The binding is built only once; later calls return the same instance, so the content
            // view is set a single time.
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // The presenter gets the tag so the list it builds matches the mode, for example tag 2 for
        // LEAVE.
        mPresenter.initRecyclerView(this,mBinding,tag);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}});
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}
        });
    }

    void initData() {}

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) { mPresenter = new SigninPresenter(this);}
        return mPresenter;
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // The extra is a string that is parsed to an int, so "3" becomes HOMEWORK. A missing or
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        tag=Integer.valueOf(extras.getString("tag"));
    }

    @Override
    public void onEventBus(EventBusBean event) {
        super.onEventBus(event);
        if (event.getFlag()== 8002){
            // A tag outside 1 to 3 matches no case, so the event is ignored.
            switch (tag){
                case SIGNIN:
                    mPresenter.requestSigninCourses();
                    break;
                case LEAVE:
                    mPresenter.requestLeaveCourses();
                    break;
                case HOMEWORK:
                    mPresenter.initDataHomeWork();
                    break;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
