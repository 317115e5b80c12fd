/*
 * Drives a course-picking list in one of three modes chosen by tag: sign-in, leave or homework.
 * initRecyclerView stores the tag and binding and sets up the list, then setAdapter sets the title
 * and starts the request for that mode. Each request builds a new contextlist from the nested
 * response, keeping only the rows that pass that mode's filter, and hands it to the adapter or
 * shows an empty-state panel. onclickt reads the same contextlist by row position to pass course
 * and student ids to the next screen. The homework request is an Rx subscription that stop()
 * releases; the other two are enqueued Retrofit calls.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivitySignBinding;
import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.home.model.ErrorCode;
import com.rennevio.parent.home.model.woekBean;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.home.mvp.ui.activity.LeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.QiandaoActivity;
import com.rennevio.parent.home.mvp.view.SigninView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.mine.adapter.BybySinginAdapter;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.DateUtils;
import com.rennevio.parent.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigninPresenter extends BasePresenter<SigninView> {
    /**
     * Values of tag, passed into initRecyclerView; they select the request, the title and the
     * screen onclickt opens. Any other value starts no request, and clicks then do nothing.
     */
    public static final int SIGNIN = 1;
    public static final int LEAVE = 2;
    public static final int HOMEWORK = 3;
    // adapter上下文
    private BybySinginAdapter adapter;
    //数据
    ArrayList<ChildHomePageCourseBean> contextlist;
    // 获取数据需要
    private Subscription mSubscription;

    /**
     * Mode chosen by initRecyclerView and read again by onclickt on every click, so it has to stay
     * the value the list was loaded with.
     */
    private int tag;

    /**
     * Kept so the asynchronous callbacks can reach the no-data and no-network panels after a
     * response arrives.
     */
    private ActivitySignBinding mBinding;

    public SigninPresenter(SigninView signinView) {
        super(signinView);
    }

    /** 给recyclerview注册布局  */
    public void initRecyclerView(Activity activity, ActivitySignBinding activitySignBinding, int tag) {
        // Must be stored before setAdapter runs, because both the adapter and the switch there read
        // it.
        this.tag=tag;
        this.mBinding=activitySignBinding;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activitySignBinding.xRecyclerView.setPullRefreshEnabled(true);
        activitySignBinding.xRecyclerView.setLayoutManager(layoutManager);
        activitySignBinding.xRecyclerView.setRefreshProgressStyle(22);
        activitySignBinding.xRecyclerView.setLoadingMoreProgressStyle(22);
        // The listener only stops the refresh and load-more indicators after a delay; it never
        // asks for data again.
        activitySignBinding.xRecyclerView.setLoadingListener(getLoadingListener(activity,activitySignBinding.xRecyclerView));
        // Unless something has already assigned contextlist, it is still null here, so the rows
        // reach the adapter only later through setDataList in the response handlers.
        setAdapter(activity, activitySignBinding, contextlist);
    }

    /** 实例化adapter */
    public void setAdapter(Activity activity, ActivitySignBinding activitySignBinding, ArrayList<ChildHomePageCourseBean> contextlist) {
        // The adapter is built only once; later calls reuse it, along with the list and tag it was
        // built with, and only re-attach it and start the request again.
        if (adapter == null)
            adapter = new BybySinginAdapter(activity, R.layout.singin_item, contextlist,this,tag);
        activitySignBinding.xRecyclerView.setAdapter(adapter);
        activitySignBinding.xRecyclerView.setRefreshing(true);
        switch (tag) {
            case SIGNIN:
                activitySignBinding.title.setText("选择签到");

                // Sign-in and leave send identical getHomePageCourse parameters and differ only in
                // how they filter the rows.
                requestSigninCourses();
                break;
            case LEAVE:
                activitySignBinding.title.setText("选择请假");
                requestLeaveCourses();
                break;
            // Homework mode sets no title, so the layout's own title text remains.
            case HOMEWORK:
                initDataHomeWork();
                break;
            default:
                break;
        }
    }

    //进入摄像机
    private boolean showCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE; the
            // intent is only probed here and never started.
            if (intent.resolveActivity(getView().getActivity().getPackageManager()) != null) {
                return true;
            } else {
                Toast.makeText(getView().getActivity(), "没找到摄像头", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            Toast.makeText(getView().getActivity(), "没找到摄像头", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * 条目的点击跳入事件
     * @param position
     */
    public void onclickt(int position){

        // position indexes contextlist, so it must match the list last passed to
        // adapter.setDataList; every case passes arrangingCoursesId and studentId under the same
        // keys.
        Bundle bundle  = new Bundle();
        switch (tag) {
            case SIGNIN:
                // Sign-in opens QiandaoActivity only when a camera app exists; otherwise the toast
                // from showCamera is the only feedback.
                if(showCamera()){
                    bundle.putString("arrangingCoursesId",contextlist.get(position).getArrangingCoursesId());
                    bundle.putString("studentId", contextlist.get(position).getStudentId());
                    IntentUtil.gotoActivity(getView().getActivity(), QiandaoActivity.class, bundle);
                }
                break;
            case LEAVE:
                bundle.putString("arrangingCoursesId",contextlist.get(position).getArrangingCoursesId());
                bundle.putString("studentId", contextlist.get(position).getStudentId());
                // Course length in milliseconds, end minus begin: a course from 9:00 to 10:30
                // gives 5,400,000. Both dates must be non-null.
                bundle.putLong("time",contextlist.get(position).getArrangingCourses().getEndDate().getTime()-contextlist.get(position).getArrangingCourses().getBeginDate().getTime());
                IntentUtil.gotoActivity(getView().getActivity(), LeaveActivity.class, bundle);
                break;
            case HOMEWORK:
                bundle.putString("arrangingCoursesId",contextlist.get(position).getArrangingCoursesId());
                bundle.putString("studentId", contextlist.get(position).getStudentId());
                IntentUtil.gotoActivity(getView().getActivity(), HomeWorkDetailsActivity.class, bundle);
                break;
        }
    }


    /**
     * 判断是刷新还是加载更多
     */
    public XRecyclerView.LoadingListener getLoadingListener(Context context, final XRecyclerView recyclerView) {
        return new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is bound to the Looper of the thread that calls onRefresh, and
                // refreshComplete runs 3000 ms later whatever state the request is in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refreshComplete();
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.loadMoreComplete();
                        recyclerView.reset();
                    }
                }, 3000);
            }
        };
    }


    public void initDataHomeWork() {
        // A new list on each call keeps rows from an earlier request out of the result; the
        // request map is sent empty.
        contextlist = new ArrayList<>();
        Map<String,String> map = new ArrayMap<>();
        Observable<woekBean> obj = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfoList(map);
        // Work runs on the io scheduler and callbacks on the main thread; the subscription is kept
        // so stop() can unsubscribe it, and a retry overwrites it.
        mSubscription=obj.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<woekBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A message containing "500" only adds a toast; the panel logic below still runs
                // for the same error.
                if(e.getMessage() != null && e.getMessage().contains("500")){
                    ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                }
                ErrorCode errorCode = new ErrorCode();
                // The Throwable is round-tripped through the inherited gson into ErrorCode; the
                // no-network panel appears only when that yields a non-null cause, and its button
                // hides the panel and runs this request again.
                errorCode = gson.fromJson(gson.toJson(e),errorCode.getClass());
                if( errorCode!= null && errorCode.getCause() != null){
                    mBinding.nonetwork.nonetwork.setVisibility(View.VISIBLE);
                    mBinding.nonetwork.btNonetwork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBinding.nonetwork.nonetwork.setVisibility(View.GONE);
                            initDataHomeWork();
                        }
                    });
                }

            }

            @Override
            public void onNext(woekBean woekBean) {
                // Every delivered response hides the no-network panel, even one whose status is
                // not "200", which then changes nothing else.
                mBinding.nonetwork.nonetwork.setVisibility(View.GONE);
                if(woekBean.getStatus().equals("200")){
                    for (int i = 0; i < woekBean.getContext().size(); i++) {
                        for(int j = 0; j < woekBean.getContext().get(i).getListChildCourse().size(); j++){
                            // A child course qualifies when it is not absent ("0"), has teacher
                            // task status "1" and has no leave ("0"). It is then kept if its task
                            // has type "1", or otherwise if the teacher task date is still in the
                            // future. For example, a row with task type "2" and a due date
                            // tomorrow is kept, and the same row due yesterday is dropped.
                            if(woekBean.getContext().get(i).getListChildCourse().get(j).getAbsentStatus().equals("0")
                                    && woekBean.getContext().get(i).getListChildCourse().get(j).getTeacherTaskStatus().equals("1") && woekBean.getContext().get(i).getListChildCourse().get(j).getLeaveStatus().equals("0")
                                  ){
                                if(woekBean.getContext().get(i).getListChildCourse().get(j).getTask() != null  && woekBean.getContext().get(i).getListChildCourse().get(j).getTask().getTasktype().equals("1")){
                                    contextlist.add(woekBean.getContext().get(i).getListChildCourse().get(j));
                                }else if(woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getTeacherTaskDate() != null &&
                                        woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getTeacherTaskDate().getTime()> System.currentTimeMillis()){
                                    contextlist.add(woekBean.getContext().get(i).getListChildCourse().get(j));
                                }
                            }
                        }

                    }
                    // An empty result also empties the adapter and shows the no-data panel.
                    if (contextlist.size() != 0) {
                        adapter.setDataList(contextlist);
                    } else {
                        adapter.setDataList(contextlist);
                        mBinding.nodata.ivNodata.setImageResource(R.drawable.zuoye);
                        mBinding.nodata.tvNodata.setText("暂无作业需要完成");

                        mBinding.nodata.nodata.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }



    // 今天到7天后的课程中，今天待签到的课程
    public void requestSigninCourses() {
        contextlist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        Map<String, String> map = new ArrayMap<>();
        // Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded, so the
        // fifth day of the first month is written as "-1-5" before " 00:00:00".
        map.put("beginTime", calendar.get(calendar.YEAR) + "-" + (1 + calendar.get(calendar.MONTH)) + "-" + calendar.get(calendar.DATE) + " 00:00:00");
        // The window ends at the last second of the day seven days ahead, in whatever format
        // DateUtil.getFutureDate produces.
        map.put("endTime", DateUtil.getFutureDate(7)+ " 23:59:59");
        map.put("getType", "0");

        // The Call is enqueued rather than kept, so stop() does not cancel it; Retrofit on Android
        // delivers the callbacks on the main thread, which lets them touch the binding directly.
        Call<woekBean> http = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getHomePageCourse( map);
        http.enqueue(new Callback<woekBean>() {
            @Override
            public void onResponse(Call<woekBean> call, Response<woekBean> response) {
                woekBean woekBean =response.body();
                // A null body, as Retrofit gives for a non-2xx reply, or a status other than "200"
                // leaves the list and the panels unchanged.
                if (woekBean != null && woekBean.getStatus().equals("200")) {
                    for (int i = 0; i < woekBean.getContext().size(); i++) {
                        for(int j = 0; j < woekBean.getContext().get(i).getListChildCourse().size(); j++){
                            // Although the request covers seven days, only courses that begin
                            // today pass: the begin date and the current time are both formatted
                            // as yyyy-MM-dd and compared as strings. Leave, absent and sign
                            // status, and the course's own status, must all be "0".
                            if (woekBean.getContext().get(i).getListChildCourse().get(j).getLeaveStatus().equals("0")  && woekBean.getContext().get(i).getListChildCourse().get(j).getAbsentStatus().equals("0") &&
                                    woekBean.getContext().get(i).getListChildCourse().get(j).getSignStatus().equals("0") &&  DateUtils.timeStamp2Date(woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getBeginDate().getTime(),"yyyy-MM-dd").
                                    equals(DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")) && woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getStatus().equals("0")) {
                                contextlist.add(woekBean.getContext().get(i).getListChildCourse().get(j));
                            }
                        }

                    }
                    if (contextlist.size() != 0) {
                        adapter.setDataList(contextlist);
                    } else {
                        adapter.setDataList(contextlist);
                        mBinding.nodata.ivNodata.setImageResource(R.drawable.qiaodao);
                        mBinding.nodata.tvNodata.setText("暂无需要签到的课程");

                        mBinding.nodata.nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override

            public void onFailure(Call<woekBean> call, Throwable throwable) {
                // A network failure only shows a toast; the list and the refresh indicator are
                // left as they were.
                ToastUtil.showToast(getView().getActivity(),"请检查你的网络");
            }
        });
    }

    // 今天到7天后的课程中，可请假的课程
    public void requestLeaveCourses() {
        contextlist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        Map<String, String> map = new ArrayMap<>();
        // Same request window and getType as requestSigninCourses.
        map.put("beginTime", calendar.get(calendar.YEAR) + "-" + (1 + calendar.get(calendar.MONTH)) + "-" + calendar.get(calendar.DATE) + " 00:00:00");
        map.put("endTime", DateUtil.getFutureDate(7) + " 23:59:59");
        map.put("getType", "0");
        Log.i("devtag", DateUtil.getFutureDate(7));
        Call<woekBean> http = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getHomePageCourse( map);
        http.enqueue(new Callback<woekBean>() {
            @Override
            public void onResponse(Call<woekBean> call, Response<woekBean> response) {
                woekBean woekBean =response.body();
                if (woekBean != null && woekBean.getStatus().equals("200")) {
                    for (int i = 0; i < woekBean.getContext().size(); i++) {
                        for(int j = 0; j < woekBean.getContext().get(i).getListChildCourse().size(); j++){
                            // Unlike sign-in there is no same-day check, so any course in the
                            // seven-day window can be chosen if it is unsigned, has no leave, and
                            // has course status "0" and course type "0".
                            if (woekBean.getContext().get(i).getListChildCourse().get(j).getSignStatus().equals("0") &&
                                    woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getStatus().equals("0")
                                    &&woekBean.getContext().get(i).getListChildCourse().get(j).getLeaveStatus().equals("0")&&
                                    woekBean.getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getCourseType().equals("0")) {
                                contextlist.add(woekBean.getContext().get(i).getListChildCourse().get(j));
                            }
                        }
                    }
                    if (contextlist.size() != 0) {
                        adapter.setDataList(contextlist);
                    } else {
                        adapter.setDataList(contextlist);
                        mBinding.nodata.ivNodata.setImageResource(R.drawable.qingjia);
                        mBinding.nodata.tvNodata.setText("暂无需要请假的课程");
                        mBinding.nodata.nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<woekBean> call, Throwable throwable) {
                ToastUtil.showToast(getView().getActivity(),"请检查你的网络");
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        // Releases only the homework subscription; the Retrofit calls of the other two modes are
        // not held by this presenter.
        stopmSubscription();
    }

    private void stopmSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            // Cleared so that a second stop() does nothing.
            mSubscription = null;
        }
    }
}
