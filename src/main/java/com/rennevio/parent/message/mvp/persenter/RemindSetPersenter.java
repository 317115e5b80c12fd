/*
 * Builds the option list for the reminder settings screen, marks the option that matches a stored
 * reminder, and sends the user's choice to the server. initBinding fills list with a no-reminder
 * row followed by lead-time rows, then wraps it in a RemindSetAdapter whose clicks return through
 * check(). onClick posts a delete when row 0 is chosen, or otherwise an add carrying the chosen
 * label converted to seconds. On status "200", both requests post event 8003 on the default
 * EventBus and finish the activity. Requests run on the io scheduler, report on the main thread,
 * and stop() unsubscribes them.
 */
package com.rennevio.parent.message.mvp.persenter;

import android.util.Log;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.databinding.ActivityRemindSetBinding;
import com.rennevio.parent.message.adapter.RemindSetAdapter;
import com.rennevio.parent.message.bean.RemindSetBean;
import com.rennevio.parent.message.mvp.view.RemindSetView;
import com.rennevio.parent.mine.activity.mvp.model.Code;
import com.rennevio.parent.mine.activity.mvp.model.Remind;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Remind settings screen. Type "1" lists class reminders and any other type lists homework
 * reminders. check() tracks the chosen row, and onClick deletes or adds the reminder on the
 * server.
 */
public class RemindSetPersenter extends BasePresenter<RemindSetView> implements RemindSetAdapter.Checklisenser {
    /**
     * Holds the latest add or delete request so that stop() can cancel it.
     */
    private Subscription               mSubscription;
    private Subscription               mSubscriptions;
    private List<RemindSetBean>        list;
    private RemindSetAdapter           adapter;
    private String                     type;//上课是1作业是0
    /**
     * Reminders already stored, as passed to initBinding; read only while list is built.
     */
    private Code                       code;
    /**
     * Row 0 is "不提醒". Set to the row preselected from code in initData, then changed by check().
     */
    private int selectedPosition=0;//当前被选中的位置

    public RemindSetPersenter(RemindSetView view) {
        super(view);
    }

    /**
     * Must run before check() or onClick because it sets type, code, list and adapter. type must
     * not be null. A null code means no existing reminders.
     */
    public void initBinding(ActivityRemindSetBinding mBinding, String type, Code code) {
        this.type = type;
        this.code = code;
        if (type.equals("1")) {
            initClassRemindData();
            mBinding.title.setText("上课提醒");
        } else {
            initHomeworkRemindData();
            mBinding.title.setText("作业提醒");
        }
        // The adapter keeps this same list instance, so check() edits the beans it draws.
        adapter = new RemindSetAdapter(list, getView().getActivity());
        // The presenter registers itself, so row clicks reach check().
        adapter.setCheckListener(this);
        mBinding.lvView.setAdapter(adapter);
    }

    @Override
    public void resume() {
    }

    /**
     * 得到秒数
     */
    private String getRemindSeconds(String str) {
        // Maps an option label to its lead time in seconds, e.g. "提前一小时" gives "3600" (60 × 60).
        // Any other label, including "不提醒", gives an empty string.
        String seconds = "";
        switch (str) {
            case "提前半小时":
                seconds = "1800";
                break;
            case "提前一小时":
                seconds = "3600";
                break;
            case "提前二小时":
                seconds = "7200";
                break;
            case "提前三小时":
                seconds = "10800";
                break;
            case "截止前半天":
                seconds = "43200";
                break;
            case "截止前一天":
                seconds = "86400";
                break;
            case "截止前一天半":
                seconds = "172800";
                break;
        }
        return seconds;
    }
    /**
     * The result follows selectedPosition, which is set by the last check() or, without any click,
     * by the row preselected while the list was built.
     */
    public void onClick() {
        Remind remind = new Remind();
        if (selectedPosition==0){
       delete(remind);
        }else {
            add(remind);
        }
    }

