/*
 * Shows the parent's home screen: a course calendar with day markers, the course list for the
 * selected day, and buttons for homework, adding a child, QR scanning and choosing an institution.
 * Creating the view loads three things: the child list, the count of pending homework and the
 * courses of the calendar's current range. Month changes, EventBus events, pull-to-refresh and
 * resuming after more than ten minutes load them again. Range answers fill the shared
 * listChildCourse, which getThatVeryDay turns into an hour-by-hour list for one day and initDataW
 * turns into calendar events. TagTime holds the start of the newest requested range, so answers
 * for any other range are not drawn. The first range answer after each view creation is stored in
 * SpUtil and drawn from there before the network answers the next time.
 */
package com.rennevio.parent.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.home.adapter.workAdapter;
import com.rennevio.parent.home.model.BybyBean;
import com.rennevio.parent.home.model.HomePrompt;
import com.rennevio.parent.home.model.woekBean;
import com.rennevio.parent.home.mvp.ui.activity.OperationActivity;
import com.rennevio.parent.home.mvp.ui.activity.QRCodeScanActivity;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.permission.PermissionFail;
import com.rennevio.parent.permission.PermissionSuccess;
import com.rennevio.parent.permission.PermissionUtil;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.ui_activity.mine.baby.AddBabyActivity;
import com.rennevio.parent.util.BybyImurl;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.view.CalendarLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstFragment extends Fragment implements View.OnClickListener, CalendarLayout.onMonthChangeListener,
        CalendarLayout.onDateChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the shown range (getStart, getEnd), the selected day (getShowDate) and the event
     * markers set by initDataW.
     */
    private CalendarLayout calendarLayout;
    private RecyclerView recyclerView;
    /**
     * Placeholder shown instead of recyclerView when the day or the range has no courses.
     */
    private RelativeLayout relativeLayout;
    /**
     * Kept across onCreateView calls so the inflated tree and its bindings are reused rather than
     * rebuilt.
     */
    private View mRootView;
    /**
     * Its background switches to a badge icon when the pending-homework count is above zero;
     * clicking it passes that count on.
     */
    private ImageButton gotoTalkImgBtnt;
    private LinearLayout noBabyLayout, noCourseLayout, selectCourseLayout;
    private ImageView headImage;
    private LinearLayout scanLayout;
    private workAdapter mworkAdapter;
    /**
     * Scratch list refilled by each homework answer; it exists only to count pending homework.
     */
    private ArrayList<ChildHomePageCourseBean> contextlists = new ArrayList<>();
    List<woekBean.ContextBean> contextlist;
    /**
     * listChildCourse is the latest range (or cached) course list, read by getThatVeryDay; listday
     * is that method's result for a single day.
     */
    List<ChildHomePageCourseBean> listChildCourse, listday;
    /**
     * Count of pending homework found by the last initDataHomeWork response. It is reset to 0
     * before each request and before each count.
     */
    private int n = 0;
    private List<String> list = new ArrayList<>();
    /**
     * Time of view creation, of the last pause or of the last stale-data reload; onResume compares
     * against it.
     */
    private long lastLoginMillis;
    private ArrayList<HomePrompt> mDatas;
    /**
     * date and id hold the day and student of the previous entry seen by initDataW. They are never
     * reset, so the first entry of a new pass is compared with the last entry of the pass before.
     */
    private String date = "1";
    private String id = "0";
    /**
     * Produces the yyyy-MM-dd text that is compared with the calendar's shown date and with the
     * carried-over date field.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private boolean flag = true;
    private Handler handler;
    private Gson gson;
    /**
     * True from view creation until the first range answer arrives. While it is true, getCache may
     * draw stored courses and that first answer is written to the store.
     */
    private boolean cacheTag;
    /**
     * The range request in flight; a newer range request cancels it.
     */
    Call<woekBean> rangeCall;
    /**
     * Start of the most recently requested range. Range and cache results are drawn only when
     * their start string equals it.
     */
    private String TagTime = "00";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root; only the first call inflates it.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.first_fragment, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Creation counts as a fresh load, so onResume does not reload everything straight away.
        lastLoginMillis = System.currentTimeMillis();
        ButterKnife.bind(this, mRootView);
        // the view may be created again while the fragment is still registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The child-list answer arrives later on the main thread, so gson, assigned two lines
        // down, is already set when its callback runs.
        requestBabyList();
        handler = new Handler();
        gson = new Gson();
        // handler, gson and cacheTag must be set before initData: its range request clears the
        // handler, parses the cache with gson and reads cacheTag.
        cacheTag = true;
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole screen only after more than 600000 ms (ten minutes) away. For example,
        // returning after five minutes refreshes just the homework count.
        if (System.currentTimeMillis() - lastLoginMillis > 10 * 60 * 1000) {
            lastLoginMillis = System.currentTimeMillis();
            initData();
        }
        // The homework count is requested on every resume, even when nothing else reloads.
        initDataHomeWork();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen starts the ten-minute window checked in onResume.
        lastLoginMillis = System.currentTimeMillis();
    }

    private void initView() {
        relativeLayout = mRootView.findViewById(R.id.rl_nomoer);
        calendarLayout = mRootView.findViewById(R.id.calendarlayout);
        gotoTalkImgBtnt = mRootView.findViewById(R.id.gotoTalkImgBtnt);
        recyclerView = mRootView.findViewById(R.id.recyclerview);
        noBabyLayout = mRootView.findViewById(R.id.ll_nobyby);
        headImage = mRootView.findViewById(R.id.im_head);
        scanLayout = mRootView.findViewById(R.id.ll_saoma);
        selectCourseLayout = mRootView.findViewById(R.id.ll_xuanke);
        selectCourseLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        noCourseLayout = mRootView.findViewById(R.id.ll_nukecheng);
        // A vertical list with change animations turned off, so replacing the adapter does not
        // cross-fade its rows.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        gotoTalkImgBtnt.setOnClickListener(this);
        // This fragment receives the calendar's month and date changes; see onMonthChange and
        // onDateChange.
        calendarLayout.setOnMonthChangeListener(this);
        calendarLayout.setOnDateChangeListener(this);
    }

    /**
     * Runs on the main thread because it touches views. Flags 8005 and 8002 reload the screen
     * data; 8004 also reloads the child list. Any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(EventBusBean event) {
        if (event.getFlag() == 8005) {
            initData();
        } else if (event.getFlag() == 8002) {
            initData();
        } else if (event.getFlag() == 8004) {
            initData();
            requestBabyList();
        }
    }

    /**
     * Refreshes the homework count first, then sets TagTime to the calendar's current start.
     * Setting TagTime before the range request lets that request's answer and its cached copy pass
     * the TagTime check.
     */
    private void initData() {
        initDataHomeWork();
        Calendar calendar = Calendar.getInstance();
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        TagTime = calendarLayout.getStart().toString();
        requestBabyList(calendarLayout.getStart().toString(), calendarLayout.getEnd().toString());
    }

    private void setCurrentSelectDate(int year, int month, int day) {
    }

    /**
     * Loads the family's children. The answer is stored as "byby" in SpUtil by turning it into
     * BybyBean through a JSON round trip. It also decides which empty-state layout shows.
     */
    private void requestBabyList() {
        Call<ResultBean<List<FamilyBabyBean>>> call = HttpRequest.getHttpRequest()
                .getApiService(BabyHttpRequestService.class).getListChildInfo();
        call.enqueue(new Callback<ResultBean<List<FamilyBabyBean>>>() {
            @Override
            public void onResponse(Call<ResultBean<List<FamilyBabyBean>>> call,
                                   Response<ResultBean<List<FamilyBabyBean>>> response) {

                if (response.isSuccessful()) {
                    boolean flag = false;
                    ResultBean<List<FamilyBabyBean>> result = response.body();
                    // Any failure while converting or storing is swallowed, so the layout handling
                    // below still runs.
                    try {
                        BybyBean bybyBean = new BybyBean();
                        bybyBean = gson.fromJson(gson.toJson(response.body()), BybyBean.class);
                        SpUtil.putString(getActivity(), "byby", gson.toJson(bybyBean));
                    } catch (Exception e) {

                    }

                    if (result != null) {
                        // With status "200", a null child list shows the add-child layout.
                        // Otherwise the no-course layout appears only when no child has a course.
                        // Any other status leaves both layouts unchanged.
                        if (result.getStatus().equals("200")) {
                            if (result.getContext() == null) {//请添加宝贝
                                noBabyLayout.setVisibility(View.VISIBLE);
                            } else {
                                for (int i = 0; i < result.getContext().size(); i++) {
                                    if (result.getContext().get(i).getListChildCourse().size() != 0) {
                                        flag = true;
                                        noCourseLayout.setVisibility(View.GONE);
                                    }
                                }

                                if (flag) {
                                    noCourseLayout.setVisibility(View.GONE);
                                } else {
                                    noCourseLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        noCourseLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noCourseLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ResultBean<List<FamilyBabyBean>>> call, Throwable t) {
                // Only a transport failure reaches here; the layouts are left as they were.
                ToastUtil.showToast(getActivity(), "请检查网络");
            }
        });
    }

    /**
     * Asks the server for course and task data with an empty parameter map. The work runs on an io
     * thread and the answer is delivered on the main thread. The icon is reset up front so an
     * earlier badge does not stay while the request is in flight.
     */
    private void initDataHomeWork() {
        n = 0;
        if (n == 0) {
            gotoTalkImgBtnt.setBackgroundResource(R.drawable.gengduo_icon);
        }
        Map<String, String> map = new ArrayMap<>();
        Observable<woekBean> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfoList(map);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<woekBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" show a toast; all other errors
                        // are silent.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(woekBean jsonObject) {
                        // Clears results from the previous answer so the count reflects this
                        // answer alone.
                        contextlists.clear();
                        n = 0;
                        if (n == 0) {
                            gotoTalkImgBtnt.setBackgroundResource(R.drawable.gengduo_icon);
                        }
                        // A status other than "200" leaves the count at 0 and posts no event.
                        if (jsonObject.getStatus().equals("200")) {

                            // Flattens every child's course list into contextlists.
                            for (int i = 0; i < jsonObject.getContext().size(); i++) {
                                for (int j = 0; j < jsonObject.getContext().get(i).getListChildCourse().size(); j++) {
                                    contextlists.add(jsonObject.getContext().get(i).getListChildCourse().get(j));
                                }
                            }

                            if (contextlists.size() != 0) {

                                for (int k = 0; k < contextlists.size(); k++) {
                                    // Counts a course only if it is neither leave ("0") nor absent
                                    // ("0"). It is pending if the teacher set a task with tasktype
                                    // "1" the parent has not done (task status "0"). It is also
                                    // pending if there is no task object but a teacher task date
                                    // still in the future.
                                    if (contextlists.get(k).getLeaveStatus().equals("0") && contextlists.get(k).getAbsentStatus().equals("0")) {
                                        if (contextlists.get(k).getTeacherTaskStatus().equals("1") && contextlists.get(k).getTask() != null && contextlists.get(k).getTask().getTasktype().equals("1") && contextlists.get(k).getTaskStatus().equals("0")) {//老师布置作业 并且 家长没有做
                                            n++;
                                        } else if (contextlists.get(k).getTaskStatus().equals("0")
                                                && contextlists.get(k).getTeacherTaskStatus().equals("1") && contextlists.get(k).getTask() == null //老师布置作业
                                                && contextlists.get(k).getArrangingCourses().getTeacherTaskDate() != null//老师布置作业时间
                                                && contextlists.get(k).getArrangingCourses().getTeacherTaskDate().getTime() > System.currentTimeMillis()) {//截止日期未过
                                            n++;
                                        }
                                    }
                                }
                            }
                            // Switches to the badge icon. The same count is posted below with flag
                            // 8007 even when it is zero, and onClick later reads it from n.
                            if (n > 0) {//老师布置作业，并且家长没有做
                                gotoTalkImgBtnt.setBackgroundResource(R.drawable.hengduoyouxiaoxi_icon);
                            }
                            EventBus.getDefault().post(new EventBusBean<>(8007, n));
                        }
                    }
                });
    }

    /**
     * Builds the course list for the calendar's selected day from listChildCourse, with one row
     * per hour from the first course to the last. It relies on format producing the same text as
     * getShowDate().toString().
     */
    private void getThatVeryDay() {
        String date = calendarLayout.getShowDate().toString();
        listday = new ArrayList<>();
        listday.clear();
        if (listChildCourse == null || listChildCourse.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < listChildCourse.size(); i++) {
            // Keeps courses whose begin date, formatted yyyy-MM-dd, equals the selected day. Their
            // time becomes the hour taken from characters 11 and 12 of the begin date's
            // toString(). For java.util.Date text ("EEE MMM dd HH:mm:ss zzz yyyy") that is the HH
            // field, so a 09:30 start gives Integer.valueOf("09") and time "9".
            if ((format.format(listChildCourse.get(i).getArrangingCourses().getBeginDate())).equals(date)) {
                //当天课程
                listChildCourse.get(i).setTime("" + Integer.valueOf(listChildCourse.get(i).getArrangingCourses().getBeginDate().toString().substring(11, 13)));
                listday.add(listChildCourse.get(i));
            }
        }

        if (listday == null || listday.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);

        // Sorts by that hour so neighbouring entries give the gaps that need filling.
        Collections.sort(listday, new Comparator<ChildHomePageCourseBean>() {
            @Override
            public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                return new Integer(Integer.valueOf(o1.getTime())).compareTo(new Integer(Integer.valueOf(o2.getTime())));
            }

        });
        // The size is fixed before the loop, so only original courses are compared. Fillers are
        // added after that size and, having no arranging course, are never read for a begin date.
        int size = listday.size();
        //将不连续的课程时间补上
        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                // Hour difference to the next course, computed from the begin-date text. Courses
                // at 9 and 12 give n = 3, adding fillers with times 10 and 11. Courses in the same
                // hour or in consecutive hours add none.
                int n = Integer.valueOf(listday.get(i + 1).getArrangingCourses().getBeginDate().toString().substring(11, 13)) - Integer.valueOf(listday.get(i).getArrangingCourses().getBeginDate().toString().substring(11, 13));
                for (int j = 1; j < n; j++) {
                    ChildHomePageCourseBean childHomePageCourseBean = new ChildHomePageCourseBean();
                    childHomePageCourseBean.setTime("" + (Integer.valueOf(listday.get(i).getArrangingCourses().getBeginDate().toString().substring(11, 13)) + j));
                    listday.add(childHomePageCourseBean);
                }
            }
        }

        //排序
        Collections.sort(listday, new Comparator<ChildHomePageCourseBean>() {
            @Override
            public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                return new Integer(Integer.valueOf(o1.getTime())).compareTo(new Integer(Integer.valueOf(o2.getTime())));
            }

        });

        //将多余的空的课程时间将要删除
        for (int k = 0; k < listday.size(); k++) {
            if (k < listday.size() - 1) {
                if (listday.get(k).getTime().equals(listday.get(k + 1).getTime())) {
                    if (TextUtils.isEmpty(listday.get(k).getStudentId())) {
                        listday.remove(k);
                    } else if (TextUtils.isEmpty(listday.get(k).getStudentId())) {
                        listday.remove(k + 1);
                    }
                }
            }
        }
        // A new adapter is built on each call instead of updating the old one.
        mworkAdapter = new workAdapter(getActivity(), listday);
        recyclerView.setAdapter(mworkAdapter);
    }

    /**
     * Requests the courses of one day. Year, month and day are joined without zero padding, so
     * month 3 and day 7 give "-3-7", covering 00:00:00 to 23:59:59. The answer replaces
     * listChildCourse and is shown straight away as an hour-by-hour list, with no TagTime check.
     */
    private void requestBabyLists(int year, int month, int day) {
        Map<String, String> map = new ArrayMap<>();
        map.put("beginTime", year + "-" + month + "-" + day + " 00:00:00");
        map.put("endTime", year + "-" + month + "-" + day + " 23:59:59");
        map.put("getType", "0");
        Call<woekBean> call = HttpRequest.getHttpRequest()
                .getApiService(BabyHttpRequestService.class).getHomePageCourse(map);
        call.enqueue(new Callback<woekBean>() {
            @Override
            public void onResponse(Call<woekBean> call, Response<woekBean> response) {

                listChildCourse = new ArrayList<>();
                listChildCourse.clear();
                contextlist = new ArrayList<>();
                // A missing body or course list leaves listChildCourse empty and the views
                // unchanged.
                if (response.body() == null || response.body().getContext() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getContext().size(); i++) {
                    if (response.body().getContext().get(i).getListChildCourse().size() != 0) {
                        contextlist.add(response.body().getContext().get(i));
                        for (int j = 0; j < response.body().getContext().get(i).getListChildCourse().size(); j++) {
                            // Sets each course's time to its begin hour, read from the date text
                            // as in getThatVeryDay, so the comparator below can parse it.
                            response.body().getContext().get(i).getListChildCourse().get(j).setTime("" + Integer.valueOf(response.body().getContext().get(i).getListChildCourse().get(j).getArrangingCourses().getBeginDate().toString().substring(11, 13)));
                            listChildCourse.add(response.body().getContext().get(i).getListChildCourse().get(j));
                        }
                    }
                }
                Collections.sort(listChildCourse, new Comparator<ChildHomePageCourseBean>() {
                    @Override
                    public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                        return new Integer(Integer.valueOf(o1.getTime())).compareTo(new Integer(Integer.valueOf(o2.getTime())));
                    }

                });
                // No courses shows the placeholder and leaves the adapter as it was.
                if (listChildCourse == null || listChildCourse.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    return;
                }

                recyclerView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                int size = listChildCourse.size();
                if (listChildCourse == null || listChildCourse.size() == 0) {
                    return;
                }
                //将不连续的课程时间补上
                for (int i = 0; i < size; i++) {
                    if (i < size - 1) {
                        int n = Integer.valueOf(listChildCourse.get(i + 1).getArrangingCourses().getBeginDate().toString().substring(11, 13)) - Integer.valueOf(listChildCourse.get(i).getArrangingCourses().getBeginDate().toString().substring(11, 13));
                        for (int j = 1; j < n; j++) {
                            ChildHomePageCourseBean childHomePageCourseBean = new ChildHomePageCourseBean();
                            childHomePageCourseBean.setTime("" + (Integer.valueOf(listChildCourse.get(i).getArrangingCourses().getBeginDate().toString().substring(11, 13)) + j));
                            listChildCourse.add(childHomePageCourseBean);
                        }
                    }
                }

                Collections.sort(listChildCourse, new Comparator<ChildHomePageCourseBean>() {
                    @Override
                    public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                        return new Integer(Integer.valueOf(o1.getTime())).compareTo(new Integer(Integer.valueOf(o2.getTime())));
                    }

                });

                //将多余的空的课程时间将要删除
                for (int k = 0; k < listChildCourse.size(); k++) {
                    if (k < listChildCourse.size() - 1) {
                        if (listChildCourse.get(k).getTime().equals(listChildCourse.get(k + 1).getTime())) {
                            if (TextUtils.isEmpty(listChildCourse.get(k).getStudentId())) {
                                listChildCourse.remove(k);
                            } else if (TextUtils.isEmpty(listChildCourse.get(k).getStudentId())) {
                                listChildCourse.remove(k + 1);
                            }
                        }
                    }
                }
                mworkAdapter = new workAdapter(getActivity(), listChildCourse);
                recyclerView.setAdapter(mworkAdapter);
            }

            @Override
            public void onFailure(Call<woekBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the homework screen, passing the pending count from the last homework answer
            // as "n".
            case R.id.gotoTalkImgBtnt: {

                Bundle bundle = new Bundle();
                bundle.putInt("n", n);
                IntentUtil.gotoActivity(getActivity(), OperationActivity.class, bundle);
                break;
            }
            case R.id.im_head: {
                Intent intent = new Intent(getActivity(), AddBabyActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_saoma: {

                // Asks for camera permission with request code 0; the scanner opens only from the
                // success callback below.
                PermissionUtil.needPermission(this, 0, Manifest.permission.CAMERA);
                break;
            }
            case R.id.ll_xuanke: {
                //跳转到机构
                Intent intent = new Intent(getActivity(), LearningInstitutionActivity.class);
                startActivity(intent);
                break;
            }
        }

    }

    /**
     * A date tap rebuilds the day list from the courses already loaded; nothing is fetched.
     */
    @Override
    public void onDateChange(Dateinfo dateinfo) {
        getThatVeryDay();
    }

    @Override
    public void onMonthChange(final Dateinfo start, final Dateinfo end, final Dateinfo show) {
        handler.removeCallbacksAndMessages(null);
        TagTime = start.toString();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestBabyList(start.toString(), end.toString());
            }
        }, 1000);
    }

    /**
     * Loads courses from start 00:00:00 to end 23:59:59 with getType "0". The start and end
     * strings are taken as given from Dateinfo.toString(). Clearing the handler first also cancels
     * a month request that is still waiting out its delay.
     */
    private void requestBabyList(final String start, final String end) {
        handler.removeCallbacksAndMessages(null);
        Map<String, String> map = new ArrayMap<>();
        map.put("beginTime", start + " 00:00:00");
        map.put("endTime", end + " 23:59:59");
        map.put("getType", "0");
        // Cancels the previous range request so only one is in flight. Its callback then reaches
        // the empty onFailure.
        if (rangeCall != null) {
            rangeCall.cancel();
            rangeCall = null;
        }
        // Cached courses are drawn first, and only while cacheTag is still true, so the first
        // screen appears before the network answers.
        getCache(start);
        rangeCall = HttpRequest.getHttpRequest()
                .getApiService(BabyHttpRequestService.class).getHomePageCourse(map);
        rangeCall.enqueue(new Callback<woekBean>() {
            @Override
            public void onResponse(Call<woekBean> call, Response<woekBean> response) {
                // Only the first answer after view creation is stored as "kecheng"; this is what
                // getCache later reads.
                if (cacheTag) {
                    woekBean courses = response.body();
                    SpUtil.putString(getActivity(), "kecheng", gson.toJson(courses));
                }
                cacheTag = false;
                listChildCourse = new ArrayList<>();
                contextlist = new ArrayList<>();
                // A missing body or course list throws here and is swallowed, leaving
                // listChildCourse empty.
                try {
                    for (int i = 0; i < response.body().getContext().size(); i++) {
                        if (response.body().getContext().get(i).getListChildCourse().size() != 0) {
                            contextlist.add(response.body().getContext().get(i));
                            for (int j = 0; j < response.body().getContext().get(i).getListChildCourse().size(); j++) {
                                listChildCourse.add(response.body().getContext().get(i).getListChildCourse().get(j));
                            }
                        }
                    }
                } catch (Exception e) {

                }

                // With no courses only the placeholder is shown; recyclerView's visibility and the
                // calendar events stay as they were.
                if (listChildCourse == null || listChildCourse.size() == 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Orders by begin time in milliseconds, so initDataW sees same-day courses next to
                // each other.
                Collections.sort(listChildCourse, new Comparator<ChildHomePageCourseBean>() {

                    @Override
                    public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                        return new Long(o1.getArrangingCourses().getBeginDate().getTime()).compareTo(new Long(o2.getArrangingCourses().getBeginDate().getTime()));
                    }
                });
                // Draws only if this range is still the newest requested. An answer for a month
                // the user has already swiped past is parsed but not shown.
                if (start.equals(TagTime)) {
                    getThatVeryDay();
                    initDataW(listChildCourse);
                }

            }

            @Override
            public void onFailure(Call<woekBean> call, Throwable t) {

            }
        });
    }

    /**
     * Draws the stored course answer before the network replies, but only while cacheTag is true.
     * The stored answer may belong to another range; only the current request's start is checked
     * against TagTime.
     */
    private void getCache(String start) {
        woekBean cachedCourses = new woekBean();
        cachedCourses = gson.fromJson(SpUtil.getString(getActivity(), "kecheng", ""), woekBean.class);
        if (cachedCourses == null || !cacheTag) {
            return;
        }
        listChildCourse = new ArrayList<>();
        contextlist = new ArrayList<>();
        // A stored answer missing its course lists throws here and is swallowed, so nothing is
        // drawn.
        try {
            for (int i = 0; i < cachedCourses.getContext().size(); i++) {
                if (cachedCourses.getContext().get(i).getListChildCourse().size() != 0) {
                    contextlist.add(cachedCourses.getContext().get(i));
                    for (int j = 0; j < cachedCourses.getContext().get(i).getListChildCourse().size(); j++) {
                        listChildCourse.add(cachedCourses.getContext().get(i).getListChildCourse().get(j));
                    }
                }
            }
        } catch (Exception e) {

        }
        if (listChildCourse == null || listChildCourse.size() == 0) {
            return;
        }
        Collections.sort(listChildCourse, new Comparator<ChildHomePageCourseBean>() {

            @Override
            public int compare(ChildHomePageCourseBean o1, ChildHomePageCourseBean o2) {
                return new Long(o1.getArrangingCourses().getBeginDate().getTime()).compareTo(new Long(o2.getArrangingCourses().getBeginDate().getTime()));
            }
        });
        if (start.equals(TagTime)) {
            getThatVeryDay();
            initDataW(listChildCourse);
        }

    }

    /**
     * Turns the sorted courses into calendar markers, one HomePrompt per course. The date and id
     * fields carry the previous course's day and student from one entry to the next.
     */
    private void initDataW(List<ChildHomePageCourseBean> listChildCourse) {
        mDatas = new ArrayList<HomePrompt>();
        for (int i = 0; i < listChildCourse.size(); i++) {
            HomePrompt homePrompt = new HomePrompt();
            List<String> list = new ArrayList<>();

            // Leave ("1"), absence ("1") or open homework marks the day as a prompt. Open homework
            // means a teacher task, task status not "1", no task or a tasktype other than "2", and
            // a teacher task date still in the future.
            if (listChildCourse.get(i).getLeaveStatus().equals("1")) {//请假
                homePrompt.setIsprompt(format.format(listChildCourse.get(i).getDate()));
                homePrompt.setData(format.format(listChildCourse.get(i).getDate()));
            } else if (listChildCourse.get(i).getAbsentStatus().equals("1")) {//缺勤
                homePrompt.setIsprompt(format.format(listChildCourse.get(i).getDate()));
                homePrompt.setData(format.format(listChildCourse.get(i).getDate()));
            }
            /**
             * 老师布置作业，且家长没有进行作业
             */
            else if (listChildCourse.get(i).getTeacherTaskStatus().equals("1") && !listChildCourse.get(i).getTaskStatus().equals("1")
                    && ((listChildCourse.get(i).getTask() == null) || !listChildCourse.get(i).getTask().getTasktype().equals("2"))
                    && listChildCourse.get(i).getArrangingCourses().getTeacherTaskDate() != null
                    && listChildCourse.get(i).getArrangingCourses().getTeacherTaskDate().getTime() > System.currentTimeMillis()) {
                homePrompt.setIsprompt(format.format(listChildCourse.get(i).getDate()));
                homePrompt.setData(format.format(listChildCourse.get(i).getDate()));
            }
            //开始赋值
            homePrompt.setChilenSize(format.format(listChildCourse.get(i).getDate()) + "3");
            // A course on the same day as the previous one but for a different student gets the
            // day plus "4". For example, students A then B on one day give B the code day+"4",
            // with the color pair "colorB,colorA". Both branches set the color as this student's
            // color, then the previous student's.
            if (format.format(listChildCourse.get(i).getDate()).equals(date) && !listChildCourse.get(i).getStudentId().equals(id)) {
                homePrompt.setChilenSize(format.format(listChildCourse.get(i).getDate()) + "4");
                homePrompt.setColor((BybyImurl.getImgColor(getActivity(), listChildCourse.get(i).getStudentId()) + "," + BybyImurl.getImgColor(getActivity(), id)));
            } else {
                homePrompt.setColor((BybyImurl.getImgColor(getActivity(), listChildCourse.get(i).getStudentId()) + "," + BybyImurl.getImgColor(getActivity(), id)));
            }
            // Records this course as the previous entry for the next iteration.
            date = format.format(listChildCourse.get(i).getDate());
            id = listChildCourse.get(i).getStudentId();
            mDatas.add(homePrompt);
        }
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        // The calendar keeps its old events when the list is empty.
        calendarLayout.setEvents(mDatas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 成功回调
     */
    @PermissionSuccess(requestCode = 0)
    private void grantPermissionSuccess() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        startActivity(intent);
    }

    /**
     * 失败回调
     */
    @PermissionFail(requestCode = 0)
    private void grantPermissionFail() {
        Toast.makeText(getActivity(), "照相机权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the calendar's current range through the usual range request. The answer is drawn
     * only if its start still equals TagTime.
     */
    @Override
    public void onRefresh() {
        requestBabyList(calendarLayout.getStart().toString(), calendarLayout.getEnd().toString());
    }
}
