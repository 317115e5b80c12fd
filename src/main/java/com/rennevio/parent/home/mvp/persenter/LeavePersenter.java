/*
 * Drives a leave-request screen for one student's scheduled lesson. It binds the views and
 * listeners, loads lesson details to fill the header and learn the teacher's contact, and submits
 * the leave. initBinding must run first, because every later step reads the mBinding, timeadapter
 * and loadingDialog it sets. When the make-up box is checked, the user adds weekly time ranges
 * through a bottom wheel-picker popup, and each range is held twice: as display text in
 * timeadapter and as a Timep in list, at matching indices. On submit, the make-up ranges are
 * posted first and the leave request follows only after they succeed; otherwise the leave request
 * goes alone.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.app.Service;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityLeaveBinding;
import com.rennevio.parent.home.adapter.Timeadapters;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.model.MakeUpClassDate;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.view.LeaveView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.DateUtils;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.loadings.LoadingDialog;
import com.rennevio.parent.util.selectcolor.SelectColor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timepickers.wheelview.JudgeDate;
import timepickers.wheelview.ScreenInfo;
import timepickers.wheelview.WheelWeekMain;

/**
 * Presenter for LeaveView. It registers itself as the Timeadapters listener so that call receives
 * delete taps on make-up rows. It keeps the reason text, the change-class flag and the chosen
 * ranges as fields that are read at submit time.
 */
public class LeavePersenter extends BasePresenter<LeaveView> implements Timeadapters.ontemLinster {
    /**
     * Holds either the chat-group request or the leave post; stopsubscriptions cancels whichever
     * is held.
     */
    private Subscription mSubscriptions;
    /**
     * Holds the make-up post from requestMakeUp and is cleared by stopsubscription, which both
     * requestData and stop call.
     */
    private Subscription subscription;
    /**
     * Holds the lesson-detail fetch from initData, which cancels the previous fetch before
     * starting another.
     */
    private Subscription mSubscription;
    private String arrangingCoursesId;
    private String studentId;
    private HomeWorkBean homeWorkBean;
    private String numberPhone = "999";
    private String teacherId;
    /**
     * Trimmed reason text, written by the watcher from getTextWatcher. While it is empty the
     * submit button falls through to requestData, which refuses to post.
     */
    private String LeaveDesc = "";
    /**
     * Sent as the change-class value with make-up posts only: "1" while cbCheck is ticked and "0"
     * otherwise.
     */
    private String ChaneClass = "0";
    private WheelWeekMain wheelWeekMainDate;
    private ActivityLeaveBinding mBinding;
    private ChatGroup chatGroups;
    LoadingDialog loadingDialog;
    private long lessonLength;
    private Timeadapters timeadapter;
    /**
     * Picked ranges as picker start and end values, index-aligned with the text rows in
     * timeadapter. They are used for overlap checks and trimmed in call.
     */
    private List<Timep> list;

    public LeavePersenter(LeaveView showImageView) {
        super(showImageView);
    }

    @Override
    public void resume() {

    }

