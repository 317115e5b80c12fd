/*
 * Shows and edits the signed-in parent's profile: avatar, name, phone and relationship, read from
 * the ACache entries "userBean" and "loginBean". onCreate binds the views, registers with
 * EventBus, builds the confirm popup, requests an upload token and fills the views. initView
 * records the name it shows in the name field. The finish button and the back key compare that
 * field with the edit box and show the popup instead of closing when they differ. saveName sends
 * the new name through updateUser; on status 200 it writes the name into the cached loginBean,
 * posts event 8001 and closes, and any 8001 event makes this screen reload from the cache. The
 * relationship is chosen in RelationshipActivity, and its label comes back through
 * onActivityResult.
 */
package com.rennevio.parent.ui_activity.mine;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.Relationship;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.widget.view.view2.CircleImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataActivity extends AppCompatActivity{

    /**
     * Request code for starting RelationshipActivity; onActivityResult reads results only when
     * they carry this code.
     */
    private static final int REQUESTCODE = 2000;


    @BindView(R.id.ciclePhoto)
    CircleImageView ciclePhoto;

    @BindView(R.id.nameTV)
    TextView nameTV;

    @BindView(R.id.nameET)
    EditText nameET;

    @BindView(R.id.caidanTV)
    TextView caidanTV;

    @BindView(R.id.tv_tel)
    TextView tel;

    @BindView(R.id.tv_guanxi)
    TextView guanxi;

    @BindView(R.id.xuanzeIV)
    ImageView xuanzeIV;
    /**
     * Name shown when initView last ran. If nameET's text differs from it, the screen treats the
     * name as edited and unsaved.
     */
    private String name;

    /**
     * Filled by requestQiniuToken's callback once the token response arrives.
     */
    String upToken;

    ACache mCache;

    LoginBean loginBean;



    /**
     * Confirm popup built by initpop, shown when the user leaves with an edited name.
     */
    PopupWindow window;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so 8001 events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        mCache = ACache.get(this);
        // Must run before any finish click or back key, because both may show window.
        initpop();
        requestQiniuToken();
        initView();
        nameET.addTextChangedListener(new TextWatcher()
                                {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Set on every edit of the name box; a successful save
                                        // clears it again.
                                        flag = true;
                                    }
                                });
     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(EventBusBean event) {
        // Flag 8001 is posted after profile saves here and in RelationshipActivity and
        // UpdateTelActivity; it reloads the views from the cache.
        switch (event.getFlag()) {
            case 8001:
                initView();
                break;
        }
    }

    @OnClick({R.id.finishImageBtn, R.id.caidanTV, R.id.ciclePhoto, R.id.nameET, R.id.relationshipRelative, R.id.nameRealay, R.id.telRealy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImageBtn:
                // For example, name "Li" and box text "Lin" shows the popup, while equal text
                // closes the screen at once.
                if (!name.equals(nameET.getText().toString())) {
                    window.showAtLocation(view, Gravity.CENTER, 0, 0);
                }else{
                    finish();
                }
                break;
            case R.id.caidanTV:// 保 存
                // Saves the untrimmed text; saveName rejects text that is blank after trimming.
                saveName(nameET.getText().toString());

                break;
            case R.id.ciclePhoto:
                startActivity(new Intent(this,MinePhotoActivity.class));
                break;
            case R.id.nameET://点击修改姓名
                // 显出保存图标 输入键盘
                caidanTV.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameET, 0);
                break;
            case R.id.relationshipRelative://点击选择关系
                Bundle bundle = new Bundle();
                // Passes the current label so RelationshipActivity can check the matching row; an
                // empty label is not sent.
                if(!TextUtils.isEmpty(guanxi.getText().toString())){
                    bundle.putString("guanxi", guanxi.getText().toString());
                }
                IntentUtil.gotoActivityForResult(PersonalDataActivity.this, RelationshipActivity.class, REQUESTCODE,bundle);
                break;

        }

    }

    /**
     * 初始化弹出选择栏
     */
    void initpop() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.exit_login, null);
        // Both sizes are MATCH_PARENT, so the half-transparent black background set below (ARGB
        // alpha 0x80) dims the whole screen behind the dialog.
        window = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, false);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // Replaces the BitmapDrawable set above as the popup background.
        window.setBackgroundDrawable(dw);


        // Tapping the dimmed outer area dismisses the popup. The empty listener on hongbao_qiang
        // makes the dialog body clickable, so taps on it are consumed and do not reach rl_pop.
        contentView.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.hongbao_qiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TextView title = contentView.findViewById(R.id.title);
        TextView btnCancel = contentView.findViewById(R.id.cenle);
         TextView btnConfirm = contentView.findViewById(R.id.sure);
         btnConfirm.setText("保存");
           title.setText("请点击保存");
        // Cancel discards the edit: it dismisses the popup and closes the screen without saving.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
               finish();
            }
        });
        // Confirm saves the current text; on success saveName itself closes the activity.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveName(nameET.getText().toString());
            }
        });
     }


    /**
     * 初始化页面
     */
    private void initView() {
        // A cached userBean only supplies the avatar URL. Name, phone and relationship always come
        // from loginBean.
        UserBean userBean = (UserBean) mCache.getAsObject("userBean");
        LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");
        String headUrl;

        if (userBean == null) {
             headUrl = loginBean.getImgUrl();
            tel.setText("" + loginBean.getPhone());
            if (!TextUtils.isEmpty(loginBean.getType())) {
                // type holds an integer code as text, such as "1", which Relationship.GuanXi turns
                // into the label. Integer.valueOf throws if the text is not numeric.
                guanxi.setText(Relationship.GuanXi(Integer.valueOf(loginBean.getType())));
            }
        } else {
            headUrl = userBean.getImgUrl();
        }

        //获取姓名和手机号码
        nameET.setText(loginBean.getName());
        tel.setText(loginBean.getPhone());
        //获取关系
        if (!TextUtils.isEmpty(loginBean.getType())) {
            guanxi.setText(Relationship.GuanXi(Integer.valueOf(loginBean.getType())));
        }
        // The default avatar is shown while loading and on error; the image is cropped to 100 by
        // 75.
        Picasso.with(getApplicationContext()).load(headUrl)
                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                .error(R.drawable.gerenziliao_touxiang_weidenglu)
                .resize(100, 75).centerCrop()
                .into(ciclePhoto);

        // Read back from the box after setText, so the baseline matches exactly what the edit box
        // shows.
        name = nameET.getText().toString();

    }

    /**
     * Sends only the name field through updateUser, running the request on an IO thread and
     * handling the result on the main thread.
     */
    public void saveName(String s) {

        if (TextUtils.isEmpty(s.trim())) {
            ToastUtil.showToast(PersonalDataActivity.this, "名字不能为空");
        }else {

            PersonModel personModel = new PersonModel();
            personModel.setName(s);
            Observable<StateBean> call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).updateUser(personModel);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StateBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Only errors whose message contains "500" raise a toast; other failures pass
                    // without a message.
                    if (e.getMessage() != null && e.getMessage().contains("500")) {
                        ToastUtil.showToast(PersonalDataActivity.this, "服务器繁忙，请稍后再试");
                    }

                }

                @Override
                public void onNext(StateBean stateBean) {
                    // Any status other than 200 leaves the screen open with no message.
                    if (stateBean.getStatus() == 200) {
                        flag=false;
                        // Reloads the latest cached loginBean and replaces the field with it
                        // before setting the name, so the cached copy is the one that gets
                        // updated.
                        loginBean =  (LoginBean) mCache.getAsObject("loginBean");
                        loginBean.setName(s);
                        mCache.put("loginBean",loginBean);
                        // Makes every registered screen, this one included, reload from the
                        // updated cache before finish closes this screen.
                        EventBus.getDefault().post(new EventBusBean(8001));
                        finish();
                    }
                }
            });
        }

    }

    /**
     * 下载token
     */
    private String requestQiniuToken() {
        // Retrofit enqueues the request; the callback below runs after the response or failure
        // arrives.
        Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();
        call.enqueue(new Callback<QiniuToken>() {
            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        // The status is compared as the string "200". The token is then kept in
                        // the field and also in the cache under "uploadToken".
                        if (result.getStatus().equals("200")) {
                            upToken = result.getContext();
                            mCache.put("uploadToken", result.getContext());
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "");
                }
            }

            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
                ToastUtil.showToast(getApplicationContext(), "请检查网络");

            }
        });
        // Returns upToken as it stands when enqueue returns; the callback above sets it later.
        // onCreate does not use the return value.
        return upToken;

    }

    /**
     * 接受回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RelationshipActivity sets result code 1001 on a successful save, and its "result" extra
        // holds the chosen label.
        if (requestCode == REQUESTCODE) {
            if (resultCode == 1001) {
                String result = data.getStringExtra("result");
                guanxi.setText(result);
            }
        }
    }

    /**
     * True after the name box changes, reset by a successful save.
     */
    private boolean flag = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
             // Same unsaved-name check as the finish button: the popup is shown over nameET
             // instead of closing.
             if (!name.equals(nameET.getText().toString())) {
                window.showAtLocation(nameET, Gravity.CENTER, 0, 0);
            }else{
                 finish();
             }
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类click
    }


}
