/*
 * Lists the family group's members and reloads them on each onResume and whenever the adapter
 * calls RefreshGroup. Each successful answer is reordered so that the current user comes first,
 * then other members with status "1", then entries with status "0". Tapping a row passes its
 * UserBean as the serializable "userbean" extra. The own row opens the personal data screen, and
 * any other row opens FamilymemberActivity. The menu text opens the QR screen for adding a member.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.mine.activity.mvp.ui.FamilymemberActivity;
import com.rennevio.parent.mine.adapter.HomeGroupListViewAdapter;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeGroupActivity extends AppCompatActivity implements HomeGroupListViewAdapter.RefreshClickListener{

    @BindView(R.id.homeGroupListView)
    ListView homeGroupListView;

    private HomeGroupListViewAdapter homeGroupListViewAdapter;
    /**
     * Created once in onCreate and refilled in place by each successful answer; the adapter and
     * the click listener read this same list, so row positions match its indices.
     */
    private List<UserBean> homeGroupBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_group);
        ButterKnife.bind(this);


        homeGroupBeanList = new ArrayList<>();


        homeGroupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's own row opens the own data; any other member's row shows that member.
                UserBean userBean = homeGroupBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userbean", userBean);
                // The own row is found by comparing its id with the userId kept in AppConst.
                if (userBean.getId().equals(AppConst.getInstance().getString("userId"))) {
                    IntentUtil.gotoActivity(HomeGroupActivity.this, HomeGroupPersonalDataActivity.class, bundle);
                } else {
                    IntentUtil.gotoActivity(HomeGroupActivity.this, FamilymemberActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means members added or changed on screens opened from here
        // appear when the user comes back.
        requestHomeGroup();
    }

    @OnClick({R.id.finishLinearLayout, R.id.caidanTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishLinearLayout:
                finish();
                break;
            case R.id.caidanTV:
                // Opens the QR screen for adding a member; the list reloads in onResume on return.
                startActivity(new Intent(getApplicationContext(), AddFamilyMemberActivity.class));
                break;
        }
    }

    private void requestHomeGroup() {
        // A status other than "200" shows a failure toast; a null body, HTTP error or transport
        // failure shows a connection toast. In those cases the old rows stay.
        Call<ResultBean<List<UserBean>>> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getFamily();
        call.enqueue(new Callback<ResultBean<List<UserBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<UserBean>>> call, Response<ResultBean<List<UserBean>>> response) {

                if (response.isSuccessful()) {
                    ResultBean<List<UserBean>> result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            List<UserBean> tempList = result.getContext();
                            // Cleared only here, where the new adapter follows at once: the shown
                            // list never changes unnoticed, and each answer replaces the rows.
                            if (homeGroupBeanList != null) {
                                homeGroupBeanList.clear();
                            }

                            // Three passes build the order. Entries that are neither the user's
                            // own, nor status "1", nor status "0" are dropped. Example: [B "0",
                            // self "1", C "1"] becomes [self, C, B].
                            for (int i = 0; i < tempList.size(); i++) {
                                if (tempList.get(i).getId().equals(AppConst.getInstance().getString("userId"))) {
                                    homeGroupBeanList.add(tempList.get(i));
                                }
                            }
                            for (int i = 0; i < tempList.size(); i++) {
                                if (tempList.get(i).getStatus().equals("1") && !tempList.get(i).getId().equals(AppConst.getInstance().getString("userId"))) {
                                    homeGroupBeanList.add(tempList.get(i));
                                }
                            }
                            for (int i = 0; i < tempList.size(); i++) {
                                if (tempList.get(i).getStatus().equals("0")) {
                                    homeGroupBeanList.add(tempList.get(i));
                                }
                            }

                            // Each answer gets a new adapter, so the refresh listener has to be
                            // set again on it.
                            homeGroupListViewAdapter = new HomeGroupListViewAdapter(getApplicationContext(), homeGroupBeanList);
                            homeGroupListView.setAdapter(homeGroupListViewAdapter);
                            homeGroupListViewAdapter.setRefreshClickListener(HomeGroupActivity.this);
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "获取数据失败");
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "检查网络连接");
                    }

                } else {
                    ToastUtil.showToast(getApplicationContext(), "检查网络连接");
                }
            }


            @Override
            public void onFailure(Call<ResultBean<List<UserBean>>> call, Throwable t) {
                ToastUtil.showToast(getApplicationContext(), "检查网络连接");
            }
        });
    }

    /**
     * Called by the adapter through RefreshClickListener; it reruns the same request, which
     * rebuilds the rows.
     */
    @Override
    public void RefreshGroup() {
        requestHomeGroup();
    }
}
