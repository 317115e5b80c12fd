/*
 * Presenter for a makeup-class detail screen, which fills the screen from a course record and
 * fetches a teacher's chat group on demand. initData stores the course record, writes the class
 * name, date, time range and teacher names into the binding, and wires the row clicks. Tapping the
 * head or assistant teacher row calls checkAndCreateGroup with index 0 or 1. That method reads its
 * ids from the stored record, so initData must run first. At most one group request is held at a
 * time: a new tap or stop() cancels the previous one. A "200" reply is kept and shown in the
 * view's contact popup.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.DateUtil;
import com.rennevio.parent.databinding.ActivityMakeupStateActovityBinding;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.view.MakeupStateView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeupStatePersenter extends BasePresenter<MakeupStateView> {
    /**
     * The single group request held at a time; it is replaced on each call and cleared by
     * stopSubscriptions.
     */
    private Subscription mSubscriptions;
    /**
     * Last group that came back with status "200"; it is handed to the contact popup with the
     * teacher's phone.
     */
    private ChatGroup chatGroups;

    public MakeupStatePersenter(MakeupStateView view) {
        super(view);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * 创建群组
     */
    public void checkAndCreateGroup(final int type) {
        Map<String, String> map = new ArrayMap<>();
        // type indexes the class teacher list, 0 or 1 from the row listeners; index 1 is only
        // clickable when initData made the assistant row visible, that is when the list has more
        // than one teacher.
        map.put("classId", listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(type).getClassId());//班级ID
        map.put("studentId", listChildCourseBean.getStudentId());//学生ID
        map.put("teacherId", listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(type).getId());//老师ID
        // Cancels any earlier request so repeated taps leave only the latest subscription alive.
        stopSubscriptions();
        // The request runs on the io scheduler and its callbacks on the main thread, because they
        // touch the view.
        mSubscriptions = HttpRequest.getHttpRequest().getApiService(HomeApiService.class)
                .checkAndCreateGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatGroup>() {
                    @Override public void onCompleted() {}

                    // Any failure only shows a toast; no popup opens.
                    @Override public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getActivity(),"联系方式获取失败");
                    }

                    @Override public void onNext(ChatGroup code) {
                        // Replies with another status show nothing at all.
                        if (code.getStatus().equals("200")) {
                            chatGroups = code;
                            // The phone number comes from the makeup course's teacher list, at
                            // the same index used for the ids above.
                            getView().showContactPopup(listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(type).getTeacherPhone(), chatGroups);
                        }
                    }
                });
    }

    @Override
    public void stop() {
        stopSubscriptions();
    }

    private void stopSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    /**
     * Set by initData and read by checkAndCreateGroup, so clicks are only valid after initData.
     */
    private HomeWorkBean.ContextBean.ListChildCourseBean listChildCourseBean;

    /**
     * All shown text comes from listChildCourseBean; the three string parameters are not read
     * here.
     */
    public void initData(ActivityMakeupStateActovityBinding mBinding, String data, String time, String classname, HomeWorkBean.ContextBean.ListChildCourseBean listChildCourseBean) {
        this.listChildCourseBean = listChildCourseBean;
        mBinding.tvClassname.setText(listChildCourseBean.getMakeUpArrangingCourses().getClassInfo().getClassName());
        // Date line is DateUtil's date-and-weekday text, two spaces, then DateUtil's week text
        // with "周" replaced by "星期".
        mBinding.tvDate.setText(DateUtil.getDateAndDayOfWeek(listChildCourseBean.getMakeUpArrangingCourses().getArrangingCourses().getBeginDate().getTime()) + "  " + DateUtil.getWeek(listChildCourseBean.getMakeUpArrangingCourses().getArrangingCourses().getBeginDate().getTime()).replace("周", "星期"));
        // Characters 11 to 15 of each date's string form give the time, so a begin and end whose
        // strings hold hours and minutes there yield, for example, "14:30-16:00".
        mBinding.tvTime.setText(listChildCourseBean.getMakeUpArrangingCourses().getArrangingCourses().getBeginDate().toString().substring(11, 16) + "-" + listChildCourseBean.getMakeUpArrangingCourses().getArrangingCourses().getEndDate().toString().substring(11, 16));

        // With two or more teachers the first goes to tvTeacher and the second to tvTeacherz with
        // the assistant row shown; otherwise only the first is shown and the row is hidden, which
        // needs at least one teacher.
        if (listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().size() > 1) {
            mBinding.tvTeacher.setText(listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(0).getName());
            mBinding.tvTeacherz.setText(listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(1).getName());
            mBinding.llZhujiao.setVisibility(View.VISIBLE);
            mBinding.vZhujiao.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTeacher.setText(listChildCourseBean.getMakeUpArrangingCourses().getClassTeacher().get(0).getName());
            mBinding.llZhujiao.setVisibility(View.GONE);
            mBinding.vZhujiao.setVisibility(View.GONE);
        }
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getView().getActivity().finish();
            }
        });
        mBinding.llZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndCreateGroup(0);
            }
        });
        mBinding.llZhujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndCreateGroup(1);
            }
        });
    }

}
