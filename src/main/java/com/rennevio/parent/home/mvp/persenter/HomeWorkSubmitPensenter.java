/*
 * Submits a homework answer made of text, image references or both. getTextWatcher keeps the
 * trimmed text in taskDesc as the user types. initData stores the student, course and task ids and
 * the image list, then calls requestData at once, so the text must be entered before initData is
 * called. requestData rejects an answer with neither text nor images, sorts the images by the
 * number in their names, joins them with commas and posts postAddTask; a "200" reply closes the
 * screen and posts event 8002. stop cancels a pending submission, and MyAdapter binds image tiles.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityHomeWorkSubmitBinding;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.model.ImageBean;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.view.HomeWorkSubmitView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.MyBaseAdapter;
import com.rennevio.parent.util.ToastUtil;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交作业
 */
public class HomeWorkSubmitPensenter extends BasePresenter<HomeWorkSubmitView> {
    /**
     * Starts empty and holds the trimmed text after each edit; requestData treats an empty value
     * as no text.
     */
    private String taskDesc = "";
    private String studentId;
    private String arrangingCoursesId;
    private String taskId;
    /**
     * This is the list object the caller passed in; requestData sorts it in place, so the caller
     * sees the new order.
     */
    private List<String> list;
    /**
     * Holds only the current submission; stopsubscription cancels and clears it.
     */
    private Subscription subscription;
    private ActivityHomeWorkSubmitBinding mBinding;

    public HomeWorkSubmitPensenter(HomeWorkSubmitView view) {
        super(view);
    }

    /**
     * Stores all inputs and submits at once; this class has no separate send step.
     */
    public void initData(ActivityHomeWorkSubmitBinding binding, String studentId, String arrangingCoursesId, String taskId, List<String> list) {
        this.mBinding = binding;
        this.studentId = studentId;
        this.arrangingCoursesId = arrangingCoursesId;
        this.taskId = taskId;
        this.list = list;
        requestData();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Returns a new watcher on each call; only afterTextChanged does work, copying the whole
     * trimmed text into taskDesc.
     */
    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                taskDesc = s.toString().trim();
            }
        };
    }

    private void requestData() {
        AddSgin sgin = new AddSgin();
        StringBuffer sb = new StringBuffer();

        sgin.setStudentId(studentId);
        sgin.setArrangingCoursesId(arrangingCoursesId);
        // Rejects when the text is empty and there is no image.
        if (TextUtils.isEmpty(taskDesc) && (list == null || list.size() == 0)) {
            ToastUtil.showToast(getView().getActivity(), "内容或图片至少选择一种");
        } else {
            if (!TextUtils.isEmpty("taskId")) {
                sgin.setTaskId(taskId);
            }
            // Text is set only when it is non-empty, so an image-only answer leaves the task
            // description unset on the request.
            if (!TextUtils.isEmpty(taskDesc)) {
                sgin.setTaskDesc(taskDesc);
            }
            Log.i("tasksubmit", new Gson().toJson(list));
            if (list != null && list.size() != 0) {
                // 按文件名中两个下划线之间的数字排序
                Collections.sort(list, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {

                        return new Long(Long.valueOf(s.substring(s.indexOf('_', 2), s.lastIndexOf("_")).replace("_", ""))).
                                compareTo(new Long(s2.substring(s2.indexOf('_', 2), s2.lastIndexOf("_")).replace("_", "")));
                    }
                });
                Log.i("tasksubmit", new Gson().toJson(list));

                // Joins with commas and no trailing comma: "a", "b", "c" become "a,b,c".
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i));
                    } else {
                        sb.append(list.get(i) + ",");
                    }
                }
                sgin.setTaskUrl(sb.toString());
            }
            // Cancels any earlier submission's subscription so only the newest reply is handled.
            stopsubscription();
            Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddTask(sgin);
            subscription = call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Code>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors with "500" in the message get the busy toast; any other
                            // failure, including one with a null message, gets the network toast.
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                            } else {
                                ToastUtil.showToast(getView().getActivity(), "请检查网络");
                            }
                        }

                        @Override
                        public void onNext(Code code) {
                            // On "200" a toast shows, the screen closes and event 8002 is posted;
                            // otherwise the server's context is shown, falling back to message
                            // when context is empty.
                            if (code.getStatus().equals("200")) {
                                ToastUtil.showToast(getView().getActivity(), "提交成功");
                                getView().getActivity().finish();
                                EventBus.getDefault().post(new EventBusBean<>(8002));
                            } else if (!TextUtils.isEmpty(code.getContext())) {
                                ToastUtil.showToast(getView().getActivity(), code.getContext() + "");
                            } else {
                                ToastUtil.showToast(getView().getActivity(), code.getMessage() + "");
                            }

                        }
                    });
        }
    }

    /**
     * Binds one layout_feedback_item per ImageBean: a null item shows the add tile, and an item
     * with a non-empty path shows its image through Glide.
     */
    class MyAdapter extends MyBaseAdapter<ImageBean> {

        public MyAdapter(Context context, List<ImageBean> list) {
            super(context, list, R.layout.layout_feedback_item);
        }

        @Override
        public void onInitView(View v, int p) {
            final View feedback_item_add = get(v, R.id.feedback_item_add);
            ImageView feedback_item_del = get(v, R.id.feedback_item_del);
            ImageView feedback_item_img = get(v, R.id.feedback_item_img);
            RelativeLayout feedback_item_imageview = get(v, R.id.feedback_item_imageview);

            final ImageBean bean = getItem(p);
            if (bean == null) {
                feedback_item_add.setVisibility(View.VISIBLE);
                feedback_item_imageview.setVisibility(View.GONE);
            } else {
                // An empty path changes no visibility, so the view keeps whatever state it had
                // before.
                if (bean.path.length() != 0) {
                    feedback_item_add.setVisibility(View.GONE);
                    feedback_item_imageview.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.path)
                            .into(feedback_item_img);
                }
            }
            feedback_item_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            feedback_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Cancels a pending submission so its reply no longer reaches the view.
     */
    @Override
    public void stop() {
        stopsubscription();
    }

    /**
     * Does nothing when no submission is pending.
     */
    private void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
