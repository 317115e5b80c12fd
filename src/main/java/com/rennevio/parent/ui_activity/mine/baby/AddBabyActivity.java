/*
 * Collects a child's name, nickname, sex, birthday, guardian, favourite colour and photo, and
 * submits them as a new child or as an edit of an existing one. When the intent carries a
 * non-empty "name" extra, onCreate prefills the form from the other extras, and a non-empty "id"
 * extra later makes the submit call the update request instead of the add request. The sex and
 * colour popups, the birthday picker and the cache are all built once in onCreate, and the click
 * handlers and network callbacks share the activity's fields. A successful add or update clears
 * the cached picture, posts EventBus events and closes the screen.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.AddChildData;
import com.rennevio.parent.requestbean.user.mine.UpDataChildData;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.ui_activity.mine.MinePhotoActivity;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.loadings.LoadingDialog;
import com.rennevio.parent.util.selectcolor.GuanXiUtlis;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.view2.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @描述 添加学员
 */
public class AddBabyActivity extends AppCompatActivity {

    /**
     * Stays null until initCustomTimePicker runs at the end of onCreate, which is why the birthday
     * row checks it before calling show.
     */
    private TimePickerView pvCustomTime; //时间选择器

    @BindView(R.id.ciclePhoto)
    CircleImageView ciclePhoto;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.nickeET)
    EditText nickeET;
    /**
     * Sex chooser, created once by chooseSex in onCreate; the telRealy row is the one that shows
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * Layout inflated only on the first chooseSex call and then reused, so its listeners are set
     * on that same instance.
     */
    private View view;
    @BindView(R.id.sexType)
    TextView sexType;
    @BindView(R.id.birthTV)
    TextView birthTV;
    @BindView(R.id.chairNameTV)
    TextView chairNameTV;
    @BindView(R.id.xuanzeIV)
    ImageView xuanzeIV;
    @BindView(R.id.nickIV)
    ImageView nickIV;
    @BindView(R.id.ciclePhotoCircleImageView)
    CircleImageView ciclePhotoCircleImageView;
    @BindView(R.id.caidanTV)
    TextView caidanTV;
    /**
     * 0 means no colour chosen yet, and the submit is refused while it stays 0; values 1 to 6 come
     * from the six swatches, and subtracting one gives the index into colorStr.
     */
    int colorId;
    private View colorView;
    /**
     * Colour chooser, created once by showColorChoose in onCreate and shown by the colorRealy row.
     */
    private PopupWindow popupWindows;
    private final int REQUEST_CODE_SELECT = 101;
    private final int IMAGE_PICKER = 102;
    /**
     * These values are passed as request codes, but onActivityResult compares them with the result
     * code, so the launched screens must set one of them as their result for any data to be read
     * back.
     */
    private final int CHARITYCODE = 103;
    /**
     * Order matches the swatches ciclePhoto1 to ciclePhoto6 and the drawables circle_radius1 to 6;
     * for example, colorId 3 submits "#5fe552".
     */
    String[] colorStr = new String[]{"#f9bc02", "#f2e533", "#5fe552", "#52b7fd", "#cc73ff", "#ff9ce1"};
    AddChildData addChildData;
    /**
     * 2 marks "not chosen" and blocks the submit; the popup sets 1 for 男 and 0 for 女, and edit
     * mode copies the number given in the "sex" extra.
     */
    int sex = 2;
    /**
     * Starts empty, so a new child cannot be saved until a guardian is picked; edit mode copies
     * the "phone" extra into it.
     */
    String userPhone = "";
    String chairName;
    ACache mCache;
    /**
     * These fields hold the child being edited, copied from the intent extras, and all stay null
     * when the screen is opened to add a child.
     */
    private String name;
    private String nickname;
    private String sexExtra;
    private String phone;
    private String userType;
    private String imgUrl;
    private String img;
    private String colour;
    private String birthday;
    private String id;
    LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby);
        ButterKnife.bind(this);
        // Shown by both requests and dismissed in every callback branch.
        loadingDialog = new LoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
            sexExtra = bundle.getString("sex");
            nickname = bundle.getString("nickname");
            imgUrl = bundle.getString("imgUrl");
            img = bundle.getString("img");
            colour = bundle.getString("colour");
            birthday = bundle.getString("birthday");
            phone = bundle.getString("phone");
            userType = bundle.getString("userType");
        }
        // A non-empty name extra marks edit mode; in this branch sexExtra and userType are parsed
        // as numbers, so they have to be present too.
        if (!TextUtils.isEmpty(name)) {
            userPhone = phone;
            nameET.setText(name);
            nickeET.setText(nickname);
            // Any sex value other than "0" is shown as 男.
            if (sexExtra.equals("0")) {
                sexType.setText("女");
            } else {
                sexType.setText("男");
            }
            // Converts the stored colour string back into the 1 to 6 swatch number, so that the
            // submit can turn it into a colorStr entry again.
            colorId = SelectColor.selectIndex(colour);
            sex = Integer.valueOf(sexExtra);
            birthTV.setText(birthday);
            chairNameTV.setText(GuanXiUtlis.guanxi(Integer.valueOf(userType)));
            // Shows the child's saved colour as the ring behind the photo, just as tapping a
            // swatch would.
            ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(SelectColor.selectCircle(colour)));
            // The default avatar is shown while the saved photo loads and also if loading fails.
            Glide.with(this).load(imgUrl)
                    .asBitmap()
                    .error(R.drawable.gerenziliao_touxiang_weidenglu)
                    .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter()
                    .into(ciclePhoto);
        }
        chooseSex();
        showColorChoose();
        // Must be set before any submit, because the submit reads the picked picture from this
        // cache.
        mCache = ACache.get(this);
        // Runs after the extras are read, so the picker can open on the existing birthday.
        initCustomTimePicker();
    }

    @OnClick({R.id.finishLinearLayout, R.id.caidanTV, R.id.ciclePhoto, R.id.nameRealay, R.id.nickRealay, R.id.telRealy, R.id.birthRealy, R.id.charityRealy, R.id.colorRealy})
    public void onClick(View v) {
        // One handler serves every row; each case either validates and submits, or opens the
        // matching chooser.
        switch (v.getId()) {
            case R.id.finishLinearLayout:
                finish();
                break;
            case R.id.caidanTV:
                // Checks run in a fixed order (name, sex, birthday, guardian, colour), and only
                // the first failing one is reported; the nickname can be left empty.
                String name = nameET.getText().toString();
                if (name.equals("")) {
                    ToastUtil.showToast(AddBabyActivity.this, "请输入姓名");
                    return;
                }

                String nick = nickeET.getText().toString();
                if (sex == 2) {
                    ToastUtil.showToast(AddBabyActivity.this, "请选择性别");
                    return;
                }
                String birthday = birthTV.getText().toString();
                if (birthday.equals("")) {
                    ToastUtil.showToast(AddBabyActivity.this, "请选择生日");
                    return;
                }
                if (userPhone.equals("")) {
                    ToastUtil.showToast(AddBabyActivity.this, "请学习负责人");
                    return;
                }
                if (colorId == 0) {
                    ToastUtil.showToast(AddBabyActivity.this, "请学习宝宝偏好色");
                    return;
                }
                // colorId is at least 1 here, so the index is always 0 to 5.
                String colour = colorStr[colorId - 1];
                // A picture cached under "babyPic" takes precedence; the image result handled in
                // onActivityResult only changes the avatar on screen.
                String babyPic = mCache.getAsString("babyPic");
                // With no id the child is added; otherwise the update reuses the existing img when
                // no new picture has been cached.
                if (TextUtils.isEmpty(id)) {
                    addChildData = new AddChildData(nick, userPhone, colour, name, babyPic,
                            sex, birthday, userType);
                    addBabyRequest(addChildData);
                } else {
                    if (TextUtils.isEmpty(babyPic)) {
                        updateBabyRequest(new UpDataChildData(nick, userPhone, colour, name, img,
                                sex + "", birthday, id, userType));
                    } else {
                        updateBabyRequest(new UpDataChildData(nick, userPhone, colour, name, babyPic,
                                sex + "", birthday, id, userType));
                    }
                }
                // Stops a second tap from sending the request again; every failure branch in the
                // callbacks makes the button clickable again.
                caidanTV.setClickable(false);
                break;
            case R.id.ciclePhoto:
                Bundle bundle = new Bundle();
                // The current photo URL is passed on only when there is one, so the photo screen
                // can show it.
                if (!TextUtils.isEmpty(imgUrl)) {
                    bundle.putString("imgUrl", imgUrl);
                }
                bundle.putString("flag", "2");
                IntentUtil.gotoActivityForResult(this, MinePhotoActivity.class, IMAGE_PICKER, bundle);
                break;
            case R.id.nameRealay:
                nameET.setVisibility(View.VISIBLE);
                xuanzeIV.setVisibility(View.INVISIBLE);
                nameET.requestFocus();
                break;
            case R.id.nickRealay:
                nickeET.setVisibility(View.VISIBLE);
                nickIV.setVisibility(View.INVISIBLE);
                nickeET.requestFocus();
                break;
            case R.id.telRealy:
                // Dims this window to 0.88 while the popup is open, and the popup's dismiss
                // listener sets it back to 1.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                setWindowAlpha(0.88f);
                break;
            case R.id.birthRealy:
                // Hides the keyboard first, so it does not cover the picker.
                closeHideSoftInput();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.charityRealy:
                Intent intent = new Intent(this, AddBabyChairActivity.class);
                // The current guardian's type and phone are passed on only once a type is known,
                // from the extras or from an earlier pick.
                if (!TextUtils.isEmpty(userType)) {
                    Bundle extras = new Bundle();
                    extras.putString("userType", userType);
                    extras.putString("userPhone", userPhone);
                    intent.putExtras(extras);
                }
                startActivityForResult(intent, CHARITYCODE);
                break;
            case R.id.colorRealy:
                popupWindows.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                setWindowAlpha(0.88f);
                break;
        }
    }

    /**
     * Sends the new child asynchronously; the callbacks below hide the loading dialog, and on a
     * "200" status they clear the cached picture, notify listeners and close, while any other
     * outcome shows 添加失败 and lets the user submit again.
     */
    private void addBabyRequest(AddChildData addChildData) {
        loadingDialog.show();
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getAddChildResult(addChildData);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (result != null) {
                        // The server status field decides success; an HTTP success with any other
                        // status is handled as a failure.
                        if (result.getStatus().equals("200")) {
                            // The cached picture is cleared once it is saved, so the next add or
                            // edit does not pick it up, and a refused add is sent again with it.
                            mCache.put("babyPic", "");
                            // Event 8004 goes to whatever subscribers listen for it, so that they
                            // can refresh after the change.
                            EventBus.getDefault().post(new EventBusBean<>(8004));
                            ToastUtil.showToast(AddBabyActivity.this, "添加成功");
                            finish();
                        } else {
                            ToastUtil.showToast(AddBabyActivity.this, "添加失败");
                            caidanTV.setClickable(true);
                        }
                    } else {
                        ToastUtil.showToast(AddBabyActivity.this, "添加失败");
                        caidanTV.setClickable(true);
                    }
                } else {
                    ToastUtil.showToast(AddBabyActivity.this, "添加失败");
                    caidanTV.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast(AddBabyActivity.this, "添加失败");
                caidanTV.setClickable(true);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as addBabyRequest but for an edit; on success it also posts event 8005 and shows
     * 修改成功, and every failure shows 修改失败.
     */
    private void updateBabyRequest(UpDataChildData updateChildData) {
        loadingDialog.show();
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUpdateChildResult(updateChildData);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            // Clearing the cache only on success keeps the picked picture
                            // available for a retry after a failed update.
                            mCache.put("babyPic", "");
                            EventBus.getDefault().post(new EventBusBean<>(8004));
                            EventBus.getDefault().post(new EventBusBean<>(8005));
                            ToastUtil.showToast(AddBabyActivity.this, "修改成功");
                            finish();
                        } else {
                            ToastUtil.showToast(AddBabyActivity.this, "修改失败");
                            caidanTV.setClickable(true);
                        }
                    } else {
                        ToastUtil.showToast(AddBabyActivity.this, "修改失败");
                        caidanTV.setClickable(true);
                    }
                } else {
                    ToastUtil.showToast(AddBabyActivity.this, "修改失败");
                    caidanTV.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.showToast(AddBabyActivity.this, "修改失败");
                caidanTV.setClickable(true);
            }
        });
    }

    /**
     * Builds the colour popup: a full-width window at the bottom, where each swatch stores its
     * number in colorId, paints the ring behind the photo with the matching drawable, and closes
     * the popup.
     */
    private void showColorChoose() {
        // Inflated only on the first call, and the same view is then reused.
        if (colorView == null) {
            colorView = LayoutInflater.from(this).inflate(R.layout.color_choose_layout, null);
        }
        CircleImageView ciclePhoto1 = colorView.findViewById(R.id.ciclePhoto1);
        CircleImageView ciclePhoto2 = colorView.findViewById(R.id.ciclePhoto2);
        CircleImageView ciclePhoto3 = colorView.findViewById(R.id.ciclePhoto3);
        CircleImageView ciclePhoto4 = colorView.findViewById(R.id.ciclePhoto4);
        CircleImageView ciclePhoto5 = colorView.findViewById(R.id.ciclePhoto5);
        CircleImageView ciclePhoto6 = colorView.findViewById(R.id.ciclePhoto6);
        popupWindows = new PopupWindow(colorView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//PopupWindow键盘弹出方式
        popupWindows.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindows.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is given a background drawable and set to touch outside, so that a tap outside
        // it closes it.
        popupWindows.setBackgroundDrawable(new ColorDrawable());

        popupWindows.setOutsideTouchable(true);
        popupWindows.setTouchable(true);
        // Focusable so that the popup, not the screen behind it, receives back presses and
        // touches.
        popupWindows.setFocusable(true);
        popupWindows.setAnimationStyle(R.style.AnimBottom);
        popupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Touching the popup's own background also closes it, and returning true consumes the
        // event; taps on a swatch reach that swatch's click listener instead.
        colorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindows.dismiss();
                return true;
            }
        });
        ciclePhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 1;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius1));
                popupWindows.dismiss();
            }
        });
        ciclePhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 2;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius2));
                popupWindows.dismiss();
            }
        });
        ciclePhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 3;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius3));
                popupWindows.dismiss();
            }
        });
        ciclePhoto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 4;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius4));
                popupWindows.dismiss();
            }
        });
        ciclePhoto5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 5;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius5));
                popupWindows.dismiss();
            }
        });
        ciclePhoto6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorId = 6;
                ciclePhotoCircleImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_radius6));
                popupWindows.dismiss();
            }
        });
    }

    /**
     * Builds a day-precision date picker from a fixed start date up to day 4 of the current month;
     * it opens on the saved birthday if there is one, or on today, and the chosen date is written
     * into birthTV.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar selectedDates = Calendar.getInstance();//系统当前时间
        // The birthday must have the yyyy-MM-dd shape that getTime writes; the month text is
        // reduced by one because Calendar counts months from zero, so "08" becomes 7.
        if (!TextUtils.isEmpty(birthday)) {
            int year = Integer.valueOf(birthday.substring(0, 4));
            int month = Integer.valueOf(birthday.substring(5, 7)) - 1;
            int day = Integer.valueOf(birthday.substring(8, 10));
            selectedDates.set(year, month, day);//默认选中已有的生日
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 00, 01);
        Calendar endDate = Calendar.getInstance();
        // The range ends on day 4 of the current month, so later days of this month cannot be
        // chosen.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 04);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthTV.setText(getTime(date));
            }
        })
                .setContentSize(20)
                .setTextColorCenter(getResources().getColor(R.color.umeng_black))
                .setDate(selectedDates)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's current date to onTimeSelect, which
                                // fills birthTV; the cancel button closes the picker without
                                // changing anything.
                                pvCustomTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern that initCustomTimePicker parses, so a saved birthday can
     * be reopened in the picker.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the bottom sex popup: the two options set sex and its label, and cancel or a tap on
     * the background closes it without a change.
     */
    private void chooseSex() {
        // Also runs once from onCreate, where it only hides a keyboard that is already shown.
        closeHideSoftInput();
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.sexchoosepopwindow, null);
        }
        TextView manTV = view.findViewById(R.id.manTV);
        TextView wemanTV = view.findViewById(R.id.wemanTV);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//PopupWindow键盘弹出方式
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Touching the popup's own background closes it, and returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });

        manTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                sexType.setText("男");
                popupWindow.dismiss();
            }
        });
        wemanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 0;
                sexType.setText("女");
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * peekDecorView returns null until the window has a decor view, and in that case nothing is
     * done.
     */
    public void closeHideSoftInput() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the launched screen returns, and data is read without a null
        // check, so those screens must always return an Intent.
        switch (resultCode) {
            case IMAGE_PICKER:
                // Only the avatar on screen changes here; the picture that gets submitted comes
                // from the "babyPic" cache entry.
                Glide.with(this).load(data.getStringExtra("photo"))
                        .into(ciclePhoto);
                break;
            case CHARITYCODE:
                // The guardian is replaced only when both the phone and the name come back
                // non-empty, so a result with either one missing keeps the earlier choice.
                if(!TextUtils.isEmpty(data.getStringExtra("userPhone")) && !TextUtils.isEmpty(data.getStringExtra("name"))){
                    userPhone = data.getStringExtra("userPhone");
                    chairName = data.getStringExtra("name");
                    // The type is derived from the returned guardian name and stored as a string,
                    // the same form in which the "userType" extra arrives.
                    userType = GuanXiUtlis.guanxi(chairName) + "";
                    chairNameTV.setText(chairName);
                }
                break;
        }
    }

    // 设置添加屏幕的透明度
    private void setWindowAlpha(float alpha) {
        // Changes the whole activity window's alpha: 0.88 dims it behind an open popup, and 1
        // restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }
}
