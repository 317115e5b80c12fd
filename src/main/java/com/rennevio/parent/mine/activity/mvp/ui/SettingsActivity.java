/*
 * Settings screen: ButterKnife routes taps on six views to onClick, which finishes, opens another
 * screen or shows a logout confirmation popup. initpop builds that popup once in onCreate; its
 * confirm button wipes the stored login data, finishes every activity known to ActivityCollector,
 * logs out of RongIM and opens LoginActivity. Between onCreate and onDestroy the activity is an
 * EventBus subscriber and shows each posted MessageEvent as a toast. Registering with
 * ActivityCollector in onCreate is what lets the logout finish this screen along with the rest.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.ToastUtil;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Created by initpop and reused for every logout tap; shown from onClick.
     */
    PopupWindow window;
    /**
     * Assigned after initpop, which works because the confirm listener reads it only when tapped.
     */
    ACache mCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示视图
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // EventBus requires at least one @Subscribe method on a registered object, which
        // onShowMessageEvent provides; the matching unregister in onDestroy stops events reaching
        // a finished activity.
        EventBus.getDefault().register(this);
        initpop();
        mCache = ACache.get(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent messageEvent) {
        Log.e("****","onShowMessageEvent被调用");

        // MAIN thread mode delivers on the UI thread, so showing a toast here is allowed whichever
        // thread posted the event.
        ToastUtil.showToast(getApplicationContext(),messageEvent.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    void initpop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.exit_login, null);
        // Both sizes are MATCH_PARENT, so the popup covers the window and rl_pop acts as the
        // tap-to-close backdrop.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        //点击空白处时，隐藏掉pop窗口
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimBottom);
        //设置背景颜色变暗
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // Replaces the BitmapDrawable set above; 0x80000000 is ARGB with alpha 0x80 (128 of 255,
        // about 50%) over black, giving the half-dark backdrop.
        window.setBackgroundDrawable(dw);

        contentView.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //弹窗内容区域的点击不做处理
        contentView.findViewById(R.id.hongbao_qiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final TextView btnCancel = contentView.findViewById(R.id.cenle);
        final TextView btnConfirm = contentView.findViewById(R.id.sure);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each stored login value is overwritten with an empty string rather than removed.
                AppConst.getInstance().putString("token", "");
                AppConst.getInstance().putString("pwd", "");
                SpUtil.putString(getApplicationContext(), "byby", "");
                SpUtil.putString(getApplicationContext(), "kecheng", "");
                AppConst.getInstance().putString("userId", "");
                mCache.put("loginBean", "");
                mCache.put("userBean", "");

                // The popup is dismissed before finishAll finishes its activity, so its window is
                // not left attached to a closed activity.
                window.dismiss();
                //前往登陆界面重新登录并清空所有之前的activity
                ActivityCollector.finishAll();
                //退出即时通讯登录
                RongIM.getInstance().logout();
                // Launched from this activity even though finishAll has just been asked to finish
                // it.
                IntentUtil.gotoActivity(SettingsActivity.this, LoginActivity.class);
            }
        });

    }

    /**
     * Every listed id must exist in activity_settings; ButterKnife.bind in onCreate fails
     * otherwise.
     */
    @OnClick({R.id.finishImageBtn,R.id.aboutRealay, R.id.quitRealay, R.id.messageRealay, R.id.notBotherRealay, R.id.safeRealay })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImageBtn:
                finish();
                break;
            case R.id.aboutRealay:

                IntentUtil.gotoActivity(getApplicationContext(), AboutActivity.class);
                break;
            case R.id.quitRealay:
                // The anchor view only supplies the window token; Gravity.CENTER with zero offsets
                // centres the full-screen popup.
                window.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.messageRealay:
                IntentUtil.gotoActivity(getApplicationContext(), NewMessageActivity.class);
                break;
            case R.id.notBotherRealay:

                startActivity(new Intent(getApplicationContext(),NotBotherActivitys.class));
                break;
            case R.id.safeRealay:

                IntentUtil.gotoActivity(getApplicationContext(), AccountSecurityActivity.class);
                break;
    }

}

    /**
     * Event payload carrying one string; any poster of this type on the default bus gets it shown
     * as a toast while a SettingsActivity is registered.
     */
    static class MessageEvent {
        private String message;
        public MessageEvent(String message) { this.message = message; }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
