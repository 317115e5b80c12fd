/*
 * Loads one arranged lesson for the teacher detail screen and writes its fields into the bound
 * views. initData wires both close buttons to finish the screen, then requests the record by
 * arrangingCoursesId on an IO thread and handles the reply on the main thread. stop unsubscribes,
 * so a reply that arrives after that never reaches the views. Every field is read through text,
 * which maps missing or JSON-null values to an empty string.
 */
package com.rennevio.parent.message.mvp.persenter;

import android.view.View;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.databinding.ActivityTeacherCoureDetilsBinding;
import com.rennevio.parent.message.mvp.view.TeacherCoureDetilsView;
import com.rennevio.parent.message.net.MessageApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 老师排课详情：按 arrangingCoursesId 取排课记录，显示班级、学生人数、上课时间、课程和教室。
 */
public class TeacherCoureDetilsPersenter extends BasePresenter<TeacherCoureDetilsView> {
    /**
     * Holds the in-flight request so that stop can cancel it.
     */
    private Subscription mSubscription;

    public TeacherCoureDetilsPersenter(TeacherCoureDetilsView view) {
        super(view);
    }

    public void initData(final ActivityTeacherCoureDetilsBinding mBinding, String arrangingCoursesId) {
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getView().finish();
            }
        };
        mBinding.back.setOnClickListener(finish);
        mBinding.finishImageBtn.setOnClickListener(finish);

        Map<String, String> map = new HashMap<>();
        // A null id is sent as an empty string, so the map never holds a null value.
        map.put("arrangingCoursesId", arrangingCoursesId == null ? "" : arrangingCoursesId);
        mSubscription = HttpRequest.getHttpRequest().getApiService(MessageApiService.class).getTeacherArrangingCourses(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" produce a toast; any other
                        // failure, such as a timeout, ends without one.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        // The status must be "200" and context must be an object; a success with a
                        // null or array context also falls into the toast branch and shows the
                        // server's message.
                        if (!"200".equals(text(result, "status")) || !(result.get("context") instanceof JsonObject)) {
                            ToastUtil.showToast(getView().getActivity(), text(result, "message"));
                            return;
                        }
                        JsonObject context = result.getAsJsonObject("context");
                        mBinding.tvClassName.setText(text(context, "className"));
                        mBinding.tvStudentCount.setText(text(context, "studentCount"));
                        mBinding.tvCourseTime.setText(courseTime(text(context, "beginDate"), text(context, "endDate")));
                        mBinding.tvCourseName.setText(text(context, "courseName"));
                        mBinding.tvClassRoomName.setText(text(context, "classRoomName"));
                    }
                });
    }

    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        // Numbers come back as their text, so a studentCount of 12 becomes "12".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * 上课时间，如 "2017-05-24 16:00-17:30"（日期为接口的 yyyy-MM-dd'T'HH:mm:ss.SS:SZ 格式）
     */
    private static String courseTime(String beginDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS:SZ", Locale.CHINA);
        try {
            Date begin = format.parse(beginDate);
            Date end = format.parse(endDate);
            // The end's date is dropped, so a lesson ending on a later day still shows only its
            // end time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(begin) + "-"
                    + new SimpleDateFormat("HH:mm", Locale.CHINA).format(end);
        } catch (ParseException e) {
            // On a parse failure, including the empty string that text returns for a missing
            // field, the raw begin text is shown and the end is ignored.
            return beginDate;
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
        // After unsubscribe, no onNext reaches the views; clearing the field makes a repeated stop
        // do nothing.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