    /**
     * 新增提醒
     */
    private void add(Remind remind) {
        // The remind type sent is "1" for class and "0" for anything else, matching the branch in
        // initBinding.
        if (type.equals("1")) {
            remind.setRemindType("1");
        } else {
            remind.setRemindType("0");
        }
        // The chosen row's label is turned back into seconds, e.g. row 2 of the class list,
        // "提前一小时", sends "3600".
        remind.setRemindSeconds(getRemindSeconds(list.get(selectedPosition).getTextName()));
        Log.i("wangyi",new Gson().toJson(remind));
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).postAddRemind(remind);
        mSubscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" show a toast. Any other
                        // failure, including one with a null message, shows nothing and leaves the
                        // screen open.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code code) {
                        // Here code is the response and shadows the field. Any status other than
                        // "200" does nothing, so the screen stays open.
                        if (code.getStatus().equals("200")) {
                            EventBus.getDefault().post(new EventBusBean<>(8003));
                            getView().getActivity().finish();
                        }
                    }
                });
    }


    private String getType(String type) {
        if (code != null) {
            if (code.getContext().size() != 0) {
                for (int i = 0; i < code.getContext().size(); i++) {
                    if (code.getContext().get(i).getRemindType().equals(type)) {
                    }
                    return code.getContext().get(i).getRemindId();
                }
            }
        }
        return null;
    }

    /**
     * 删除提醒
     */
    private void delete(Remind remind) {
        // A delete carries only the remind type and no seconds, so it names which kind of
        // reminder, class or homework, to remove.
        if (type.equals("1")) {
            remind.setRemindType("1");
        } else {
            remind.setRemindType("0");
        }
        Log.i("wangyi",new Gson().toJson(remind));
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).postDeleteRemind(remind);
        mSubscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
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
                    public void onNext(Code code) {
                        // Same handling as in add: only status "200" posts the event and closes
                        // the screen.
                        if (code.getStatus().equals("200")) {
                            EventBus.getDefault().post(new EventBusBean<>(8003));
                            getView().getActivity().finish();
                        }
                    }
                });
    }

    /**
     * 初始化上课提醒数据
     */
    private void initClassRemindData() {
        // Row 0 starts checked, so with no stored reminder, or none that matches, "不提醒" shows as
        // chosen and selectedPosition stays 0.
        list = new ArrayList<>();
        list.add(new RemindSetBean("不提醒", true));
        list.add(new RemindSetBean("提前半小时", false));
        list.add(new RemindSetBean("提前一小时", false));
        list.add(new RemindSetBean("提前二小时", false));
        list.add(new RemindSetBean("提前三小时", false));
        // Each stored reminder's seconds are turned into a label by getRemindSecond and compared
        // with every row label. A match checks that row, unchecks row 0 and becomes
        // selectedPosition. With several matches, the last one becomes selectedPosition and more
        // than one row stays checked.
        if (code != null) {
            if (code.getContext().size() != 0) {
                for (int i = 0; i < code.getContext().size(); i++) {
                    if (code.getContext().get(i).getRemindType().equals("1")) {
                    }
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getTextName().equals(getRemindSecond(code.getContext().get(i).getRemindSeconds()))) {
                            list.get(j).setIszhong(true);
                            list.get(0).setIszhong(false);
                            selectedPosition = j;
                        }

                    }
                }
            }
        }
    }

    /**
     * 初始化作业提醒数据
     */
    private void initHomeworkRemindData() {
        // Homework rows, checked against stored reminders the same way as initClassRemindData.
        list = new ArrayList<>();
        list.add(new RemindSetBean("不提醒", true));
        list.add(new RemindSetBean("截止前半天", false));
        list.add(new RemindSetBean("截止前一天", false));
        list.add(new RemindSetBean("截止前一天半", false));
        // Example: a stored "86400" becomes "截止前一天", so row 2 is checked and selectedPosition
        // becomes 2.
        if (code != null) {
            if (code.getContext().size() != 0) {
                for (int i = 0; i < code.getContext().size(); i++) {
                    if (code.getContext().get(i).getRemindType().equals("0")) {
                    }
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getTextName().equals(getRemindSecond(code.getContext().get(i).getRemindSeconds()))) {
                            list.get(j).setIszhong(true);
                            list.get(0).setIszhong(false);
                            selectedPosition = j;
                        }

                    }
                }
            }
        }
    }

    /**
     * The inverse of getRemindSeconds, e.g. "1800" gives "提前半小时". Unknown values give an empty
     * string, which matches no row label. A null argument throws in the switch.
     */
    private String getRemindSecond(String str) {
        String second = "";
        switch (str) {
            case "1800":
                second = "提前半小时";
                break;
            case "3600":
                second = "提前一小时";
                break;
            case "7200":
                second = "提前二小时";
                break;
            case "10800":
                second = "提前三小时";
                break;
            case "43200":
                second = "截止前半天";
                break;
            case "86400":
                second = "截止前一天";
                break;
            case "172800":
                second = "截止前一天半";
                break;
        }
        return second;
    }

    @Override
    public void pause() {
    }

    /**
     * Cancels both request subscriptions. Each stop method nulls its field after unsubscribing, so
     * calling it again does nothing.
     */
    @Override
    public void stop() {
        stopmSubscription();
        stopmSubscriptions();
    }


    public void stopmSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public void stopmSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    @Override
    public void check(int position) {
        // Single selection: all rows are cleared, only position is checked, and the list is
        // redrawn. position must be a valid index into list.
        selectedPosition=position;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIszhong(false);
        }
        list.get(position).setIszhong(true);
        adapter.notifyDataSetChanged();
    }
}
