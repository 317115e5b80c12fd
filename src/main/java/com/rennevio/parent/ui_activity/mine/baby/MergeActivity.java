/*
 * Lets the parent pick another child to merge the child given by the "id" intent extra into. On
 * create it fetches the family's child list asynchronously, removes the entry whose student id
 * equals id, and shows the rest in a list. Tapping a row marks it checked with setChick, unmarks
 * the others and records its student id as toId. Confirm sends a MergeBean(id, toId) request. On a
 * body status of "200" it posts an EventBusBean with code 8004, closes the screen and shows a
 * success toast.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.mine.adapter.MergeCourseCheckListAdapter;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.MergeBean;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MergeActivity extends AppCompatActivity {


    @BindView(R.id.mListView)
    ListView mListView;
    /**
     * Student id of the tapped row, which is the merge target; it stays null until a row is
     * tapped, and confirm checks it before sending.
     */
    String toId;
    /**
     * Id of the child being merged, read from the "id" intent extra; it hides that child from the
     * list and is the first MergeBean argument.
     */
    String id;
    List<FamilyBabyBean> familyBabyList;
    MergeCourseCheckListAdapter mergeCourseCheckListAdapter;
    /**
     * Position of the picked row in familyBabyList, set together with toId.
     */
    int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this);
        // enqueue only queues the call; Retrofit on Android delivers its callback on the main
        // thread after onCreate returns, so id below is already set when onResponse filters on it.
        requestBabyList(); 
        id = getIntent().getStringExtra("id");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after requestBabyList has set the adapter, so familyBabyList is
                // filled here. The loop keeps a single checked row: tapping position 2 of 4 sets
                // chick true on index 2 and false on 0, 1 and 3.
                for (int i = 0; i < familyBabyList.size(); i++) {
                    if (i == position) {
                        familyBabyList.get(i).setChick(true);
                        toId =  familyBabyList.get(i).getStudent().getId();
                        index  = i;
                    }else{
                        familyBabyList.get(i).setChick(false);
                    }
                }
                // The adapter holds this same list object, so a redraw is enough to show the
                // changed check marks.
                mergeCourseCheckListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.finishLinearLayout, R.id.confirmBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishLinearLayout:
                finish();
                break;
            case R.id.confirmBtn:
                // With no row tapped toId is null, so confirm only shows a prompt and sends
                // nothing.
                if (TextUtils.isEmpty(toId)){
                    ToastUtil.showToast(this,"请选择宝宝");
                }else {
                    mergeStudent(id,toId);
                }
                break;
        }
    }

    private void requestBabyList() {
        Call<ResultBean<List<FamilyBabyBean>>> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getListChildInfo();
        call.enqueue(new Callback<ResultBean<List<FamilyBabyBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<FamilyBabyBean>>> call, Response<ResultBean<List<FamilyBabyBean>>> response) {

                if (response.isSuccessful()) {
                    ResultBean<List<FamilyBabyBean>> result = response.body();
                    if (result != null) {
                        // A status other than "200" leaves the list as it was and shows no
                        // message.
                        if (result.getStatus().equals("200")) {
                            familyBabyList = new ArrayList<>();
                            familyBabyList = result.getContext();
                            // Removes the entry whose student id matches id, so the source child
                            // is not offered as its own merge target.
                            for (int i = 0; i < familyBabyList.size(); i++) {
                                if (familyBabyList.get(i).getStudent().getId().equals(id)){
                                    familyBabyList.remove(i);
                                }
                            }
                            // A new adapter is made for each answer and bound to the list just
                            // received.
                            mergeCourseCheckListAdapter = new MergeCourseCheckListAdapter(getApplicationContext(),familyBabyList);
                            mListView.setAdapter(mergeCourseCheckListAdapter);
                            mergeCourseCheckListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(MergeActivity.this, "获取宝宝数据出错");
                    }

                } else {
                    ToastUtil.showToast(MergeActivity.this, "获取宝宝数据出错");
                }
            }

            @Override
            public void onFailure(Call<ResultBean<List<FamilyBabyBean>>> call, Throwable t) {
                ToastUtil.showToast(MergeActivity.this, "获取宝宝数据出错");
            }
        });
    }

    /**
     * The parameters hide the fields of the same name; onClick passes those fields. Only a body
     * status of "200" counts as success; any other status shows the server's message, and an empty
     * body, HTTP error or transport failure shows a network prompt.
     */
    private void mergeStudent(String id,String toId) {
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).mergeStudent(new MergeBean(id,toId));
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            // The event with code 8004 goes out on the default bus before finish,
                            // so subscribers on other screens can react to the merge.
                            EventBus.getDefault().post(new EventBusBean<>(8004));
                            finish();
                            ToastUtil.showToast(MergeActivity.this, "合并宝宝课程成功");
                        }else{
                            ToastUtil.showToast(MergeActivity.this, result.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(MergeActivity.this, "请检查网络设置");
                    }

                } else {
                    ToastUtil.showToast(MergeActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast(MergeActivity.this, "请检查网络设置");
            }
        });
    }
}
