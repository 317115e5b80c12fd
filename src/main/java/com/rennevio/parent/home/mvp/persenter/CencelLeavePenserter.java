/*
 * Drives a leave-detail screen where a parent can revoke a leave and contact the class teacher.
 * initBinding stores the ids, builds the confirmation popup and wires the merge button. initData
 * then loads the detail with getTaskDoInfo; on status "200", initView fills the binding and keeps
 * leaveId, and the first class teacher's id and phone are stored. Confirming the popup runs
 * requestData, which posts postdeleteLeave with that leaveId and, on success, closes the activity
 * and posts event 8002. gotoChat asks checkAndCreateGroup for a chat group and passes it with the
 * phone to the view; initBinding must run before a detail reply arrives because initView writes
 * into mBinding.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityCencelLeaveBinding;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.view.CencelLeaveView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.selectcolor.SelectColor;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请假详情
 */
public class CencelLeavePenserter extends BasePresenter<CencelLeaveView> {
    /**
     * Holds only the revoke request started by requestData; stopsubscription cancels it and resets
     * it to null.
     */
    private Subscription subscription;
    private PopupWindow window;
    private ActivityCencelLeaveBinding mBinding;
    /**
     * Holds the detail load from initData and also the group request from checkAndCreateGroup, so
     * whichever of the two started last is the one referenced here.
     */
    private Subscription mSubscription;
    /**
     * Null until initData's first successful reply, which reads it from the first class teacher of
     * the first child course.
     */
    private String teacherId;
    /**
     * Stays "999" until a successful initData response replaces it with the first class teacher's
     * phone; showContactPopup receives whichever value is current.
     */
    private String numberPhone = "999";

    private String studentId;
    private String arrangingCoursesId;
    /**
     * Last group received with status "200"; each later success replaces it.
     */
    private ChatGroup chatGroups;
    /**
     * Reply kept by initView; gotoChat reads the class teacher's classId and id from it.
     */
    private HomeWorkBean homeWorkBean;
    /**
     * Set by initView from the first child course; null until a detail reply succeeds, and sent as
     * the only field of the revoke request.
     */
    private String leaveId;

    public CencelLeavePenserter(CencelLeaveView view) {
        super(view);
    }

