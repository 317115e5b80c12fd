/*
 * Lists the user's children from the server and gates the add-child screen on the user having
 * family data. onCreate registers with EventBus and loads both the child list and the family list.
 * The child-list response fills the list or shows a placeholder, and also saves the whole body as
 * JSON under "byby" in preferences. The family response sets tag, which the menu click checks
 * before opening the add screen. An EventBus event with flag 8004 reloads the children. A hint
 * overlay with an animation is shown until the user taps it once, which is remembered under
 * "hebing".
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.home.model.BybyBean;
import com.rennevio.parent.mine.adapter.Family_baby_adapter;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyBabyActivity extends AppCompatActivity {

    @BindView(R.id.familyBabyListView)
    ListView familyBabyListView;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Becomes true once the family request returns a non-empty list; until then, or if it fails,
     * the add button only shows a prompt.
     */
    private boolean tag = false;

    @BindView(R.id.rl_he)
    RelativeLayout relativeLayout;
    @BindView(R.id.im_shou)
    ImageView imageView;

    private Gson gson;
    /**
     * Whether the hint overlay was already dismissed on an earlier visit.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_baby);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy so the bus holds no reference to a finished
        // activity.
        EventBus.getDefault().register(this);
        gson = new Gson();
        initView();
        initData();
        getFamily();

        flag = SpUtil.getBoolean(getApplicationContext(), "hebing", false);
        if (flag) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            // Kept in a field so the overlay's click handler can cancel the animation.
            translateAnimation = AnimationUtils
                    .loadAnimation(this, R.anim.translate_anim);
            imageView.startAnimation(translateAnimation);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relativeLayout.setVisibility(View.GONE);
                    // Persisting the flag keeps the overlay hidden on later launches.
                    SpUtil.putBoolean(getApplicationContext(), "hebing", true);
                    translateAnimation.cancel();
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only flag 8004 reloads the child list, and any other flag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(EventBusBean event) {
        if (event.getFlag() == 8004) {
            initData();
        }
    }

    private void initView() {

    }

    public void getFamily() {
        Call<ResultBean<List<UserBean>>> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getFamily();
        call.enqueue(new Callback<ResultBean<List<UserBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<UserBean>>> call, Response<ResultBean<List<UserBean>>> response) {
                if (response.isSuccessful()) {
                    ResultBean<List<UserBean>> result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            // tag is only ever set to true here and is never reset, so a later
                            // empty result does not lock the button again.
                            if (result.getContext() != null && result.getContext().size() != 0) {

                                tag = true;

                            }
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<ResultBean<List<UserBean>>> call, Throwable t) {
            }
        });
    }

    private void initData() {
        requestBabyList();
    }


    /**
     * Fetches the children, caches the raw body as JSON, then shows the list or the placeholder.
     */
    private void requestBabyList() {
        Call<ResultBean<List<FamilyBabyBean>>> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getListChildInfo();
        call.enqueue(new Callback<ResultBean<List<FamilyBabyBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<FamilyBabyBean>>> call, Response<ResultBean<List<FamilyBabyBean>>> response) {
                if (response.isSuccessful()) {

                    ResultBean<List<FamilyBabyBean>> result = response.body();
                    BybyBean bybyBean = new BybyBean();
                    // Serializes the body and parses it back as BybyBean before the null check;
                    // with a null body Gson gives "null", so that text is what gets stored.
                    bybyBean = gson.fromJson(gson.toJson(response.body()), BybyBean.class);
                    SpUtil.putString(getApplicationContext(), "byby", gson.toJson(bybyBean));
                    if (result != null) {
                        // Only a non-200 status or a null list shows the "暂无孩子" placeholder; an
                        // empty list takes the adapter branch.
                        if (result.getStatus().equals("200") && result.getContext() != null) {
                            nodata.setVisibility(View.GONE);
                            // Each reload installs a new adapter over the fresh result.
                            familyBabyListView.setAdapter(new Family_baby_adapter(getApplicationContext(), result.getContext()));
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                            iv_nodata.setImageResource(R.drawable.bao);
                            tv_nodata.setText("暂无孩子");
                        }

                    } else {
                        ToastUtil.showToast(getApplicationContext(), "获取宝宝数据出错");
                    }

                } else {
                    ToastUtil.showToast(getApplicationContext(), "获取宝宝数据出错");
                }

            }

            // A network failure leaves the current list or placeholder unchanged, with no message.
            @Override
            public void onFailure(Call<ResultBean<List<FamilyBabyBean>>> call, Throwable t) {

            }

        });
    }

    @OnClick({R.id.finishLinearLayout, R.id.caidanTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishLinearLayout:
                finish();
                break;
            case R.id.caidanTV:
                // tag depends on the asynchronous family request, so a tap before it returns gets
                // the prompt.
                if (tag) {
                    startActivity(new Intent(this.getApplicationContext(), AddBabyActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请先完善个人资料");
                }

                break;

        }
    }

    AnimationDrawable loadAnimation = null;
    /**
     * Assigned only when the hint overlay is shown; otherwise it stays null.
     */
    private Animation translateAnimation = null;
}
