/*
 * Presenter for a screen that shows one lesson of one student: it loads the lesson record from the
 * API, fills the header, attendance, leave and make-up buttons, lecture images, homework
 * countdown, submitted work and teacher reviews, and plays voice reviews. The view calls
 * initRecyclerView first, which stores the binding and activity and creates the shared task-image
 * adapter, and then initData. The request result arrives on the main thread, where onNext calls
 * initView and then initImageAdapter. Failed requests are retried through the handler and runnable
 * up to five times in a row. homeWorkBean, the review lists and a single MediaPlayer are shared by
 * the click and audio callbacks that the adapters call back into.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityHomeWorkDetailsBinding;
import com.rennevio.parent.home.adapter.HomeWorkoAdapter;
import com.rennevio.parent.home.adapter.JiangYiAdapter;
import com.rennevio.parent.home.adapter.MyAdapter;
import com.rennevio.parent.home.adapter.MyAdapterOyher;
import com.rennevio.parent.home.adapter.ZuoYeAdapter;
import com.rennevio.parent.home.adapter.ZuoYedianAdapter;
import com.rennevio.parent.home.model.ErrorCode;
import com.rennevio.parent.home.model.TaskReviews;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.model.HomeWorkBean.ContextBean.ListChildCourseBean;
import com.rennevio.parent.home.mvp.model.HomeWorkBean.ContextBean.ListChildCourseBean.ReviewsBean;
import com.rennevio.parent.home.mvp.ui.activity.CencelLeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkSubmitActivity;
import com.rennevio.parent.home.mvp.ui.activity.LeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupApplicationActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupApplicationCencelActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupStateActovity;
import com.rennevio.parent.home.mvp.ui.activity.QiandaoActivity;
import com.rennevio.parent.home.mvp.ui.activity.TheNotesActivity;
import com.rennevio.parent.home.mvp.view.HomeWorkDetailsView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.DateUtils;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.selectcolor.SelectColor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photoselector.activity.BrowseImageActivityTwo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWorkDetailsPensenter extends BasePresenter<HomeWorkDetailsView> implements ZuoYeAdapter.ZuoYeItemClickListener, JiangYiAdapter.JiangyiItemClickListener, HomeWorkoAdapter.HomeWorkItemClickListener, ZuoYedianAdapter.SoundListener, MyAdapter.domgai, MyAdapterOyher.domgai {

    /**
     * Set in initRecyclerView; every other method writes to the views through it, so nothing else
     * may run before that call.
     */
    private ActivityHomeWorkDetailsBinding mBinding;
    /**
     * Task-image adapter, created once by setAdapter and reused. initView fills it with the
     * teacher's homework images.
     */
    private HomeWorkoAdapter adapter;
    private JiangYiAdapter jiangYiAdapter;
    private ZuoYeAdapter zuoYeAdapter;
    /**
     * classId and teacherId are copied from the first class teacher in onNext.
     */
    private String classId;
    private String teacherId;
    /**
     * onNext replaces this with the first teacher's phone. Until then this value is what
     * showContactPopup receives.
     */
    private String numberPhone = "999";
    private ChatGroup chatGroups;
    /**
     * Subscription of the detail request started in initData.
     */
    private Subscription mSubscription;
    /**
     * Saved by initData so the retry runnable can repeat the same request.
     */
    private String arrangingCoursesId;
    /**
     * Created with the presenter and used for the delayed loading indicator and the request
     * retries; stop clears both.
     */
    private Handler handler = new Handler();
    /**
     * True until a response arrives. The delayed task in initRecyclerView reads it to decide
     * whether to show the loading view, and onError sets it back to true.
     */
    private boolean isRequestNull = true;
    /**
     * Count of failed requests in a row. onError raises it, and both onNext and the fifth failure
     * reset it to 0.
     */
    private int nullTimes;
    private String studentId;
    /**
     * Last response with status 200. It stays null until then, and the click handlers and gotoChat
     * read the first lesson from it.
     */
    private HomeWorkBean homeWorkBean;
    /**
     * Set in initRecyclerView; used to launch screens and to create the MediaPlayer.
     */
    private Activity activity;
    /**
     * Subscription of the chat-group request, kept apart from mSubscription so the two requests
     * can be cancelled on their own.
     */
    private Subscription mSubscriptions;
    private List<TaskReviews> taskReviewList;
    /**
     * Class review rows passed to MyAdapter. init sets their play flags.
     */
    private List<ReviewsBean> list;
    private ZuoYedianAdapter zuoYedianAdapter;
    private List<TaskReviews> taskReviews;
    /**
     * The lesson shown on screen, saved by initView.
     */
    private HomeWorkBean.ContextBean.ListChildCourseBean listChildCourseBeans;
    private MyAdapter myAdapter;
    private MyAdapterOyher myAdapterOyher;
    Uri uri = Uri.parse("http://test.cdn.example/teacher_1_2017052416240889_voice_7.6");

    public HomeWorkDetailsPensenter(HomeWorkDetailsView view) {
        super(view);
    }

    /**
     * Called from onNext after initView. It binds the task-image adapter to rlv as a horizontal
     * strip, after initView has already filled its data.
     */
    void initImageAdapter() {
        mBinding.rlv.setAdapter(adapter);
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getView().getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rlv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化recycleriew
     *
     * @param activity
     * @param mBinding
     */
    public void initRecyclerView(Activity activity, ActivityHomeWorkDetailsBinding mBinding) {
        // Both fields must be set before initData, because onNext and the click handlers read
        // them.
        this.mBinding = mBinding;
        this.activity = activity;
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // xRecyclerView holds the lecture images and xRecyclerViewt the submitted homework images.
        // Both scroll sideways, while rlvt is vertical.
        mBinding.xRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagert = new LinearLayoutManager(activity);
        linearLayoutManagert.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.xRecyclerViewt.setLayoutManager(linearLayoutManagert);

        mBinding.rlvt.setLayoutManager(new LinearLayoutManager(this.getView().getActivity(), LinearLayoutManager.VERTICAL, false));

        ArrayList<String> taskUrlList = new ArrayList<>();
        // Starts with an empty list so xRecyclerView has an adapter before any data arrives.
        setAdapter(activity, mBinding, taskUrlList);
        mBinding.myfragmentScrollview.scrollTo(0, 0);
        // The loading view appears only if no response has come within 1.5 s, so a fast load shows
        // no spinner. Any exception from the view is ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRequestNull) {
                    try {
                        getView().getBaseActivity().showLoadingView();
                    } catch (Exception e) {

                    }
                }
            }
        }, 1500);
        // Resets the retry count for a new screen, so earlier failures do not count toward the
        // five-try limit.
        nullTimes = 0;
    }


    /**
     * 初始化数据 （老师点评等）
     *
     * @param bean
     */
    void initView(HomeWorkBean bean) {
        //给主界面初始化
        homeWorkBean = bean;

        // Only the first context entry and its first child course are used. An empty list at
        // either level throws here.
        ListChildCourseBean listChildCourseBean = bean.getContext().get(0).getListChildCourse().get(0);
        listChildCourseBeans = listChildCourseBean;

        //学生头像
        Glide.with(getView().getActivity()).load(bean.getContext().get(0).getStudent().getImgUrl()
        ).asBitmap().error(R.drawable.gerenziliao_touxiang_weidenglu).placeholder(R.drawable.gerenziliao_touxiang_weidenglu).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mBinding.ciclePhoto);

         /*课程类型*/
        if (listChildCourseBean.getArrangingCourses().getCourseType().equals("1")) {
            mBinding.tvShi.setVisibility(View.VISIBLE);
        }
        // The ring resource behind the avatar comes from SelectColor.selectRing, using the
        // student's colour value.
        mBinding.ciclePhoto.setBackgroundResource((SelectColor.selectRing(bean.getContext().get(0).getStudent().getColour())));
        /*课程名*/
        mBinding.tvKechengname.setText(listChildCourseBean.getCourse().getCourseName());
        /*上课时间*/
        mBinding.tvTime.setText(listChildCourseBean.getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" + listChildCourseBean.getArrangingCourses().getEndDate().toString().substring(11, 16));
        mBinding.tvAddress.setText(listChildCourseBean.getShopName());
        // With one teacher, only the main teacher is named. With none or a null list, the teacher
        // row is hidden. With two or more, the first is shown as main and the second as assistant.
        if (listChildCourseBean.getClassTeacher() == null || listChildCourseBean.getClassTeacher().size() != 1) {
            if (listChildCourseBean.getClassTeacher() == null || listChildCourseBean.getClassTeacher().size() <= 1) {
                mBinding.rlTeacher.setVisibility(View.GONE);
                mBinding.viewTeacher.setVisibility(View.INVISIBLE);
            } else {
                mBinding.tvTeacher.setText(listChildCourseBean.getClassTeacher().get(0).getName() + "(主)");
                mBinding.tvTeacherz.setText(listChildCourseBean.getClassTeacher().get(1).getName() + "(助)");
                mBinding.llZhujiao.setVisibility(View.VISIBLE);
                mBinding.vZhujiao.setVisibility(View.VISIBLE);
            }
        } else {
            /*老师*/
            mBinding.tvTeacher.setText(listChildCourseBean.getClassTeacher().get(0).getName() + "(主)");
        }
        /*日期*/
        mBinding.title.setText(DateUtil.getDateAndDayOfWeek(listChildCourseBean.getDate().getTime()) + "  " + DateUtil.getWeek(listChildCourseBean.getDate().getTime()));

        /**补课*/
        try {
            // When the student is on leave, an existing make-up record is labelled by BuKe, or
            // else a make-up request is offered. Any exception here, such as from a null status,
            // is swallowed so the rest of the screen still renders.
            if (listChildCourseBean.getMakeUp() != null && listChildCourseBean.getLeaveStatus().equals("1")) {
//                创建过补课记录
                BuKe(listChildCourseBean);
            } else if (listChildCourseBean.getLeaveStatus().equals("1")) {
                mBinding.tvBuke.setVisibility(View.VISIBLE);
                mBinding.tvBuke.setText("申请补课");
                gotoMakeup(listChildCourseBean);
            }
        } catch (Exception e) {
        }

        /*请假*/
        try {
            // Sets the leave button for lessons already on leave. Later blocks may set its
            // visibility again.
            if (listChildCourseBean.getLeaveStatus() != null && listChildCourseBean.getLeaveStatus().equals("1")) {
                Qingjia(listChildCourseBean);
            }
        } catch (Exception e) {
        }
        //上课信息
        if (listChildCourseBean.getAbsentStatus().equals("1") && listChildCourseBean.getLeaveStatus().equals("0")) {
//            缺勤 未请假
            mBinding.tvStuts.setText("缺勤");
            // Absent without leave: the status and lecture row are shown. The later block near the
            // end hides the homework and review sections for this case.
            mBinding.llJiangyi.setVisibility(View.VISIBLE);
            mBinding.tvStuts.setVisibility(View.VISIBLE);

        } else if (listChildCourseBean.getLeaveStatus().equals("1")) {
            mBinding.tvStuts.setText("请假");
            mBinding.tvStuts.setVisibility(View.VISIBLE);
        } else if (listChildCourseBean.getArrangingCourses().getStatus().equals("0")) {
//            未开始
            if (listChildCourseBean.getSignStatus().equals("0")) {
                // For a lesson that has not started, the leave button is offered only while the
                // student has not signed in.
                mBinding.tvQingjia.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvQingjia.setVisibility(View.GONE);
            }
            mBinding.tvStuts.setText("课程未开始");
            mBinding.tvStuts.setVisibility(View.VISIBLE);
            mBinding.tvQiandao.setVisibility(View.VISIBLE);
            //只有上课当天才能签到
            if (DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(listChildCourseBean.getDate().getTime(), "yyyy-MM-dd"), "yyyy-MM-dd") == DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                mBinding.tvQiandao.setVisibility(View.VISIBLE);
            } else {
//            不是上课当天 隐藏签到
                mBinding.tvQiandao.setVisibility(View.GONE);
            }
            // If Qingjia throws, the leave button still gets a click target through
            // gotoLeaveActivity.
            try {
                if (listChildCourseBean.getLeaveStatus() != null) {
                    Qingjia(listChildCourseBean);
                }
            } catch (Exception e) {
                gotoLeaveActivity(listChildCourseBean);
            }
        } else {
            mBinding.tvStuts.setVisibility(View.GONE);
        }

        //判断是上课当天 签到后 后续不在显示请假补课
        if (DateUtils.timeStamp2Date(listChildCourseBean.getDate().getTime(), "yyyy-MM-dd").equals(DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            // Runs after the status block, so on the lesson day a signed-in student loses the
            // make-up, sign-in and leave buttons whatever was set above.
            if (listChildCourseBean.getSignStatus().equals("1")) {
                mBinding.tvBuke.setVisibility(View.GONE);
                mBinding.tvQiandao.setVisibility(View.GONE);
                mBinding.tvQingjia.setVisibility(View.GONE);
            }
        }

        /**课堂内容*/
        if (listChildCourseBean.getArrangingCourses().getLectures() != null && listChildCourseBean.getArrangingCourses().getLectures().size() != 0) {
            mBinding.llKetangjiangyi.setVisibility(View.VISIBLE);
            // Opens the notes screen with this lesson's arrangingCoursesId and studentId.
            mBinding.llKetangjiangyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                    bundle.putString("studentId", listChildCourseBean.getStudentId());
                    IntentUtil.gotoActivity(activity, TheNotesActivity.class, bundle);
                }
            });
            jiangYiAdapter = new JiangYiAdapter(activity, R.layout.homeworko_item, new ArrayList<String>());
            List<String> list = new ArrayList<>();
            jiangYiAdapter.setZuoYeItemClickListener(this);
            try {
                // Joins the image lists of all non-null lectures into one list. getJiangyiItem
                // rebuilds the same list in the same order, so a tapped position points to the
                // same image.
                for (int i = 0; i < listChildCourseBean.getArrangingCourses().getLectures().size(); i++) {
                    if (listChildCourseBean.getArrangingCourses().getLectures().get(i) != null) {
                        list.addAll(listChildCourseBean.getArrangingCourses().getLectures().get(i).getLectureImgs());
                    }
                }
                jiangYiAdapter.setDataList(list);
                mBinding.xRecyclerView.setAdapter(jiangYiAdapter);
                // Shows how many lecture images there are.
                mBinding.numbertv.setText("" + jiangYiAdapter.getItemCount());
            } catch (Exception e) {
            }
            // The lecture strip is hidden when no images were gathered, for example when every
            // lecture is null.
            if (jiangYiAdapter.getItemCount() == 0) {
                mBinding.rvJiangyi.setVisibility(View.GONE);
            }
        } else {
            mBinding.llKetangjiangyi.setVisibility(View.GONE);
        }

        /**课后作业*/
        if (listChildCourseBean.getTeacherTaskStatus().equals("1")) {
            // A deadline already in the past, or none, as the home list counts it, disables
            // btSubmit. The resubmit label below checks isEnabled, so an expired task keeps its
            // expired text.
            if (listChildCourseBean.getArrangingCourses().getTeacherTaskDate() == null || listChildCourseBean.getArrangingCourses().getTeacherTaskDate().getTime() < System.currentTimeMillis()) {
//                作业过期
                mBinding.llTimeji.setVisibility(View.GONE);
                mBinding.btSubmit.setEnabled(false);
                mBinding.btSubmit.setText("作业已过期");
            } else {
                // dateDiff's result is split at its first and last comma into day, hour and
                // minute. For example, "12,5,30" gives day "12", hour "5" and minute "30".
                String datatime = DateUtil.dateDiff(System.currentTimeMillis(), listChildCourseBean.getArrangingCourses().getTeacherTaskDate().getTime(), "yyyy-MM-dd");
                String day = datatime.substring(0, datatime.indexOf(','));
                String hour = datatime.substring(datatime.indexOf(',') + 1, datatime.lastIndexOf(','));
                String minute = datatime.substring(datatime.lastIndexOf(',') + 1, datatime.length());
                // Days fill three digit slots from the left. For "12", the slots read 0, 1, 2. For
                // "7", they read 0, 0, 7. For 0, the slots and the day label are hidden.
                if (Integer.valueOf(day) >= 100) {
                    mBinding.tvTimeda.setText(day.substring(0, 1));
                    mBinding.tvTimed.setText(day.substring(1, 2));
                    mBinding.tvTimedd.setText(day.substring(2, 3));
                } else if (Integer.valueOf(day) >= 10) {
                    mBinding.tvTimeda.setText("0");
                    mBinding.tvTimed.setText(day.substring(0, 1));
                    mBinding.tvTimedd.setText(day.substring(1, 2));
                } else if (Integer.valueOf(day) > 0) {
                    mBinding.tvTimeda.setText("0");
                    mBinding.tvTimed.setText("0");
                    mBinding.tvTimedd.setText(day.substring(0, 1));
                } else {
                    mBinding.tvTimeda.setVisibility(View.GONE);
                    mBinding.tvTimed.setVisibility(View.GONE);
                    mBinding.tvTimedd.setVisibility(View.GONE);
                    mBinding.tvDay.setVisibility(View.GONE);
                }
                //显示小时
                if (Integer.valueOf(day) > 0) {
                    // While whole days remain, the hour or minute slots are hidden, so the
                    // countdown shows days only.
                    mBinding.tvTimes.setVisibility(View.GONE);
                    mBinding.tvTimess.setVisibility(View.GONE);
                    mBinding.tvMs.setVisibility(View.GONE);
                } else if (Integer.valueOf(hour) > 0) {
                    // Hours fill two slots, so "7" is shown as 0 and 7 with the label 小时. With no
                    // hours left, minutes are shown the same way with the label 分.
                    if (hour.length() == 2) {
                        mBinding.tvTimes.setText(hour.substring(0, 1));
                        mBinding.tvTimess.setText(hour.substring(1, 2));
                    } else {
                        mBinding.tvTimes.setText("0");
                        mBinding.tvTimess.setText(hour);
                    }
                    mBinding.tvMs.setText("小时");
                } else {
                    mBinding.tvMs.setText("分");
                    if (minute.length() == 2) {
                        mBinding.tvTimes.setText(minute.substring(0, 1));
                        mBinding.tvTimess.setText(minute.substring(1, 2));
                    } else {
                        mBinding.tvTimes.setText("0");
                        if (Integer.valueOf(minute) > 0) {
                            mBinding.tvTimess.setText(minute);
                        } else {
                            // A zero minute count still shows 1, so a live deadline never reads as
                            // zero.
                            mBinding.tvTimess.setText("1");
                        }
                    }
                }
            }
            // The homework section is shown whether or not the deadline has passed. Only the
            // button and countdown differ.
            mBinding.llKehouzuoye.setVisibility(View.VISIBLE);
            // adapter is created in setAdapter, so initRecyclerView must run before initView. A
            // null list hides the row but still leaves the adapter in place.
            if (listChildCourseBean.getArrangingCourses().getTeacherTaskUrlList() != null) {
                adapter.setDataList(listChildCourseBean.getArrangingCourses().getTeacherTaskUrlList());
            } else {
                mBinding.rlv.setVisibility(View.GONE);
            }
            adapter.setHomeWorkClickListener(this);
            if (TextUtils.isEmpty(listChildCourseBean.getArrangingCourses().getTeacherTaskDesc())) {
                mBinding.tvZuoyemiaoshu.setVisibility(View.GONE);
            } else {
                mBinding.tvZuoyemiaoshu.setText(listChildCourseBean.getArrangingCourses().getTeacherTaskDesc());
            }
        } else {
            mBinding.llKehouzuoye.setVisibility(View.GONE);
        }
        // All class reviews go to the list view, but the stars and text come from the first review
        // only.
        if (listChildCourseBean.getReviews() != null && listChildCourseBean.getReviews().size() != 0) {
            /**课堂点评*/
            mBinding.llKetangdianping.setVisibility(View.VISIBLE);
            // ReviewLevel only turns stars on, so it depends on the layout starting them hidden.
            ReviewLevel(listChildCourseBean.getReviews().get(0).getReviewLevel());
            initdata(listChildCourseBean);
            //点评内容
            mBinding.tvKeyedianping.setText(listChildCourseBean.getReviews().get(0).getReviewDesc());
        } else {
            mBinding.llKetangdianping.setVisibility(View.GONE);
        }
        // The teacher-review section needs a task with at least one task review. Its text is the
        // task description and its stars are the task star value.
        if (listChildCourseBean.getTask() != null && listChildCourseBean.getTask().getTaskReviews() != null && listChildCourseBean.getTask().getTaskReviews().size() != 0) {
            /**老师点评*/
            mBinding.llLaoshidianping.setVisibility(View.VISIBLE);
            mBinding.tvTedianpin.setText(listChildCourseBean.getTask().getTaskDesc());
            TaskStar(listChildCourseBean.getTask().getTaskStar());
            initTaskReviewData(listChildCourseBean);
        } else {
            mBinding.llLaoshidianping.setVisibility(View.GONE);
        }
        /**作业提交*/
        if (listChildCourseBean.getTeacherTaskStatus().equals("1")) {
            //有作业
            if ((listChildCourseBean.getTask() != null && listChildCourseBean.getTask().getTaskUrlList() != null && listChildCourseBean.getTask().getTaskUrlList().size() != 0) || (listChildCourseBean.getTask() != null && !TextUtils.isEmpty(listChildCourseBean.getTask().getTaskDesc()))) {
                // A submission counts as present when the task has at least one image URL or a
                // non-empty description.
                mBinding.xRecyclerViewt.setVisibility(View.VISIBLE);
                mBinding.tvTijiaomiaoshu.setVisibility(View.VISIBLE);
                mBinding.llKehouzuoyetijiao.setVisibility(View.VISIBLE);
                zuoYeAdapter = new ZuoYeAdapter(activity, R.layout.homeworko_item, new ArrayList<String>());
                zuoYeAdapter.setZuoYeItemClickListener(this);
                mBinding.xRecyclerViewt.setAdapter(zuoYeAdapter);
                if (listChildCourseBean.getTask().getTaskUrlList() != null && listChildCourseBean.getTask().getTaskUrlList().size() != 0) {
                    zuoYeAdapter.setDataList(listChildCourseBean.getTask().getTaskUrlList());
                } else {
                    mBinding.xRecyclerViewt.setVisibility(View.GONE);
                }
                // A reviewed submission hides the submit button. An unreviewed one keeps the
                // button for resubmitting while the deadline is still open.
                if (listChildCourseBean.getTask() != null && listChildCourseBean.getTask().getTaskReviews() != null && listChildCourseBean.getTask().getTaskReviews().size() != 0) {
                    mBinding.btSubmit.setVisibility(View.GONE);
                } else {
                    if (mBinding.btSubmit.isEnabled()) {
                        mBinding.btSubmit.setText("重新提交");
                    }
                }
                if (TextUtils.isEmpty(listChildCourseBean.getTask().getTaskDesc())) {
                    mBinding.tvTijiaomiaoshu.setVisibility(View.GONE);
                } else {
                    mBinding.tvTijiaomiaoshu.setText(listChildCourseBean.getTask().getTaskDesc());
                }

            } else {
                // Homework set but nothing submitted: the submission section stays visible with
                // its image strip and description hidden.
                mBinding.llKehouzuoyetijiao.setVisibility(View.VISIBLE);
                mBinding.xRecyclerViewt.setVisibility(View.GONE);
                mBinding.tvTijiaomiaoshu.setVisibility(View.GONE);
            }
        } else {
            mBinding.llKehouzuoyetijiao.setVisibility(View.GONE);
        }

        // Attached whatever the task state. The enabled flag and visibility set above decide
        // whether it can be pressed.
        mBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Task type "2" only shows a toast. Otherwise the submit screen opens with the
                // student id, the lesson id and the taskId when one exists.
                if (listChildCourseBean.getTask() != null && listChildCourseBean.getTask().getTasktype().equals("2")) {
                    ToastUtil.showToast(activity, " 时间过了的作业");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("studentId", bean.getContext().get(0).getStudent().getId());
                    bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                    if (listChildCourseBean.getTask() != null) {
                        if (!TextUtils.isEmpty(listChildCourseBean.getTask().getTaskId())) {
                            bundle.putString("taskId", listChildCourseBean.getTask().getTaskId());
                        }
                    }
                    IntentUtil.gotoActivity(activity, HomeWorkSubmitActivity.class, bundle);
                }
            }
        });
        /*状态改变 隐藏布局*/
        if (listChildCourseBean.getAbsentStatus().equals("1") && listChildCourseBean.getLeaveStatus().equals("0")) {
//            缺勤
            mBinding.llLaoshidianping.setVisibility(View.GONE);
            // Absent without leave: homework and review sections are hidden whatever the blocks
            // above showed.
            mBinding.llKehouzuoyetijiao.setVisibility(View.GONE);
            mBinding.llKehouzuoye.setVisibility(View.GONE);
            // This block requires leaveStatus "0", so the else branch is taken. The button reads
            // 申请补课 and leads to gotoMakeup when no make-up exists, or else BuKe relabels it by
            // make-up status.
            if (listChildCourseBean.getMakeUp() != null && listChildCourseBean.getLeaveStatus().equals("1")) {
                BuKe(listChildCourseBean);
            } else {
                mBinding.tvBuke.setVisibility(View.VISIBLE);
                mBinding.tvBuke.setText("申请补课");
                if (listChildCourseBean.getMakeUp() == null) {
                    gotoMakeup(listChildCourseBean);
                } else {
                    BuKe(listChildCourseBean);
                }
            }
            mBinding.llKetangdianping.setVisibility(View.GONE);
        }
        // On leave, all homework and review sections are hidden.
        if (listChildCourseBean.getLeaveStatus().equals("1")) {
            mBinding.llLaoshidianping.setVisibility(View.GONE);
            mBinding.llKehouzuoyetijiao.setVisibility(View.GONE);
            mBinding.llKehouzuoye.setVisibility(View.GONE);
            mBinding.llKetangdianping.setVisibility(View.GONE);
        }

        // Runs last, so a trial lesson never shows the make-up or leave buttons, whatever was set
        // before.
        if (listChildCourseBean.getArrangingCourses().getCourseType().equals("1")) {
//            试听课 不显示补课和请假
            mBinding.tvBuke.setVisibility(View.GONE);
            mBinding.tvQingjia.setVisibility(View.GONE);
        }
    }

    /*申请补课*/
    private void gotoMakeup(ListChildCourseBean listChildCourseBean) {
        // Replaces any earlier click listener on tvBuke with a make-up request.
        mBinding.tvBuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                bundle.putString("studentId", listChildCourseBean.getStudentId());
                bundle.putString("type", "0");
                try {
                    // "time" is the lesson length in milliseconds. For example, a 90-minute lesson
                    // gives 5400000. If either date fails to parse, the bundle has no "time".
                    bundle.putLong("time", format.parse(listChildCourseBean.getArrangingCourses().getEndDate()).getTime() - format.parse(listChildCourseBean.getArrangingCourses().getBeginDate()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                IntentUtil.gotoActivity(getView().getActivity(), MakeupApplicationActivity.class, bundle);
            }
        });
    }

    /*请假*/
    private void Qingjia(ListChildCourseBean listChildCourseBean) {
        // "0" means not on leave: offer leave and hide make-up. Sign-in is shown only on the
        // lesson day, and it is disabled once the student has signed in.
        if (listChildCourseBean.getLeaveStatus().equals("0")) {
            /**请假*/
            mBinding.tvQingjia.setText("请假");

            mBinding.tvBuke.setVisibility(View.GONE);

            if (DateUtils.timeStamp2Date(listChildCourseBean.getDate().getTime(), "yyyy-MM-dd").equals(DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                //只有上课当天签到
                mBinding.tvQiandao.setVisibility(View.VISIBLE);
            }
            // A null or empty sign status counts as not signed in.
            if (!TextUtils.isEmpty(listChildCourseBean.getSignStatus()) && listChildCourseBean.getSignStatus().equals("1")) {
                mBinding.tvQiandao.setText("已签到");
                mBinding.tvQiandao.setEnabled(false);
            } else {
                mBinding.tvQiandao.setText("签到");
                gotoQianDaoActivity(listChildCourseBean);
            }
        } else if (listChildCourseBean.getLeaveStatus().equals("1") && listChildCourseBean.getAbsentStatus().equals("0")) {
            // On leave and not absent: the button shows that leave was taken, and sign-in is
            // hidden.
            mBinding.tvQingjia.setText("已请假");
            mBinding.tvQingjia.setVisibility(View.VISIBLE);
            mBinding.tvQiandao.setVisibility(View.GONE);
        } else {
            // Any other combination is relabelled for a new leave request. The listener set here
            // is replaced by the one attached at the end of this method.
            mBinding.tvQingjia.setText("再次申请请假");
            mBinding.tvQingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                    bundle.putString("studentId", listChildCourseBean.getStudentId());
                    bundle.putString("type", "0");
                    try {
                        bundle.putLong("time", format.parse(listChildCourseBean.getArrangingCourses().getEndDate()).getTime() - format.parse(listChildCourseBean.getArrangingCourses().getBeginDate()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    IntentUtil.gotoActivity(getView().getActivity(), MakeupApplicationActivity.class, bundle);
                }
            });
        }

        // Sets the final click target: lessons on leave open cancel-leave, and all others open the
        // leave request.
        if (listChildCourseBean.getLeaveStatus().equals("1")) {
            gotoCencelLeaveActivity(listChildCourseBean);
        } else {
            gotoLeaveActivity(listChildCourseBean);
        }
    }

    /*请假*/
    private void gotoLeaveActivity(ListChildCourseBean listChildCourseBean) {
        // Replaces any earlier listener on tvQingjia.
        mBinding.tvQingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                bundle.putString("studentId", listChildCourseBean.getStudentId());
                try {
                    // Lesson length in milliseconds, as in gotoMakeup. A parse failure is ignored
                    // and leaves "time" out.
                    bundle.putLong("time", format.parse(listChildCourseBean.getArrangingCourses().getEndDate()).getTime() - format.parse(listChildCourseBean.getArrangingCourses().getBeginDate()).getTime());
                } catch (ParseException e) {
                }
                IntentUtil.gotoActivity(getView().getActivity(), LeaveActivity.class, bundle);
            }
        });
    }

    /*取消请假*/
    private void gotoCencelLeaveActivity(ListChildCourseBean listChildCourseBean) {
        // Unlike the request screens, no lesson length is passed.
        mBinding.tvQingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                bundle.putString("studentId", listChildCourseBean.getStudentId());
                bundle.putString("type", "0");
                IntentUtil.gotoActivity(getView().getActivity(), CencelLeaveActivity.class, bundle);
            }
        });
    }

    /*签到*/
    private void gotoQianDaoActivity(ListChildCourseBean listChildCourseBean) {
        // Only attached while the student has not signed in. After sign-in the button is disabled
        // instead.
        mBinding.tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                bundle.putString("studentId", listChildCourseBean.getStudentId());
                IntentUtil.gotoActivity(getView().getActivity(), QiandaoActivity.class, bundle);
            }
        });
    }

    /*补课*/
    private void BuKe(ListChildCourseBean listChildCourseBean) {
        // Expects getMakeUp to be non-null. Status "4", "0" and "1" get fixed labels, and any
        // other status offers a new request.
        mBinding.tvBuke.setVisibility(View.VISIBLE);
        if (listChildCourseBean.getMakeUp().getMakeUpStatus().equals("4")) {
            mBinding.tvBuke.setText("已处理补课");
        } else if (listChildCourseBean.getMakeUp().getMakeUpStatus().equals("0")) {
            mBinding.tvBuke.setText("已申请补课");
        } else if (listChildCourseBean.getMakeUp().getMakeUpStatus().equals("1")) {
            mBinding.tvBuke.setText("通过申请补课");
        } else {
            mBinding.tvBuke.setText("申请补课");
            gotoMakeup(listChildCourseBean);

        }
        // A pending request ("0") opens the cancel screen instead.
        if (listChildCourseBean.getMakeUp().getMakeUpStatus().equals("0")) {
            mBinding.tvBuke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("arrangingCoursesId", listChildCourseBean.getArrangingCoursesId());
                    bundle.putString("studentId", listChildCourseBean.getStudentId());
                    bundle.putString("type", "0");
                    IntentUtil.gotoActivity(getView().getActivity(), MakeupApplicationCencelActivity.class, bundle);
                }
            });
        }
        //补课已处理 并且有补课排课
        if (listChildCourseBean.getMakeUp().getMakeUpStatus().equals("4") && listChildCourseBean.getMakeUpArrangingCourses() != null) {
            // Added last, so it replaces any listener set above for a handled make-up that has a
            // make-up course.
            mBinding.tvBuke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the date, time and course name text already on screen, along with the
                    // whole lesson object.
                    bundle.putString("data", mBinding.title.getText().toString());
                    bundle.putString("time", mBinding.tvTime.getText().toString());
                    bundle.putString("classname", mBinding.tvKechengname.getText().toString());
                    bundle.putSerializable("listChildCourseBean", listChildCourseBean);
                    IntentUtil.gotoActivity(getView().getActivity(), MakeupStateActovity.class, bundle);
                }
            });
        }
    }

    /**
     * 评分显示
     *
     * @param i
     */
    private void ReviewLevel(String i) {
        // A level of n shows the last n of the five stars. For example, "3" shows image3 to
        // image5. Any value other than "1" to "5" shows none.
        switch (i) {
            case "1":
                mBinding.image5.setVisibility(View.VISIBLE);
                break;
            case "2":
                mBinding.image4.setVisibility(View.VISIBLE);
                mBinding.image5.setVisibility(View.VISIBLE);
                break;
            case "3":
                mBinding.image3.setVisibility(View.VISIBLE);
                mBinding.image4.setVisibility(View.VISIBLE);
                mBinding.image5.setVisibility(View.VISIBLE);
                break;
            case "4":
                mBinding.image2.setVisibility(View.VISIBLE);
                mBinding.image3.setVisibility(View.VISIBLE);
                mBinding.image4.setVisibility(View.VISIBLE);
                mBinding.image5.setVisibility(View.VISIBLE);
                break;
            case "5":
                mBinding.image1.setVisibility(View.VISIBLE);
                mBinding.image2.setVisibility(View.VISIBLE);
                mBinding.image3.setVisibility(View.VISIBLE);
                mBinding.image4.setVisibility(View.VISIBLE);
                mBinding.image5.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void TaskStar(String i) {
        // Same rule as ReviewLevel, applied to the timage stars of the teacher review.
        switch (i) {
            case "1":
                mBinding.timage5.setVisibility(View.VISIBLE);
                break;
            case "2":
                mBinding.timage4.setVisibility(View.VISIBLE);
                mBinding.timage5.setVisibility(View.VISIBLE);
                break;
            case "3":
                mBinding.timage3.setVisibility(View.VISIBLE);
                mBinding.timage4.setVisibility(View.VISIBLE);
                mBinding.timage5.setVisibility(View.VISIBLE);
                break;
            case "4":
                mBinding.timage2.setVisibility(View.VISIBLE);
                mBinding.timage3.setVisibility(View.VISIBLE);
                mBinding.timage4.setVisibility(View.VISIBLE);
                mBinding.timage5.setVisibility(View.VISIBLE);
                break;
            case "5":
                mBinding.timage1.setVisibility(View.VISIBLE);
                mBinding.timage2.setVisibility(View.VISIBLE);
                mBinding.timage3.setVisibility(View.VISIBLE);
                mBinding.timage4.setVisibility(View.VISIBLE);
                mBinding.timage5.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The adapter is created only on the first call, so later calls reuse it and ignore the list
     * passed in. initView may later put jiangYiAdapter on xRecyclerView.
     */
    public void setAdapter(Activity activity, ActivityHomeWorkDetailsBinding mBinding, ArrayList<String> list) {
        if (adapter == null) {
            adapter = new HomeWorkoAdapter(activity, R.layout.homeworko_item, list);
        }
        mBinding.xRecyclerView.setAdapter(adapter);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        // Removes every pending callback on the handler, including the delayed loading view and
        // any queued retry.
        handler.removeCallbacksAndMessages(null);
    }

    public void initData(String arrangingCoursesId, String studentId) {
        this.studentId = studentId;
        this.arrangingCoursesId = arrangingCoursesId;
        Map<String, String> map = new ArrayMap<>();
        map.put("arrangingCoursesId", arrangingCoursesId);
        map.put("studentId", studentId);
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // views are updated.
        mSubscription = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeWorkBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only errors whose message contains "500" get the busy toast. Others fail
                // silently unless retried.
                if (e.getMessage() != null && e.getMessage().contains("500")) {
                    ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                }
                ErrorCode errorCode = new ErrorCode();
                // Round-trips the throwable through JSON into ErrorCode. Only an error with a
                // cause is retried.
                errorCode = gson.fromJson(gson.toJson(e), ErrorCode.class);
                if (errorCode != null && errorCode.getCause() != null) {
                    // 请求失败后重试，连续失败5次显示加载失败
                    try {
                        isRequestNull=true;
                        handler.removeCallbacks(runnable);
                        // removeCallbacks keeps at most one retry pending. On failures 1 to 4,
                        // initData runs again after 1 s. On the fifth, the retry just posted is
                        // removed, the count goes back to 0 and the load-fail view is shown.
                        handler.postDelayed(runnable, 1000);
                        nullTimes++;
                        if(nullTimes==5){
                            handler.removeCallbacks(runnable);
                            nullTimes=0;
                            getView().getBaseActivity().showLoadFail();
                        }
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onNext(HomeWorkBean bean) {
                isRequestNull=false;
                nullTimes=0;
                // The loading view is dismissed for any reply, but only status "200" renders the
                // lesson.
                getView().getBaseActivity().dismissLoadingView();
                if (bean.getStatus().equals("200")) {
                    // initView needs the adapter made in initRecyclerView, and initImageAdapter
                    // moves that filled adapter onto rlv.
                    initView(bean);
                    initImageAdapter();
                    // Contact data comes from the first class teacher, when the lesson has one.
                    if (bean.getContext().get(0).getListChildCourse().get(0).getClassTeacher() != null && bean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().size() != 0) {
                        classId = bean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getClassId();
                        teacherId = bean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getId();
                        numberPhone = bean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getTeacherPhone();
                    }
                }
            }
        });
    }

    public void checkAndCreateGroup(String classId, String studentId, String teacherId) {
        // Cancels any chat-group request still running, so only the newest result reaches the
        // view.
        Map<String, String> map = new ArrayMap<>();
        map.put("classId", classId);
        map.put("studentId", studentId);
        map.put("teacherId", teacherId);
        stopSubscriptions();
        mSubscriptions = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).checkAndCreateGroup(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ChatGroup>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of this request shows the same toast as a missing lesson in
                // gotoChat.
                ToastUtil.showToast(getView().getActivity(), "联系方式获取失败");

            }

            @Override
            public void onNext(ChatGroup chatGroup) {
                // Only a status "200" result is stored and shown, together with numberPhone from
                // the last lesson load.
                if (chatGroup.getStatus().equals("200")) {
                    chatGroups = chatGroup;
                    getView().showContactPopup(numberPhone, chatGroups);
                }
            }
        });
    }

    /**
     * 前往聊天页面
     */
    public void gotoChat(int i) {
        // i selects which class teacher to contact. Before the first successful load, homeWorkBean is
        // null and only a toast is shown.
        if (homeWorkBean != null) {
            // i must be a valid index into the class-teacher list, and the group is looked up with
            // that teacher's class and id.
            checkAndCreateGroup(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(i).getClassId(), studentId, homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(i).getId());
        } else {
            ToastUtil.showToast(getView().getActivity(), "联系方式获取失败");
        }
    }

    private void stopSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void stopSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    /**
     * Used only to parse the lesson's begin and end dates when working out the length passed as
     * "time". Parse failures are caught by the callers.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS:SZ");

    public void gotoLearningInstitutionActivity() {
        // Depends on the activity stored by initRecyclerView.
        activity.startActivity(new Intent(activity, LearningInstitutionActivity.class));
    }

    @Override
    public void getItem(int position) {
        // Opens the tapped image from the submitted homework, copied into a new ArrayList for the
        // bundle.
        ListChildCourseBean listChildCourseBean = homeWorkBean.getContext().get(0).getListChildCourse().get(0);
        List<String> list = new ArrayList<>();
        list.addAll(listChildCourseBean.getTask().getTaskUrlList());
        gotoBrowseImageActivityTwo(position, list);
    }

    @Override
    public void getJiangyiItem(int position) {
        ListChildCourseBean listChildCourseBean = homeWorkBean.getContext().get(0).getListChildCourse().get(0);
        List<String> list = new ArrayList<>();
        // Rebuilds the same flattened lecture list that initView gave to jiangYiAdapter, so
        // position lines up.
        for (int i = 0; i < listChildCourseBean.getArrangingCourses().getLectures().size(); i++) {
            if (listChildCourseBean.getArrangingCourses().getLectures().get(i) != null) {
                list.addAll(listChildCourseBean.getArrangingCourses().getLectures().get(i).getLectureImgs());
            }
        }
        gotoBrowseImageActivityTwo(position, list);
    }

    @Override
    public void getHomeWorkItem(int position) {
        ListChildCourseBean listChildCourseBean = homeWorkBean.getContext().get(0).getListChildCourse().get(0);
        // Passes the teacher's task image list as it is, so gotoBrowseImageActivityTwo casts that
        // list object itself.
        gotoBrowseImageActivityTwo(position, listChildCourseBean.getArrangingCourses().getTeacherTaskUrlList());
    }

    private void gotoBrowseImageActivityTwo(int position, List<String> list) {
        // An empty list opens nothing. The cast to ArrayList works only when the list object
        // really is an ArrayList.
        if (list.size() != 0) {
            Bundle bundle = new Bundle();
            // The viewer gets the full list and a start page equal to the tapped position.
            bundle.putStringArrayList("imagelist", (ArrayList<String>) list);
            bundle.putInt("initpage", position);
            IntentUtil.gotoActivity(activity, BrowseImageActivityTwo.class, bundle);
        }
    }


    /**
     * A single player shared by init and initOther, so starting audio from either list stops
     * whatever was playing.
     */
    MediaPlayer player;
    /**
     * Row of the class reviews whose audio was last started. init compares the tapped position
     * with it to choose between stopping and starting.
     */
    int playingReviewPosition = 10000;

    @Override
    public void Sound(int position) {
        // Clears every row's flag and then marks only the row at position before redrawing.
        for (int i = 0; i < taskReviews.size(); i++) {
            taskReviews.get(i).setFlag(false);
        }
        taskReviews.get(position).setFlag(true);
        zuoYedianAdapter.notifyDataSetChanged();
    }

    void initdata(ListChildCourseBean listChildCourseBean) {
        // Points list at the lesson's own review list, which is the same list object given to
        // MyAdapter, so the flags set in init are what the adapter draws.
        list = new ArrayList<>();
        list = listChildCourseBean.getReviews();
        myAdapter = new MyAdapter(getView().getActivity(), list);//实例化适配器
        mBinding.listview.setAdapter(myAdapter);
        myAdapter.setSoundListener(this);
    }

    void initTaskReviewData(ListChildCourseBean listChildCourseBean) {
        taskReviewList = new ArrayList<>();
        // Works like initdata, with the task reviews going to listviewother.
        taskReviewList = listChildCourseBean.getTask().getTaskReviews();
        myAdapterOyher = new MyAdapterOyher(getView().getActivity(), taskReviewList);//实例化适配器
        mBinding.listviewother.setAdapter(myAdapterOyher);
        myAdapterOyher.setSoundListener(this);
    }

    @Override
    public void init(int position, String url, AnimationDrawable d) {


        // Tapping the row that is playing stops it. The stored position is changed so the next tap
        // on that row starts playback again.
        if (playingReviewPosition == position) {
            playingReviewPosition = 100000;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setFlag(false);
            }
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;
            }
        } else {
            // A different row becomes the only one flagged, and the current audio is stopped
            // before new audio starts.
            playingReviewPosition = position;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setFlag(false);
            }
            list.get(position).setFlag(true);
            Uri uri = Uri.parse(url);
            // 当停止播放的时候重置player ,可以继续播放
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;

            }
            // A new player is made for each start from the row's URL, not from the uri field.
            player=MediaPlayer.create(activity,uri);
            player.start();
            // When the audio ends, all flags are cleared and the list redrawn, so the row shows as
            // stopped.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingReviewPosition = 100000;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setFlag(false);
                    }
                    myAdapter.notifyDataSetChanged();
                }
            });
        }
        // Redraws in both branches so the flag changes appear at once.
        myAdapter.notifyDataSetChanged();
    }

    public void stopPlayer() {
        // Releases the player whether or not it is playing, and clears the field so the next start
        // creates a new one.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        } else {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * Row of the task reviews whose audio was last started, kept apart from playingReviewPosition.
     */
    int playingTaskReviewPosition = 10000;
    @Override
    public void initOther(int position, String url, AnimationDrawable d) {
        // This mirrors init for the task review list, using playingTaskReviewPosition,
        // taskReviewList and myAdapterOyher.
        if (playingTaskReviewPosition == position) {
            playingTaskReviewPosition = 10000;
            for (int i = 0; i < taskReviewList.size(); i++) {
                taskReviewList.get(i).setFlag(false);
            }
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;
            }
        } else {
            playingTaskReviewPosition = position;
            for (int i = 0; i < taskReviewList.size(); i++) {
                taskReviewList.get(i).setFlag(false);
            }
            taskReviewList.get(position).setFlag(true);
            Uri uri = Uri.parse(url);
            // 当停止播放的时候重置player ,可以继续播放
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;

            }
            // Because the player field is shared, this stops any class-review audio started by
            // init. Only the task-review flags are reset here.
            player=MediaPlayer.create(activity,uri);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingTaskReviewPosition = 100000;
                    for (int i = 0; i < taskReviewList.size(); i++) {
                        taskReviewList.get(i).setFlag(false);
                    }
                    myAdapterOyher.notifyDataSetChanged();
                }
            });
        }

        myAdapterOyher.notifyDataSetChanged();
    }
    /**
     * The retry task posted by onError. It repeats initData with the ids saved by the last call,
     * and stop removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initData(arrangingCoursesId, studentId);
        }
    };
}
