/*
 * Loads the class notes for one course and student and shows them in a list. initRecyclerView must
 * run first: it stores the binding, turns pull-to-refresh off and attaches an adapter that starts
 * with an empty list. initData then fetches the task record, takes the lectures of the first child
 * course of the first entry, drops null entries and hands the rest to that adapter. stop()
 * unsubscribes a request that is still running.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityTheNotesBinding;
import com.rennevio.parent.home.adapter.TheNotesAdapter;
import com.rennevio.parent.home.model.Lectures;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.view.TheNotesView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TheNotesPensenter extends BasePresenter<TheNotesView> {
    // adapter上下文
   private TheNotesAdapter adapter;
    // 获取数据需要
    private Subscription mSubscription;
    /**
     * Rebuilt on each successful response, then handed to the adapter.
     */
    private List<Lectures> list;
    private Activity activity;
    private ActivityTheNotesBinding mBinding;
    public TheNotesPensenter(TheNotesView theNotesView) {
        super(theNotesView);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
    public void initRecyclerView(Activity activity, ActivityTheNotesBinding activityTheNotesBinding) {
        this.mBinding=activityTheNotesBinding;
        this.activity = activity;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activityTheNotesBinding.xRecyclerView.setPullRefreshEnabled(false);
        activityTheNotesBinding.xRecyclerView.setLayoutManager(layoutManager);
        ArrayList<Lectures> list = new ArrayList<>();
        setAdapter(activity, activityTheNotesBinding, list);
    }

    public void setAdapter(Activity activity, ActivityTheNotesBinding activityTheNotesBinding, ArrayList<Lectures> lectures) {
        // Created only once; later calls re-attach the existing adapter and ignore the lectures
        // argument.
        if (adapter == null)
            adapter = new TheNotesAdapter(activity, R.layout.item_the_notes, lectures);

        activityTheNotesBinding.xRecyclerView.setAdapter(adapter);

    }

    /**
     * 获取随堂笔记
     * @param arrangingCoursesId
     * @param studentId
     */
    public void initData(String arrangingCoursesId,String studentId) {
        Map<String,String> parms = new ArrayMap<>();
        parms.put("arrangingCoursesId",arrangingCoursesId);
        parms.put("studentId",studentId);
        // The request runs on the io scheduler and results arrive on the main thread; the
        // subscription is kept for stop().
        mSubscription= HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfo(parms).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<HomeWorkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" produce a message; any other
                        // failure leaves the list unchanged without a word.
                        if(e.getMessage() != null && e.getMessage().contains("500")){
                            ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(HomeWorkBean homeWorkBean) {
                        if(homeWorkBean.getStatus().equals("200")){
                            //获取数据讲数据传入适配器

                            list = new ArrayList();
                            // Only index 0 of context and of listChildCourse is read, so an empty
                            // list at either level throws IndexOutOfBoundsException. Null lecture
                            // entries are skipped, so two lectures with a null between them give a
                            // list of two.
                            for (int i = 0; i < homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getLectures().size(); i++) {
                            if(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getLectures().get(i)!=null){
                                list.add(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getLectures().get(i));
                            }
                            }

                            adapter.setDataList(list);

                        }
                    }
                });
    }
    @Override
    public void stop() {
        stopSubscription();
    }

    /*结束Subscription*/
    private void stopSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