    /**
     * Call this once before initData or any click. It creates the adapter, the loading dialog and
     * list, which most later steps read directly. The adapter's text list and list both start
     * empty, so a fresh binding shows no make-up rows.
     */
    public void initBinding(final ActivityLeaveBinding mBinding, String studentId, String arrangingCoursesId, long lessonLength) {
        list = new ArrayList<>();
        this.lessonLength = lessonLength;
        this.mBinding = mBinding;
        this.arrangingCoursesId = arrangingCoursesId;
        this.studentId = studentId;
        List<String> lists = new ArrayList<>();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getView().getActivity()));
        timeadapter = new Timeadapters(getView().getActivity(), lists);
        timeadapter.setListener(this);
        mBinding.listView.setAdapter(timeadapter);
        mBinding.myScrollview.scrollTo(0, 0);
        loadingDialog = new LoadingDialog(getView().getActivity());
        mBinding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeekBottomPopupWindow();
            }
        });
        // Only the make-up section's visibility follows cbCheck1 here; the submit button reads the
        // checkbox state again when it is pressed.
        mBinding.cbCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mBinding.cbCheck1.isChecked()) {
                    mBinding.llBuke.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llBuke.setVisibility(View.GONE);
                }
            }
        });
        mBinding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChaneClass = "1";
                } else {
                    ChaneClass = "0";
                }
            }
        });

        mBinding.mergeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before either path. Every branch of requestData and
                // requestMakeUp, including validation failures, dismisses it.
                loadingDialog.show();
                // With make-up checked and a reason given, make-up slots are posted first and the
                // leave request follows on success. Otherwise only the leave request is sent.
                if (mBinding.cbCheck1.isChecked() && !TextUtils.isEmpty(LeaveDesc)) {

                    requestMakeUp();
                } else {

                    requestData();
                }
            }
        });
    }

    /**
     * Returns a watcher that copies the trimmed text into LeaveDesc after each edit, so input made
     * only of whitespace counts as empty.
     */
    public TextWatcher getTextWatcher(final AddSgin addSgin) {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LeaveDesc = s.toString().trim();
            }
        };
    }

    @Override
    public void pause() {
    }

    /**
     * Asks the server for the chat group of a class, student and teacher. On status "200" the
     * group is stored in chatGroups and the view opens the contact popup with numberPhone. Other
     * statuses give no feedback, and errors show a toast only when their message contains "500".
     */
    public void checkAndCreateGroup(String classId, String studentId, String teacherIds) {
        Map<String, String> map = new ArrayMap<>();
        map.put("classId", classId);
        map.put("studentId", studentId);
        map.put("teacherId", teacherIds);
        mSubscriptions = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).checkAndCreateGroup(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ChatGroup chatGroup) {


                        if (chatGroup.getStatus().equals("200")) {

                            chatGroups = chatGroup;
                            getView().showContactPopup(numberPhone, chatGroups);

                        }
                    }
                });
    }

    /**
     * Fills the header from the first context entry, its first child course and that course's
     * first class teacher, so each of those lists must hold at least one item. mBinding must
     * already be set by initBinding.
     */
    void initView(HomeWorkBean homeWorkBean) {
        this.homeWorkBean = homeWorkBean;
        // The same fallback avatar is used while loading and on failure, and the source image is
        // cached on disk.
        Glide.with(getView().getActivity())
                .load(homeWorkBean.getContext().get(0).getStudent().getImgUrl())
                .asBitmap()
                .error(R.drawable.gerenziliao_touxiang_weidenglu)//加载失败图片
                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)//占位图
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mBinding.ciclePhoto);
        mBinding.tvKe.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getCourse().getCourseName());
        mBinding.ciclePhoto.setBackgroundResource(SelectColor.selectRing(homeWorkBean.getContext().get(0).getStudent().getColour()));
        // Shows characters 11 to 15 of each date's string form. For text shaped like yyyy-MM-dd
        // HH:mm:ss that span is HH:mm, so the label reads start-end.
        mBinding.tvTime.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" +
                homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getEndDate().toString().substring(11, 16));
        mBinding.tvAddress.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getShopAddress());
        mBinding.tvTeacher.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getName());
        mBinding.tvQingjia.setText("可请假次数：" + homeWorkBean.getContext().get(0).getListChildCourse().get(0).getLeaveSurplusTimes() + "次");//剩余请假次数

        // Both the date label and the weekday come from the child course date's millisecond time
        // through DateUtil.
        mBinding.tvRiqi.setText(DateUtil.getDateAndDayOfWeek(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getDate().getTime()) + "  " + DateUtil.getWeek(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getDate().getTime()));


    }

    /**
     * Depends on a successful initData, because homeWorkBean is only set in initView; before that
     * it just shows a toast. The first class teacher supplies both the class id and the teacher
     * id.
     */
    public void gotoChat() {
        if (homeWorkBean != null) {

            checkAndCreateGroup(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getClassId(), studentId, homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getId());
        } else {
            ToastUtil.showToast(getView().getActivity(), "联系方式获取失败");
        }


    }

    //获取老师的电话请求
    public void initData(String arrangingCoursesIds, String studentIds) {
        // Fetches lesson details by course arrangement and student. Because the previous fetch is
        // cancelled first, only the latest response reaches initView.
        Map<String, String> map = new ArrayMap<>();
        map.put("arrangingCoursesId", arrangingCoursesIds);
        map.put("studentId", studentIds);
        stopmSubscription();
        mSubscription = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeWorkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(HomeWorkBean homeWorkBean) {


                        // A response other than "200" leaves the header and the default phone
                        // number unchanged.
                        if (homeWorkBean.getStatus().equals("200")) {
                            initView(homeWorkBean);
                            // Replaces the "999" default. numberPhone is passed to showContactPopup
                            // once a chat group is returned.
                            teacherId = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getId();
                            numberPhone = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getTeacherPhone();

                        }
                    }
                });


    }

    /**
     * Posts the leave request with the student, the course arrangement and the reason.
     * TextUtils.isEmpty already covers null and empty, so the reason must be non-blank after
     * trimming. Every outcome dismisses the loading dialog that the submit button opened.
     */
    void requestData() {


        if (!TextUtils.isEmpty(LeaveDesc) && !LeaveDesc.equals("")) {
            AddSgin addSgin = new AddSgin();
            addSgin.setStudentId(studentId);
            addSgin.setArrangingCoursesId(arrangingCoursesId);
            addSgin.setLeaveDesc(LeaveDesc);

            // Cancels any make-up post held in subscription. When this runs from requestMakeUp's
            // success callback, that is the post which has just delivered its result.
            stopsubscription();
            Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddLeave(addSgin);

            mSubscriptions = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Code>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {


                            loadingDialog.dismiss();

                            // Only errors whose message contains "500" produce a toast; any other
                            // error just closes the dialog.
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                            }
                        }

                        @Override
                        public void onNext(Code code) {
                            loadingDialog.dismiss();

                            // On success the activity is finished and an EventBusBean carrying
                            // 8002 is posted on the default bus.
                            if (code.getStatus().equals("200")) {
                                ToastUtil.showToast(getView().getActivity(), "提交成功");
                                getView().getActivity().finish();
                                getView().getActivity().finish();
                                EventBus.getDefault().post(new EventBusBean<>(8002));
                            } else {
                                // Any other status shows the server's context value as the
                                // message.
                                ToastUtil.showToast(getView().getActivity(), code.getContext() + "");
                            }


                        }
                    });
        } else {
            ToastUtil.showToast(getView().getActivity(), "请输入请假原因");
            loadingDialog.dismiss();
        }

    }


    /**
     * Posts the chosen make-up ranges and chains requestData on status "200", so the leave is
     * filed only after the make-up is accepted. With no rows it closes the dialog and asks for a
     * time instead.
     */
    void requestMakeUp() {
        if (timeadapter.getItemCount() == 0) {
            loadingDialog.dismiss();
            ToastUtil.showToast(getView().getActivity(), "请选择补课时间");
        } else {
            AddSgin addSgin = new AddSgin();
            addSgin.setStudentId(studentId);
            addSgin.setArrangingCoursesId(arrangingCoursesId);
            addSgin.setChaneClass(ChaneClass);


            List<MakeUpClassDate> list = new ArrayList<>();

            for (int i = 0; i < timeadapter.getItemCount(); i++) {


                // Each row's text, with spaces removed, is read by position: a three-character day
                // label, then HH:mm from index 3 to 8, one separator, and the end time. For
                // example, a three-character label followed by 09:00-10:30 gives a begin of
                // 09:00:00, an end of 10:30:00, and the label passed to DateUtils.toNumber as the
                // week.
                String da = timeadapter.getList(i).replaceAll(" ", "");
                MakeUpClassDate t = new MakeUpClassDate();
                t.setBeginTime(da.substring(3, 8) + ":00");
                t.setEndTime(da.substring(9, da.length()) + ":00");
                t.setWeek(DateUtils.toNumber(da.substring(0, 3)));
                list.add(t);
            }
            addSgin.setMakeUpClassDateList(list);
            // Cancels whatever request mSubscriptions holds, either the chat-group request or a
            // leave post, before the make-up post starts.
            stopsubscriptions();
            Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddMakeUp(addSgin);
            subscription = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Code>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                            }
                        }

                        @Override
                        public void onNext(Code code) {

                            // The dialog stays open on success because requestData takes it over
                            // and dismisses it.
                            if (code.getStatus().equals("200")) {
                                ToastUtil.showToast(getView().getActivity(), "提交成功");
                                requestData();
                            } else {
                                loadingDialog.dismiss();
                                ToastUtil.showToast(getView().getActivity(), code.getContext() + "");
                            }
                        }
                    });

        }
    }

    /**
     * Cancels the detail fetch in mSubscription and the make-up post in subscription.
     */
    @Override
    public void stop() {
        stopmSubscription();
        stopsubscription();

    }

    /**
     * Opens a full-width bottom popup with a weekday and time-range wheel picker. The start opens
     * at 11:00 and the end at 11:00 plus lessonLength. Ensure adds a range only if its end is
     * after its start, it overlaps no stored range on the same day label, and its span is at least
     * one lesson.
     */
    public void showWeekBottomPopupWindow() {
        WindowManager manager = (WindowManager) getView().getActivity().getSystemService(Service.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LayoutInflater inflater = LayoutInflater.from(getView().getActivity());
        View menuView = inflater.inflate(R.layout.show_week_popup_window, null);

        final PopupWindow mPopupWindow = new PopupWindow(menuView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(getView().getActivity());
        wheelWeekMainDate = new WheelWeekMain(menuView, true);
        wheelWeekMainDate.screenheight = screenInfoDate.getHeight();
        // The calendar stays at the current instant unless the picker library's current-month text
        // passes JudgeDate. A parse that throws is printed and also leaves the calendar unchanged.
        String time = timepickers.wheelview.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int endHour = 11;
        int endMinute;
        // Splits lessonLength (ms) into hours and minutes, added to an 11:00 start.
        // For example, 5,400,000 gives 12:30 and 2,700,000 gives 11:45. The picker therefore opens
        // with a range exactly one lesson long.
        if (lessonLength >= 3600000) {
            endHour = (int) (endHour + lessonLength / 3600000);
            endMinute = (int) ((lessonLength - (lessonLength / 3600000) * 3600000) / (60 * 1000));
        } else {
            endMinute = (int) (lessonLength / (60 * 1000));

        }
        wheelWeekMainDate.initDateTimePicker(year, month, day, 11, 0, endHour, endMinute);
        String pickerTime = wheelWeekMainDate.getTime().toString();
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable with focusable set lets touches outside the popup dismiss it. Any
        // dismissal runs poponDismissListener, which restores the window's opacity.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(mBinding.rlAdd, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity window to 60% while the popup is open.
        backgroundAlpha(0.6f);
        TextView tvCancel = menuView.findViewById(R.id.tv_cancle);
        TextView tvEnsure = menuView.findViewById(R.id.tv_ensure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                backgroundAlpha(1);

            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (wheelWeekMainDate.getEndTimeL() > wheelWeekMainDate.getStartTimeL()) {

                    if (list != null && list.size() != 0) {

                        for (int i = 0; i < list.size(); i++) {


                            // A stored row is compared only when its first three characters match
                            // those of the new range's formatted text, that is, the same day
                            // label.
                            if (timeadapter.getList(i).substring(0, 3).equals(timepickers.wheelview.DateUtils.formatStringH(wheelWeekMainDate.getTime().toString(), "yyyy-MM-dd HH:mm").substring(0, 3))) {

                                // Together these conditions catch any intersection. Their
                                // inclusive comparisons also treat touching ranges as overlapping,
                                // so a new range that ends exactly at a stored start is rejected.
                                if ((wheelWeekMainDate.getStartTimeL()
                                        <= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() >= list.get(i).getStartTime())
                                        || (wheelWeekMainDate.getStartTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() <= list.get(i).getEndTime())
                                        || (wheelWeekMainDate.getStartTimeL() <= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() >= list.get(i).getEndTime())
                                        || (wheelWeekMainDate.getStartTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getStartTimeL() <= list.get(i).getEndTime())
                                        || (wheelWeekMainDate.getEndTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() <= list.get(i).getEndTime()
                                )) {

                                    ToastUtil.showToast(getView().getActivity(), "时间段应该不能重叠");

                                    return;
                                }

                            }
                        }

                    }


                    long time = (long) (wheelWeekMainDate.getEndTimeL() - wheelWeekMainDate.getStartTimeL());

                    // lessonLength is in milliseconds (see the hour split in this method), so it is
                    // divided by 1000 to match the picker difference. A 90-minute lesson needs a
                    // span of at least 5400.
                    if (time >= lessonLength / 1000) {
                        // kept in the same order as the adapter, which inserts at the top
                        list.add(0, new Timep(wheelWeekMainDate.getStartTimeL(), wheelWeekMainDate.getEndTimeL()));
                        timeadapter.addData(0, timepickers.wheelview.DateUtils.formatStringH(wheelWeekMainDate.getTime().toString(), "yyyy-MM-dd HH:mm"));
                        // Grows the RecyclerView to one rlAdd height per row after the insert.
                        setListViewHeightBasedOnChildren(mBinding.listView);
                        mPopupWindow.dismiss();
                        backgroundAlpha(1);
                    } else {
                        ToastUtil.showToast(getView().getActivity(), "时间段应该大于上课时间");
                    }
                } else {
                    ToastUtil.showToast(getView().getActivity(), "结束时间大于开始时间");
                }
            }
        });
    }

    /**
     * Delete callback from Timeadapters. It removes the same index from the adapter and from list,
     * then shrinks the RecyclerView by one rlAdd height, matching the per-row height set by
     * setListViewHeightBasedOnChildren. It reads the view's current measured height, so the last
     * layout must already reflect the previous row count.
     */
    @Override
    public void call(View v, int position) {
        timeadapter.deleteData(position);
        list.remove(position);
        ViewGroup.LayoutParams params = mBinding.listView.getLayoutParams();
        params.height = mBinding.listView.getHeight() - mBinding.rlAdd.getHeight();
        mBinding.listView.setLayoutParams(params);

    }

    /**
     * A picked range held as the picker's start and end values; it is read only by the overlap
     * test.
     */
    class Timep {
        private long startTime;
        private long endTime;

        public Timep(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }


    /**
     * Restores full window opacity whenever the picker popup closes, including outside touches
     * that bypass the cancel button.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getView().getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getView().getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Each stop helper unsubscribes its own field and then nulls it, so repeated calls do nothing
     * after the first.
     */
    private void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Cancels the chat-group request or leave post held in mSubscriptions.
     */
    private void stopsubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    /**
     * Cancels the lesson-detail fetch held in mSubscription.
     */
    private void stopmSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Sizes the list from its row count rather than by measuring children: the height is rlAdd's
     * height times the item count. With rlAdd 120 px tall and three rows, the list becomes 360 px.
     * It returns without change if the view or the adapter is null.
     */
    public void setListViewHeightBasedOnChildren(RecyclerView listView) {
        if (listView == null || timeadapter == null) {

            return;
        }

        int totalHeight = 0;
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + mBinding.rlAdd.getHeight() * timeadapter.getItemCount();

        listView.setLayoutParams(params);
    }


}
