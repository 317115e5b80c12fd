/*
 * Shows the name from the "userbean" extra in an edit box; tapping caidanTV sends the edited name
 * to the server through MineApiService.updateUser. A status of 200 also writes the name into the
 * cached "loginBean", posts event 8001 on EventBus and closes the screen. Any other status shows
 * the server's message, and a failed request shows a network toast. finishLinearLayout only closes
 * the screen.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The parent's own row of the family group (extra "userbean"): shows the name and saves a changed
 * one, as PersonalDataActivity does.
 */
public class HomeGroupPersonalDataActivity extends AppCompatActivity {

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.xuanzeIV)
    ImageView xuanzeIV;
    @BindView(R.id.caidanTV)
    TextView caidanTV;
    @BindView(R.id.nameTV)
    TextView nameTV;

    /**
     * Opened in onCreate; it is read and rewritten only in the success branch of save.
     */
    ACache mCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_group_personal_data);
        // Must come after setContentView, because the bound fields are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        // Without the extra, the edit box keeps whatever text the layout gives it.
        UserBean userBean = (UserBean) getIntent().getSerializableExtra("userbean");
        if (userBean != null) {
            nameET.setText(userBean.getName());
        }
        findViewById(R.id.finishLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        caidanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(nameET.getText().toString());
            }
        });
    }

    private void save(final String name) {
        // The trimmed text is checked, so all-space input counts as empty. The untrimmed name is
        // what gets sent and cached: "  ab  " is saved with its spaces.
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtil.showToast(this, "名字不能为空");
            return;
        }
        PersonModel personModel = new PersonModel();
        personModel.setName(name);
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and finish below run on the UI thread.
        HttpRequest.getHttpRequest().getApiService(MineApiService.class).updateUser(personModel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(HomeGroupPersonalDataActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onNext(StateBean stateBean) {
                        // Only status 200 counts as success; every other status goes to the else
                        // branch with the server's message.
                        if (stateBean.getStatus() == 200) {
                            // Updating the cached login lets later reads of "loginBean" show the
                            // new name. With nothing cached, this step is skipped, but the event
                            // is still posted and the screen still closes.
                            LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");
                            if (loginBean != null) {
                                loginBean.setName(name);
                                mCache.put("loginBean", loginBean);
                            }
                            EventBus.getDefault().post(new EventBusBean(8001));
                            finish();
                        } else {
                            ToastUtil.showToast(HomeGroupPersonalDataActivity.this, stateBean.getMessage());
                        }
                    }
                });
    }
}
