/*
 * Drives a form where the user adds weekly make-up time slots and submits them as a make-up
 * request. initBinding wires the list adapter, the add row (which opens a week and time wheel
 * popup), the checkbox that sets ChaneClass to "1" or "0", and the submit button. The popup's
 * confirm handler checks the picked slot against lessonLength and against the slots already in
 * list, then inserts it at index 0 of both list and the adapter. call removes a row from both at
 * the same position, so the two stay aligned by index. requestData parses each adapter string into
 * week, begin and end times, posts them with the ids, and on status "200" finishes the activity
 * and posts event 8002.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.Toast;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityMakeupApplicationBinding;
import com.rennevio.parent.home.adapter.Timeadapters;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.model.MakeUpClassDate;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.view.MakeupApplicationView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.DateUtils;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.loadings.LoadingDialogSamll;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timepickers.wheelview.JudgeDate;
import timepickers.wheelview.ScreenInfo;
import timepickers.wheelview.WheelWeekMain;

public class MakeupApplicationPersenter extends BasePresenter<MakeupApplicationView> implements Timeadapters.ontemLinster {
    private Subscription subscription;
    private ActivityMakeupApplicationBinding mBinding;
    private Timeadapters timeadapter;
    private WheelWeekMain wheelWeekMainDate;
    /**
     * ChaneClass is sent unchanged in requestData: "0" by default, and "1" while the checkbox is
     * checked.
     */
    private String arrangingCoursesId,ChaneClass="0";
    private String studentId;
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    /**
     * Lesson duration in milliseconds, as the 60*60*1000 arithmetic in showWeekBottomPopupWindow
     * shows.
     */
    private long lessonLength;
    /**
     * Timep values kept parallel to the adapter's display strings; entry i here and row i in the
     * adapter describe the same slot.
     */
    private List<Timep> list;

    public MakeupApplicationPersenter(MakeupApplicationView view) {
        super(view);
    }
    LoadingDialogSamll loadingDialog;
    public void initBinding(ActivityMakeupApplicationBinding binding, String arrangingCoursesId, String studentId,long lessonLength) {
        // The field is reset on each initBinding call, together with a new adapter, so the two
        // start out aligned.
        list = new ArrayList<>();
        loadingDialog = new LoadingDialogSamll(getView().getActivity());
        this.mBinding = binding;
        this.lessonLength =lessonLength;
        this.arrangingCoursesId = arrangingCoursesId;
        this.studentId = studentId;
        // This local list shadows the field; the adapter gets its own list of display strings.
        List<String> list=new ArrayList<>();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getView().getActivity()));
        timeadapter = new Timeadapters(getView().getActivity(),list);
        timeadapter.setListener(this);
        mBinding.listView.setAdapter(timeadapter);
        mBinding.myScrollview.scrollTo(0, 0);

        mBinding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeekBottomPopupWindow();
            }
        });
        mBinding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    ChaneClass="1";
                }else{
                    ChaneClass="0";
                }
            }
        });
        mBinding.mergeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    /**
     * 网络请求  postAddMakeUp
     */
    void requestData() {

        // With no slots, a toast is shown and no request is sent.
        if (timeadapter.getItemCount() == 0) {
            ToastUtil.showToast(getView().getActivity(),"请添加补课时间");
        }else{
            loadingDialog.show("正在提交...");
            AddSgin addSgin = new AddSgin();
            addSgin.setStudentId(studentId);
            addSgin.setArrangingCoursesId(arrangingCoursesId);
            addSgin.setChaneClass(ChaneClass);
            List<MakeUpClassDate> list = new ArrayList<MakeUpClassDate>();
            for (int i = 0; i < timeadapter.getItemCount(); i++) {
                // After removing spaces, characters 0–2 are treated as the week label, 3–7 as the
                // start HH:mm and everything from index 9 as the end, so index 8 must be a single
                // separator. Example: a compacted row whose characters 3–7 read 11:00 and whose
                // tail reads 12:30 gives 11:00:00 and 12:30:00.
                String data = timeadapter.getList(i).replaceAll(" ","");
                MakeUpClassDate makeUpClassDate = new MakeUpClassDate();
                makeUpClassDate.setBeginTime(data.substring(3,8) + ":00");
                makeUpClassDate.setEndTime(data.substring(9,data.length()) + ":00");
                makeUpClassDate.setWeek(DateUtils.toNumber(data.substring(0,3)));
                list.add(makeUpClassDate);
            }
            addSgin.setMakeUpClassDateList(list);
            // Cancels a previous submit, so a second tap replaces rather than duplicates the
            // active request.
            stopsubscription();
            Observable<Code> call =HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddMakeUp(addSgin);
            subscription= call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Code>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                            }
                            // The loading dialog closes on every error, including errors that show
                            // no toast.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(Code code) {
                            // Dismissed before the status check, so the dialog closes on both
                            // success and failure.
                            loadingDialog.dismiss();

                            if(code.getStatus().equals("200")){
                                getView().getActivity().finish();

                                ToastUtil.showToast(getView().getActivity(),"提交成功");
                                EventBus.getDefault().post(new EventBusBean(8002));
                            }else{
                                ToastUtil.showToast(getView().getActivity(),"" + code.getContext());
                            }




                        }
                    });
        }



    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        stopsubscription();
    }

    private void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }


    @Override
    public void call(View v, int position) {

        // Removes the same position from the adapter and from list, which keeps the index pairing
        // the overlap check relies on.
        timeadapter.deleteData(position);
        list.remove(position);

    }

    /**
     * Each call builds a new popup and a new wheel picker; wheelWeekMainDate always refers to the
     * most recently opened one.
     */
    public void showWeekBottomPopupWindow() {
        // 屏幕宽度
        WindowManager manager = (WindowManager) getView().getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The screen width in pixels becomes the popup width.
        int width = outMetrics.widthPixels;

        LayoutInflater layoutInflater = LayoutInflater.from(getView().getActivity());
        View menuView = layoutInflater.inflate(
                R.layout.show_week_popup_window, null);

        // 创建PopupWindow实例, 宽度和高度
        final PopupWindow mPopupWindow = new PopupWindow(menuView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(getView().getActivity());
        wheelWeekMainDate = new WheelWeekMain(menuView, true);
        wheelWeekMainDate.screenheight = screenInfoDate.getHeight();
        String time = timepickers.wheelview.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The calendar is set from time only when JudgeDate accepts it against this pattern;
        // otherwise it keeps the current instant, and a parse exception is only printed.
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, and the value is passed to the picker as is.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // 添加滚轮显示
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        int endMinute;

        // The start wheel is fixed at 11:00 below, so the default end is 11:00 plus lessonLength.
        int endHour = 11;

        // Exactly one hour, 3600000, takes this branch and gives 12:00.
        if (lessonLength >= (60 * 60 * 1000)) {

            endHour = endHour + (int) (lessonLength / (60 * 60 * 1000));
            // Minutes left after whole hours. With lessonLength 5400000 (90 min), endHour becomes
            // 12 and endMinute becomes 30.
            endMinute = (int) ((lessonLength - (lessonLength / (60 * 60 * 1000)) * (60 * 60 * 1000)) / (60 * 1000));
        } else {
            // Below one hour, endHour stays 11 and endMinute is the whole duration in minutes. With
            // 2700000 that gives 45.
            endMinute = (int) (lessonLength / (60 * 1000));
        }



        // With lessonLength 90 min this passes 11, 0, 12, 30, so the wheels open at 11:00 and 12:30.
        wheelWeekMainDate.initDateTimePicker(year, month, day, 11, 0, endHour, endMinute);
        time = wheelWeekMainDate.getTime().toString();


        // 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);

        // 点击其他地方消失
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background is what lets the popup close on touches outside it and on the back
        // key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(mBinding.rlAdd, Gravity.BOTTOM, 0,
                0);
        // Restores full opacity however the popup is dismissed, including by an outside touch.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity window to 0.6 while the popup is open.
        backgroundAlpha((float) 0.6);
        TextView tvCancel = menuView.findViewById(R.id.tv_cancle);
        TextView tvEnsure = menuView.findViewById(R.id.tv_ensure);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                backgroundAlpha((float) 1);
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // The end must be strictly later than the start; equal values are rejected.
                if (wheelWeekMainDate.getEndTimeL() > wheelWeekMainDate.getStartTimeL()) {

                    if(list!=null && list.size()!=0){
                        for (int i = 0; i < list.size(); i++) {
                            // Only slots whose first three characters match those of the newly
                            // formatted pick are compared, so overlap is checked per week label;
                            // timeadapter row i is paired with list entry i.
                            if (timeadapter.getList(i).substring(0,3).equals(timepickers.wheelview.DateUtils.formatStringH(wheelWeekMainDate.getTime().toString(),"yyyy-MM-dd HH:mm").substring(0,3))) {
                                // Together, the five tests reject any new range that intersects an
                                // existing one, with endpoints inclusive. Example: an existing
                                // 11:00–12:00 and a new 12:00–13:00 share 12:00; the new start is
                                // at least the old start and no later than the old end, so the
                                // fourth test rejects it.
                                if (
                                        (wheelWeekMainDate.getStartTimeL() <= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() >= list.get(i).getStartTime())
                                                ||
                                                (wheelWeekMainDate.getStartTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() <= list.get(i).getEndTime())

                                                ||
                                                (wheelWeekMainDate.getStartTimeL() <= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() >= list.get(i).getEndTime())
                                                ||
                                                (wheelWeekMainDate.getStartTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getStartTimeL() <= list.get(i).getEndTime())
                                                ||
                                                (wheelWeekMainDate.getEndTimeL() >= list.get(i).getStartTime() && wheelWeekMainDate.getEndTimeL() <= list.get(i).getEndTime())

                                        ) {
                                    Toast.makeText(getView().getActivity(),"时间段应该不能重叠",Toast.LENGTH_LONG).show();
                                    // Returning here leaves the popup open, so the user can adjust
                                    // the wheels.
                                    return;
                                }
                            }
                        }
                    }

                    // The span is the difference of the picker's long values, in whatever unit
                    // getStartTimeL and getEndTimeL use.
                    long text =wheelWeekMainDate.getEndTimeL()-wheelWeekMainDate.getStartTimeL();
                    // The picked span must be at least lessonLength/1000. For lessonLength 5400000 the
                    // span must be at least 5400.
                    if (text >= lessonLength/1000) {
                        // Inserting at index 0 in both lists keeps them aligned and shows the
                        // newest slot first.
                        list.add(0, new Timep(wheelWeekMainDate.getStartTimeL(),wheelWeekMainDate.getEndTimeL()));
                        timeadapter.addData(0,timepickers.wheelview.DateUtils.formatStringH(wheelWeekMainDate.getTime().toString(),"yyyy-MM-dd HH:mm"));
                        mPopupWindow.dismiss();
                        backgroundAlpha((float) 1);
                    }else{
                        // On a too-short span the popup stays open and nothing is added.
                        ToastUtil.showToast(getView().getActivity(),"时间段应该大于上课时间");
                    }
                }else{
                    ToastUtil.showToast(getView().getActivity(),"结束时间大于开始时间");
                }

            }
        });
    }

    /**
     * 设置屏幕透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha 1 is fully opaque; values below it dim the activity window behind the popup.
        WindowManager.LayoutParams lp = getView().getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getView().getActivity().getWindow().setAttributes(lp);
    }

    /**
     * popWin关闭的事件，主要是为了将背景透明度改回来
     *
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha((float) 1);

        }
    }

    /**
     * Holds one slot's start and end as the picker's long values; it is used only for the overlap
     * check in the confirm handler.
     */
    class Timep{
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
}
