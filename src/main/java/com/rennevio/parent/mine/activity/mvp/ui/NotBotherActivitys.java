/*
 * Keeps the do-not-disturb settings in the "config" preferences, mirrors them into RongIM's
 * notification quiet hours, and shows the stored class and homework reminders. onCreate restores
 * the two switches and the start and end times, then attaches one shared listener. Each switch
 * change or time pick saves its value, updates row visibility and calls applyQuietHours, which
 * rebuilds the quiet hours from the current widgets. loadRemind runs at start and again on event
 * 8003, and the latest good reply is kept in code so it can be passed to RemindSetActivity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.message.mvp.ui.activity.RemindSetActivity;
import com.rennevio.parent.mine.activity.mvp.model.Code;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.mine.utlis.DateUtils;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 免打扰与提醒: the do-not-disturb switch (mSwitch) sets RongIM's quiet hours, all day or, with the
 * timed switch (mSwitchs), from the start to the end time; the class and homework reminder rows show
 * the stored reminders and open RemindSetActivity.
 */
public class NotBotherActivitys extends AppCompatActivity {

    SwitchButton mChangeSb, mChangeSbs;
    RelativeLayout startTimeRow, endTimeRow, timedRow;
    TextView classRemindText, homeworkRemindText, mStartTimeNotification, mEndTimeNotification;
    LinearLayout timeLayout;

    /**
     * SECONDS and LABELS are parallel arrays: the lead time at index i is shown as LABELS[i], so
     * "3600" shows the second label; both must keep the same length and order.
     */
    private static final String[] SECONDS = {"1800", "3600", "7200", "10800", "43200", "86400", "172800"};
    private static final String[] LABELS = {"提前半小时", "提前一小时", "提前二小时", "提前三小时", "截止前半天", "截止前一天", "截止前一天半"};

    private SharedPreferences sp;
    private Code code;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_bother);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        EventBus.getDefault().register(this);
        // Preference keys are notBother, notBotherTimed, startTime and endTime; the times default
        // to 22:00 and 08:00 in HH:mm, the form that pickTime and applyQuietHours parse.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The switches are set before any listener is attached, so restoring them writes nothing
        // back and makes no RongIM call.
        mChangeSb.setChecked(sp.getBoolean("notBother", false));
        mChangeSbs.setChecked(sp.getBoolean("notBotherTimed", false));
        mStartTimeNotification.setText(sp.getString("startTime", "22:00"));
        mEndTimeNotification.setText(sp.getString("endTime", "08:00"));
        showRows();
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener tells the switches apart by identity: mChangeSb is saved as
                // notBother, the other as notBotherTimed.
                sp.edit().putBoolean(buttonView == mChangeSb ? "notBother" : "notBotherTimed", isChecked).apply();
                showRows();
                applyQuietHours();
            }
        };
        mChangeSb.setOnCheckedChangeListener(listener);
        mChangeSbs.setOnCheckedChangeListener(listener);
        loadRemind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Cancels the latest reminder request, so its onNext cannot set texts on a destroyed
        // screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /** A reminder was saved in RemindSetActivity (8003): show the stored ones again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        if (event.getFlag() == 8003) {
            loadRemind();
        }
    }

    /**
     * The two time rows open the picker for their own key; the two reminder rows open
     * RemindSetActivity with type "1" (class) or "0" (homework).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImageBtn:
                finish();
                break;
            case R.id.aboutRealays:
                pickTime("startTime", mStartTimeNotification);
                break;
            case R.id.quitRealays:
                pickTime("endTime", mEndTimeNotification);
                break;
            case R.id.aboutRealay:
                gotoRemindSet("1");
                break;
            case R.id.quitRealay:
                gotoRemindSet("0");
                break;
        }
    }

    private void showRows() {
        // The timed switch shows only while do-not-disturb is on, and the time rows only while
        // both switches are on; a hidden timed switch keeps its saved state.
        timedRow.setVisibility(mChangeSb.isChecked() ? View.VISIBLE : View.GONE);
        timeLayout.setVisibility(mChangeSb.isChecked() && mChangeSbs.isChecked() ? View.VISIBLE : View.GONE);
    }

    /** Off: no quiet hours; on: all day, or from the start to the end time when timed. */
    private void applyQuietHours() {
        RongIMClient.OperationCallback callback = new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        };
        // Reads the widgets, not the preferences, so it must run after they are updated.
        if (!mChangeSb.isChecked()) {
            RongIM.getInstance().removeNotificationQuietHours(callback);
        } else if (mChangeSbs.isChecked()) {
            String start = mStartTimeNotification.getText().toString();
            // The span between start and end, from DateUtils.compareMin, is passed to RongIM as
            // the length of the quiet period in minutes. The period begins at the start time with
            // seconds appended, so "22:00" becomes "22:00:00".
            long span = DateUtils.compareMin(DateUtils.stringToDate(start, "HH:mm"),
                    DateUtils.stringToDate(mEndTimeNotification.getText().toString(), "HH:mm"));
            RongIM.getInstance().setNotificationQuietHours(start + ":00", (int) span, callback);
        } else {
            // All day: from midnight for 1439 minutes, which is 24 × 60 − 1, so the quiet period
            // reaches 23:59.
            RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439, callback);
        }
    }

    private void pickTime(final String key, final TextView textView) {
        // The shown text, e.g. "22:00", splits into hour 22 and minute 0, which become the
        // picker's starting value; the picker uses 24-hour mode.
        String[] time = textView.getText().toString().split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-padding keeps the HH:mm form, e.g. 8 and 5 give "08:05", which later splits
                // and parses correctly.
                String text = String.format("%02d:%02d", hourOfDay, minute);
                textView.setText(text);
                sp.edit().putString(key, text).apply();
                applyQuietHours();
            }
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    private void gotoRemindSet(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // code stays null until a reply with status "200" arrives, so before that the bundle
        // carries null.
        bundle.putSerializable("code", code);
        IntentUtil.gotoActivity(this, RemindSetActivity.class, bundle);
    }

    /** GET /api/user/getRemind: the stored reminders, shown as the label of each type's lead time. */
    private void loadRemind() {
        subscription = HttpRequest.getHttpRequest().getApiService(MineApiService.class)
                .getRemind(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" show a toast; any other failure
                        // leaves the rows as they were.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(NotBotherActivitys.this, "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code result) {
                        // A reply with any other status is ignored and the previous code is kept.
                        if ("200".equals(result.getStatus())) {
                            code = result;
                            classRemindText.setText(label("1"));
                            homeworkRemindText.setText(label("0"));
                        }
                    }
                });
    }

    /**
     * Finds the reminder of the given type and maps its seconds to a label; e.g. type "1" with
     * "7200" gives LABELS[2]. No context, no reminder of that type, or seconds not in SECONDS all
     * give "不提醒".
     */
    private String label(String type) {
        if (code.getContext() != null) {
            for (Code.ContextBean bean : code.getContext()) {
                if (type.equals(bean.getRemindType())) {
                    for (int i = 0; i < SECONDS.length; i++) {
                        if (SECONDS[i].equals(bean.getRemindSeconds())) {
                            return LABELS[i];
                        }
                    }
                }
            }
        }
        return "不提醒";
    }
}
