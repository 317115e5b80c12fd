/*
 * Shows the signed-in user's name, phone and avatar on a profile tab, and opens one of five detail
 * screens from its rows. Profile data comes from ACache: the avatar URL prefers a cached userBean
 * over loginBean, while name and phone come only from loginBean. When neither is cached, it logs
 * in again with the user name and password saved in AppConst, caches the returned LoginBean and
 * fills the views from the response. An EventBus event with flag 8001, delivered on the main
 * thread, re-runs the same view setup.
 */
package com.rennevio.parent.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.mine.activity.mvp.ui.SettingsActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.LoginData;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.ui_activity.mine.PersonalDataActivity;
import com.rennevio.parent.ui_activity.mine.baby.FamilyBabyActivity;
import com.rennevio.parent.ui_activity.mine.homegroup.HomeGroupActivity;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.widget.view.view2.CircleImageView;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdFragment extends Fragment {

    /**
     * Inflated once and kept for the life of the fragment instance, so a recreated view reuses the
     * same layout and widgets.
     */
    private View mRootView;
    @BindView(R.id.circlePic)
    CircleImageView circlePic;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_phone)
    TextView phone;

    /**
     * Set in onCreateView; initView and the login callback both read or write it, so neither may
     * run before the first onCreateView.
     */
    ACache mCache;

    public static ThirdFragment newInstance() {
        return newInstance(null);
    }

    public static ThirdFragment newInstance(Bundle bundle) {
        ThirdFragment fragment = new ThirdFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.third_fragment, container, false);
        }
        // A reused root may still be attached to the previous container, and a View cannot have
        // two parents, so adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Rebinds the three view fields and the row click listeners to the root on every view
        // creation, including when the root is reused.
        ButterKnife.bind(this, mRootView);
        mCache = ACache.get(getActivity());
        // the view may be recreated while the fragment is still registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans any number of view recreations and ends only here, which is why
        // onCreateView checks isRegistered before registering.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(EventBusBean event) {
        // Events with any other flag are ignored.
        if (event.getFlag() == 8001) {
            initView();
        }
    }

    private void initView() {
        String imgUrl = "";
        UserBean userBean = (UserBean) mCache.getAsObject("userBean");
        LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");
        // Example: userBean cached gives its avatar URL; only loginBean cached gives loginBean's
        // URL; neither cached starts a fresh login.
        if (userBean == null) {
            if (loginBean == null) {
                String userName = AppConst.getInstance().getString("userName", "");
                String pwd = AppConst.getInstance().getString("pwd", "");
                // The request is asynchronous, so the views are filled in its callback, not here.
                loginHttpRequest(userName, pwd);
                try {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("user_" + loginBean.getId(), loginBean.getName(), Uri.parse(loginBean.getImgUrl())));
                } catch (Exception e) {
                }
            }else {
                imgUrl = loginBean.getImgUrl();
            }
        } else {
            imgUrl = userBean.getImgUrl();
        }

        // Name, phone and avatar are shown only when loginBean is cached; a cached userBean alone
        // sets imgUrl but updates no view.
        if (loginBean != null){
            try {
                // Any exception while building or sending the RongIM user info is swallowed so
                // that the views below are still filled.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("user_" + loginBean.getId(), loginBean.getName(), Uri.parse(loginBean.getImgUrl())));
            } catch (Exception e) {
            }
            name.setText(loginBean.getName());
            phone.setText("手机:" + loginBean.getPhone());
            // The avatar is scaled to 100 by 75 and center-cropped, and the same drawable is shown
            // while it loads and if it fails.
            Picasso.with(getActivity()).load(imgUrl)
                    .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                    .error(R.drawable.gerenziliao_touxiang_weidenglu)
                    .resize(100, 75).centerCrop().into(circlePic);
        }

    }

    /**
     * The ids here must match the five listeners wired in the binding class; each row opens one
     * activity.
     */
    @OnClick({R.id.personalDataReLay,R.id.familyBabyReaLay,R.id.homeGroupRealay,R.id.rl_learninginstitution,R.id.settingRealay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personalDataReLay:
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
                break;
            case R.id.homeGroupRealay:
                startActivity(new Intent(getActivity(), HomeGroupActivity.class));
                break;
            case R.id.familyBabyReaLay:
                startActivity(new Intent(getActivity(), FamilyBabyActivity.class));
                break;
            case R.id.rl_learninginstitution:
                startActivity(new Intent(getActivity(), LearningInstitutionActivity.class));
                break;
            case R.id.settingRealay:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            default:
                break;
        }
    }



    public void loginHttpRequest(String userName, String pwd) {
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the views can be
        // set directly. Their context is the root view's: the fragment may be detached by then.
        Call<ResultBean<LoginBean>> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getLoginResult(new LoginData(userName, pwd));
        call.enqueue(new Callback<ResultBean<LoginBean>>() {
            @Override
            public void onResponse(Call<ResultBean<LoginBean>> call, Response<ResultBean<LoginBean>> response) {
                // Non-2xx responses and bodies whose status is not "200" are dropped without a
                // message.
                if (response.isSuccessful()) {
                    ResultBean<LoginBean> result = response.body();
                    if (result != null && result.getStatus().equals("200")) {
                        AppConst.getInstance().putString("token", result.getContext().getToken());
                        AppConst.getInstance().putString("userId", result.getContext().getId());

                        // Once loginBean is cached, later initView calls take the cached branch
                        // and do not log in again.
                        mCache.put("loginBean", result.getContext());
                        // Stores the response body's string form under its own key, separate from
                        // the LoginBean object.
                        mCache.put("usermodel", response.body().toString());

                        name.setText(result.getContext().getName());
                        phone.setText("手机:" + result.getContext().getPhone());
                        Picasso.with(mRootView.getContext()).load(result.getContext().getImgUrl())
                                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                                .error(R.drawable.gerenziliao_touxiang_weidenglu)
                                .resize(100, 75).centerCrop().into(circlePic);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean<LoginBean>> call, Throwable t) {
                // Only a transport failure shows the network toast; rejected logins are silent.
                ToastUtil.showToast(mRootView.getContext(), "请检查网络连接");
            }
        });
    }
}
