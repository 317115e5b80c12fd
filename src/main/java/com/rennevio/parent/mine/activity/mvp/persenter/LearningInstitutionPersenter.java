/*
 * Loads the user's institution list. initRecyclerView configures the RecyclerView and calls
 * setAdapter, which attaches one reused adapter and starts requestData. A reply with status "200"
 * is reordered so followed institutions come first, marked with flag1 and flag2, and handed to the
 * adapter; an empty reply also shows the no-data panel. stop cancels the pending request.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityLearningInstitutionBinding;
import com.rennevio.parent.mine.activity.mvp.model.LearningInstitution;
import com.rennevio.parent.mine.activity.mvp.view.LearningInstitutionView;
import com.rennevio.parent.mine.adapter.LearningInstitutionAdapter;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearningInstitutionPersenter extends BasePresenter<LearningInstitutionView> {

    private LearningInstitutionAdapter adapter;
    private ActivityLearningInstitutionBinding mBinding;

    public LearningInstitutionPersenter(LearningInstitutionView learningInstitutionView) {
        super(learningInstitutionView);

    }

    public void initRecyclerView(Activity activity, ActivityLearningInstitutionBinding binding) {

        this.mBinding = binding;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        // Pull-to-refresh is off, so the only load is the one setAdapter starts.
        binding.xRecyclerView.setPullRefreshEnabled(false);
        binding.xRecyclerView.setLayoutManager(layoutManager);
        ArrayList<LearningInstitution.ContextBean> list = new ArrayList<>();
        this.setAdapter(activity, binding, list);
    }


    public void setAdapter(Activity activity, ActivityLearningInstitutionBinding binding, ArrayList<LearningInstitution.ContextBean> list) {
        // The adapter is created once and kept; later calls reattach it and request again, and
        // list is used only on the first call.
        if (adapter == null) {
            adapter = new LearningInstitutionAdapter(activity, R.layout.item_learning_institution, list);
        }
        binding.xRecyclerView.setAdapter(adapter);

        this.requestData();
    }

    @Override
    public void resume() {

    }
    @Override
    public void pause() {

    }
    /**
     * 获取机构列表数据
     */
    private Subscription subscription;

    public void requestData() {

        Map<String, String> map = new HashMap<>();

        subscription = HttpRequest.getHttpRequest().getApiService(MineApiService.class).getShopList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LearningInstitution>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // A message containing "500" shows the busy toast; any other failure shows the
                // check-network toast.
                if(e.getMessage() != null && e.getMessage().contains("500")){
                    ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                }else {
                    ToastUtil.showToast(getView().getActivity(), "请检查网络");
                }
            }
            @Override
            public void onNext(LearningInstitution learningInstitution) {

                if (learningInstitution.getStatus().equals("200")) {
                    // Counts non-followed entries seen, so only the first of them gets flag2.
                    int number = 0;

                    List<LearningInstitution.ContextBean> list = new ArrayList<>();
                    // A missing or empty context shows the no-data panel, yet the steps below
                    // still append one placeholder entry.
                    if (learningInstitution.getContext()==null || learningInstitution.getContext().size() == 0) {
                        mBinding.nodata.nodata.setVisibility(View.VISIBLE);
                        mBinding.nodata.ivNodata.setImageResource(R.drawable.bao);
                        mBinding.nodata.tvNodata.setText("暂无机构");

                    }else {
                        mBinding.nodata.nodata.setVisibility(View.GONE);
                        for (int i = 0; i < learningInstitution.getContext().size(); i++) {

                            // Followed entries are inserted at index 0, so they come first but in
                            // reverse order. For example, [X unfollowed, Y followed, Z unfollowed]
                            // gives [Y, X, Z], with flag2 on X and then flag1 on Y.
                            if (learningInstitution.getContext().get(i).getFollowStatus().equals("1")) {
                                list.add(0, learningInstitution.getContext().get(i));
                            } else {
                                if (number == 0) {
                                    LearningInstitution.ContextBean contextBean = learningInstitution.getContext().get(i);
                                    contextBean.setFlag2(true);
                                    list.add(contextBean);
                                    number++;
                                } else {
                                    list.add(learningInstitution.getContext().get(i));
                                }

                            }
                        }
                    }

                    if (!list.isEmpty()) {
                        list.get(0).setFlag1(true);
                    }

                    boolean flag = false;

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isFlag2()) {
                            flag = true;
                        }
                    }

                    // When no entry carries flag2, as with an all-followed or empty reply, a blank
                    // ContextBean with flag2 is appended, so every status-200 reply hands the
                    // adapter at least one entry.
                    if (flag) {

                    } else {
                        LearningInstitution.ContextBean contextBean = new LearningInstitution.ContextBean();
                        contextBean.setFlag2(true);
                        list.add(contextBean);
                    }

                    adapter.addDataList(list);
                }
            }
        });
    }


    @Override
    public void stop() {
        stopsubscription();
    }
    /**
     * Nulling the field makes a second call do nothing.
     */
    void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