    /**
     * The lifecycle hooks do nothing, so requests in flight keep running when the screen pauses or
     * stops.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    /**
     * Builds the confirmation popup once; initBinding calls it before the button listener can
     * show the window.
     */
    void initpop() {
        // Inflated with no parent; the PopupWindow then gives the content the full window size,
        // and the final false keeps it unfocusable until setFocusable(true) below.
        View contentView = LayoutInflater.from(getView().getActivity()).inflate(R.layout.exit_login, null);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);

        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so Back dismisses it.
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimBottom);
        // 设置背景颜色变暗
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // This second call replaces the BitmapDrawable set earlier; only this drawable ends up as
        // the background.
        window.setBackgroundDrawable(dw);

        TextView title = contentView.findViewById(R.id.title);
        title.setText("是否撤销请假");

        // Tapping rl_pop closes the popup without sending any request.
        contentView.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Even an empty listener makes the view clickable, so taps on it are consumed there
        // instead of reaching views behind it.
        contentView.findViewById(R.id.hongbao_qiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextView cancel = contentView.findViewById(R.id.cenle);
        TextView sure = contentView.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // requestData only starts an asynchronous call, so the popup is dismissed before any
        // reply; the reply alone decides whether the screen closes.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
                window.dismiss();
            }
        });

    }

    /**
     * Must be called before any initData reply arrives. The studentId given here is the one
     * gotoChat later sends.
     */
    public void initBinding(ActivityCencelLeaveBinding binding, String studentId, String arrangingCoursesId) {
        mBinding = binding;
        this.studentId = studentId;
        this.arrangingCoursesId = arrangingCoursesId;

        initpop();
        mBinding.mergeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the popup centred on the window holding the merge button; initpop has
                // already created window, so it is not null here.
                window.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Takes arrangingCoursesId before studentId, the reverse of initBinding; the values go only
     * into the request and are not written to the fields.
     */
    public void initData(String arrangingCoursesId, String studentId) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("arrangingCoursesId", arrangingCoursesId);
        param.put("studentId", studentId);
        // Cancels a previous detail load so an older reply cannot redraw the screen after a newer
        // one.
        stopmSubscription();
        mSubscription = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeWorkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose message contains "500" get the busy toast; all other
                        // failures get the network toast.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        } else {
                            ToastUtil.showToast(getView().getActivity(), "请检查网络");
                        }
                    }

                    @Override
                    public void onNext(HomeWorkBean homeWorkBean) {
                        // Only status "200" is handled; any other status is dropped with no toast,
                        // leaving leaveId and teacherId as they were.
                        if (homeWorkBean.getStatus().equals("200")) {
                            initView(homeWorkBean);
                            // teacherId is set only after initView has stored homeWorkBean, which
                            // gotoChat relies on.
                            teacherId = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getId();
                            // The phone comes from the same first class teacher as teacherId.
                            numberPhone = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getTeacherPhone();
                        }
                    }
                });
    }

    /***
     * @param classId   班级ID
     * @param studentId 学生ID
     * @param teacherId 老师ID
     */
    public void checkAndCreateGroup(String classId, String studentId, String teacherId) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("classId", classId);
        param.put("studentId", studentId);
        param.put("teacherId", teacherId);
        stopsubscription();
        mSubscription = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).checkAndCreateGroup(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" show a toast; any other failure
                        // ends silently and no contact popup appears.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ChatGroup chatGroup) {
                        // The group is kept and handed, with the current phone number, to the
                        // view's showContactPopup.
                        if (chatGroup.getStatus().equals("200")) {
                            chatGroups = chatGroup;
                            getView().showContactPopup(numberPhone, chatGroups);
                        }
                    }
                });
    }

    /**
     * Sends the first class teacher's classId and id, the same id initData stored in teacherId,
     * together with the studentId given to initBinding.
     */
    public void gotoChat() {
        // A non-empty teacherId means a successful load already ran, so homeWorkBean is non-null here.
        if (!TextUtils.isEmpty(teacherId)) {
            checkAndCreateGroup(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getClassId(),
                    studentId, homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getId());
        } else {
            ToastUtil.showToast(getView().getActivity(), "联系方式获取失败");
        }
    }

    /**
     * Sends an AddSgin carrying only leaveId; if no detail load has succeeded yet, leaveId is
     * still null.
     */
    void requestData() {
        final AddSgin sgin = new AddSgin();
        sgin.setLeaveId(leaveId);
        // Drops the subscription of any earlier revoke request so only the newest reply is acted
        // on.
        stopsubscription();
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postdeleteLeave(sgin);
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a message containing "500" shows a toast; other failures are silent
                        // and the screen stays open.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code code) {
                        // On "200" the screen closes, a success toast shows and EventBus delivers
                        // an EventBusBean with code 8002 to its subscribers; otherwise the
                        // server's context text is shown.
                        if (code.getStatus().equals("200")) {
                            getView().getActivity().finish();
                            ToastUtil.showToast(getView().getActivity(), "提交成功");
                            getView().getActivity().finish();
                            EventBus.getDefault().post(new EventBusBean<>(8002));
                        } else {
                            // String concatenation turns a null context into the text "null".
                            ToastUtil.showToast(getView().getActivity(), code.getContext() + "");
                        }
                    }
                });
    }

    /**
     * Every value comes from the first context entry and its first child course; an empty list
     * throws IndexOutOfBoundsException. The reply and leaveId are stored before the views are
     * filled, so gotoChat and requestData can use them.
     */
    private void initView(HomeWorkBean homeWorkBean) {
        this.homeWorkBean = homeWorkBean;

        leaveId = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getLeaveId();// 请假ID
        // Glide loads the student image as a bitmap, shows the logo while loading and on failure,
        // and caches the source data on disk.
        Glide.with(getView().getActivity()).load(homeWorkBean.getContext().get(0).getStudent().getImgUrl()).asBitmap().error(R.drawable.logo).placeholder(R.drawable.logo).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mBinding.ciclePhoto);
        mBinding.tvKe.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getCourse().getCourseName());
        mBinding.ciclePhoto.setBackgroundResource(SelectColor.selectRing(homeWorkBean.getContext().get(0).getStudent().getColour()));
        // Keeps characters 11 to 15 of each date's string form and joins start and end with "-"; a
        // string shorter than 16 characters throws StringIndexOutOfBoundsException.
        mBinding.tvTime.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" + homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getEndDate().toString().substring(11, 16));
        mBinding.tvAddress.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getShopAddress());
        mBinding.tvTeacher.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getClassTeacher().get(0).getName());

        // A remaining count of 3 is shown as "可请假次数：3次".
        mBinding.tvQingjia.setText("可请假次数：" + homeWorkBean.getContext().get(0).getListChildCourse().get(0).getLeaveSurplusTimes() + "次");
        mBinding.tvLvcontent.setText(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getLeaveDesc());
        mBinding.tvRiqi.setText(DateUtil.getDateAndDayOfWeek(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getDate().getTime()) + "  " + DateUtil.getWeek(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getDate().getTime()));

        // 补课状态
        if (homeWorkBean.getContext().get(0).getListChildCourse().get(0).getMakeUp() != null && homeWorkBean.getContext().get(0).getListChildCourse().get(0).getMakeUp().getMakeUpStatus().equals("4")) {
            mBinding.rlCall.setVisibility(View.INVISIBLE);
        } else {
            if (homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getStatus().equals("1")) {  //排课
                mBinding.rlCall.setVisibility(View.INVISIBLE);
            } else {
                mBinding.rlCall.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Unsubscribes and clears the revoke request; does nothing when none is running.
     */
    private void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Does the same for the detail and group requests held in mSubscription.
     */
    private void stopmSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

}
