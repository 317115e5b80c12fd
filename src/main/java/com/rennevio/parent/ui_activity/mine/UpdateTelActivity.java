/*
 * Lets the user type a new phone number and submit it through updateUser; the clear button empties
 * the field and the back area closes the screen. savePhone first rejects an empty number, then
 * checks it with TextViewUtil.isMobileNO, and only sends the request when both checks pass. When
 * the server responds, it posts EventBus event 8001 so registered screens such as
 * PersonalDataActivity reload their views from the cache.
 */
package com.rennevio.parent.ui_activity.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.TextViewUtil;
import com.rennevio.parent.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateTelActivity extends AppCompatActivity{


    @BindView(R.id.telET)
    EditText telET;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tel);
        ButterKnife.bind(this);

     }


    @OnClick({ R.id.finishLinearLayout,R.id.commitBtn,R.id.clearBtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.finishLinearLayout:
               finish();
                break;
            case R.id.commitBtn:// 保 存
                savePhone(telET.getText().toString());
                break;
            case R.id.clearBtn:
                // Only empties the field and sends nothing.
                telET.setText("");
                break;
        }

    }

    public void savePhone(String s) {

        // The text is not trimmed, so spaces alone pass this check and are then judged by
        // isMobileNO.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(UpdateTelActivity.this, "手机号不能为空");
        }else if (!TextViewUtil.isMobileNO(s)){
            ToastUtil.showToast(UpdateTelActivity.this, "手机号码格式错误");
        }else {

            // The phone number is the only field sent in this update.
            PersonModel personModel = new PersonModel();
            personModel.setPhone(s);
            Observable<StateBean>  call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).updateUser(personModel);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StateBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors whose message contains "500" are the server's; others the network's.
                    if (e.getMessage() != null && e.getMessage().contains("500")) {
                        ToastUtil.showToast(UpdateTelActivity.this, "服务器繁忙，请稍后再试");
                    } else {
                        ToastUtil.showToast(UpdateTelActivity.this, "请检查网络");
                    }

                }

                @Override
                public void onNext(StateBean stateBean) {
                    // Posts 8001 for every response, whatever its status. This screen stays open
                    // and writes nothing to the cache.
                    EventBus.getDefault().post(new EventBusBean(8001));
                }
            });
        }

    }





}
