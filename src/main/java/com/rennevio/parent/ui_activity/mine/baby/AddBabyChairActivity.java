/*
 * Shows the family members fetched from the server as a single-choice list and returns the chosen
 * member's phone and relationship label to the caller. onCreate reads the caller's userType and
 * userPhone extras and then starts getFamily. When the response arrives, the member matching both
 * values is preselected, or the first member if none match, and the adapter is attached. userPhone
 * and name are written by the response and by item clicks. The confirm click reads them and sends
 * them back with result code 103.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.mine.adapter.StudyChargeCheckListAdapter;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBabyChairActivity extends AppCompatActivity {

    @BindView(R.id.lv_multipleChoice)
    ListView lv_multipleChoice;
    StudyChargeCheckListAdapter studyChargeCheckListAdapter;
    private List<UserBean> addBabyChairBeanList;
    int index;
    /**
     * Defaults kept only when the intent carries no extras; otherwise onCreate overwrites both,
     * possibly with null if a key is absent.
     */
    private String userType = "10000000000000000";
    String userPhone = "1000000000000000000000000000";
    String name;
    /**
     * Relationship labels indexed by a member's type parsed as an integer, e.g. type "2" gives
     * nameArray[2], the third label.
     */
    String nameArray[] = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "阿姨", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby_chair);
        ButterKnife.bind(this);
        // getExtras() returns null when the activity is started without extras, so getString
        // throws; the empty catch then keeps the defaults.
        try {
            Bundle bundle = getIntent().getExtras();
            userType = bundle.getString("userType");
            userPhone = bundle.getString("userPhone");
        } catch (Exception e) {

        }
        // The request is asynchronous, so the list stays without an adapter or items until
        // onResponse sets them.
        getFamily();


        lv_multipleChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves exactly the clicked row checked and copies its phone; name changes only
                // when that member has a type, so otherwise it keeps the previous label.
                for (int i = 0; i < addBabyChairBeanList.size(); i++) {
                    if (i == position) {
                        addBabyChairBeanList.get(i).setChick(true);
                        userPhone = addBabyChairBeanList.get(i).getPhone();
                        if (addBabyChairBeanList.get(i).getType() != null) {
                            name = nameArray[Integer.parseInt(addBabyChairBeanList.get(i).getType())];
                        }

                    } else {
                        addBabyChairBeanList.get(i).setChick(false);
                    }
                }
                // Redraws the rows so the moved check mark shows.
                studyChargeCheckListAdapter.notifyDataSetChanged();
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
                Intent data = new Intent();
                data.putExtra("userPhone", userPhone);
                data.putExtra("name", name);
                // The caller must match result code 103. name is null until a member with a type
                // is chosen or preselected.
                setResult(103, data);
                Log.e("************", userPhone + name);
                finish();
                break;
        }
    }

    /**
     * Loads the family list, keeps only status "1" members, marks the preselected one and installs
     * a fresh adapter on each successful response.
     */
    public void getFamily() {
        Call<ResultBean<List<UserBean>>> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getFamily();
        call.enqueue(new Callback<ResultBean<List<UserBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<UserBean>>> call, Response<ResultBean<List<UserBean>>> response) {
                if (response.isSuccessful()) {
                    ResultBean<List<UserBean>> result = response.body();
                    if (result != null) {
                        // The body's own status must be "200"; an HTTP success with another status
                        // lands in the "." toast branch.
                        if (result.getStatus().equals("200")) {

                            addBabyChairBeanList = new ArrayList<UserBean>();
                            for (int i = 0; i < result.getContext().size(); i++) {
                                if (result.getContext().get(i).getStatus().equals("1")) {
                                    // A member is preselected only if both its type and phone
                                    // equal the values from the extras; every such match is
                                    // checked, and name comes from the last one.
                                    if (result.getContext().get(i).getType().equals(userType) && result.getContext().get(i).getPhone().equals(userPhone)) {
                                        result.getContext().get(i).setChick(true);
                                        name = nameArray[Integer.parseInt(result.getContext().get(i).getType())];
                                        addBabyChairBeanList.add(result.getContext().get(i));
                                    } else {
                                        addBabyChairBeanList.add(result.getContext().get(i));
                                    }
                                }
                            }
                            // Scans for any checked member to decide whether the fallback below
                            // must run.
                            boolean flag = false;
                            for (int i = 0; i < addBabyChairBeanList.size(); i++) {
                                if (addBabyChairBeanList.get(i).isChick()) {
                                    flag = true;
                                }
                            }

                            // nothing preselected: select the first member
                            if (!flag && !addBabyChairBeanList.isEmpty()) {
                                addBabyChairBeanList.get(0).setChick(true);
                                // The fallback also sets userPhone, so confirming without touching
                                // the list returns the first member's phone and label.
                                name = nameArray[Integer.parseInt(addBabyChairBeanList.get(0).getType())];
                                userPhone = addBabyChairBeanList.get(0).getPhone();
                            }

                            // Each successful response builds a new adapter over the new list,
                            // replacing any earlier one.
                            studyChargeCheckListAdapter = new StudyChargeCheckListAdapter(getApplicationContext(), addBabyChairBeanList);
                            lv_multipleChoice.setAdapter(studyChargeCheckListAdapter);
                        } else {
                            ToastUtil.showToast(AddBabyChairActivity.this, "获取数据失败.");
                        }

                    } else {
                        // Two dots mark a null body or an HTTP error, one dot a non-200 status,
                        // and none a network failure.
                        ToastUtil.showToast(AddBabyChairActivity.this, "获取数据失败..");
                    }

                } else {
                    ToastUtil.showToast(AddBabyChairActivity.this, "获取数据失败..");
                }

            }

            @Override
            public void onFailure(Call<ResultBean<List<UserBean>>> call, Throwable t) {
                ToastUtil.showToast(AddBabyChairActivity.this, "获取数据失败");
            }
        });
    }

}
