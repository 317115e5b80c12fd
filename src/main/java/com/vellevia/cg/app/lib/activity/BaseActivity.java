/*
 * Base activity that runs a fixed setup sequence in onCreate and lets subclasses fill in hooks:
 * read extras, initView, status bar style, beforeSetContentView and EventBus registration. Then,
 * only when a layout id is given, it sets the content through data binding or a layout, followed
 * by assignViews, toolbar, status bar colour, initWidget, registerListener and doAction. Lifecycle
 * callbacks forward to the subclass's presenter, when there is one, and to analytics page
 * tracking. It also offers a lazily built loading dialog and an in-layout loading overlay with
 * loading, failure and exiting states. It hides the keyboard on stray taps and resets resources to
 * a default configuration on every lookup.
 */
package com.vellevia.cg.app.lib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.R;
import com.vellevia.cg.app.lib.fragment.BaseFragment;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.rx.support.RxAppCompatActivity;
import com.vellevia.cg.app.lib.util.DialogUtil;
import com.vellevia.cg.app.lib.util.GlobUtils;
import com.vellevia.cg.app.lib.util.StatusBarUtil;
import com.vellevia.cg.app.lib.util.StatusBarUtils;
import com.vellevia.cg.app.lib.util.ToastUtilss;
import com.vellevia.cg.app.lib.view.widget.TitleView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseActivityView {
    /**
     * Built on the first showLoadingDialog call and then reused, so the message of that first call
     * stays for the activity's lifetime; later messages are ignored.
     */
    public Dialog loadDialog;
    /**
     * Assigned in onCreate and read by onTouchEvent; it is null until onCreate has run.
     */
    public InputMethodManager manager;
    protected Toolbar mToolbar;
    protected Bundle mExtras;
    /**
     * Never changed in this class, so on Lollipop and newer setLightStatusBar always receives
     * true.
     */
    private boolean statusBarBlack = true;
    private ImageView loadView;
    /**
     * Set by showLoadingView and cleared in onDestroy; every overlay method below does nothing
     * while it is null.
     */
    public FrameLayout loadingView;
    private RelativeLayout rl_loading, rl_loadfail;
    public TextView load_retry;
    public TitleView titleView;
    public TextView tuichu;

    public void initView() {

    }

    /**
     * Returns true only when the context is non-null, an active network exists and it reports
     * available; a null context or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are handed over before initView, so subclasses can read mExtras there; with no
        // extras, mExtras stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getExtras(extras);
        }
        // No content view is set yet at this point, so findViewById inside initView finds nothing.
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setLightStatusBar(this, statusBarBlack);
        }
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        getPresenter();
        beforeSetContentView();
        // onDestroy unregisters on the same flag, so isBindEventBusHere must return the same value
        // for the whole lifetime or register and unregister will not pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        // A layout id of 0 skips all view setup, doAction, ActivityCollector registration and the
        // network toast, though onDestroy still calls removeActivity.
        if (getLayoutResID() != 0) {
            // A non-null binding means the subclass has already set the content itself; null falls
            // back to a plain setContentView.
            if (initDataBinding() == null) {
                setContentView(getLayoutResID());
            }
            assignViews();
            mToolbar = getToolbar();
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
            }
            // Colour 0 leaves the status bar alone. When a top image view is given, the colour
            // itself is unused and the bar turns translucent over that image with
            // getStatusBarAlpha.
            if (getStatusColor() != 0) {
                if (getTopImg() != null) {
                    StatusBarUtil.setTranslucentForImageViewInFragment(this,
                            getStatusBarAlpha(), getTopImg());
                } else {
                    StatusBarUtil.setColor(this, getStatusColor(), getStatusBarAlpha());   // 普通状态栏设置沉浸式
                }
            }
            // Runs after assignViews and the toolbar, so widgets are found before data and
            // listeners are attached; doAction comes last.
            initWidget(savedInstanceState);
            registerListener();
            doAction();
            ActivityCollector.addActivity(BaseActivity.this);
            // Network state is checked only once, at creation.
            if (!isNetworkConnected(this)) {
                ToastUtilss.showToast(this, "网络不可用");
            }
        }
    }

    /**
     * 初始化DataBinding
     */
    protected abstract ViewDataBinding initDataBinding();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuRes() != 0) {
            getMenuInflater().inflate(getMenuRes(), menu);
            if (mToolbar != null) {
                // Icon size defaults to half the toolbar's measured height: a 112 px toolbar gives
                // 56 px icons, and an unmeasured toolbar (height 0) gives 0.
                GlobUtils.resizeActionbarIcon(this, menu,
                        getNewActionbarIconSize() == 0 ? mToolbar.getMeasuredHeight() / 2
                                : getNewActionbarIconSize());
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mToolbar != null) {
            // The navigation listener is reset each time the menu is prepared and routes to
            // setNavigationOnClickListener, which by default finishes the activity.
            mToolbar.setNavigationOnClickListener(view -> setNavigationOnClickListener(view));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        setOnMenuItemClickListener(item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * 活动的 pause
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            // getPresenter may return null, so every presenter call in the lifecycle methods is
            // guarded.
            getPresenter().pause();
        }
        // Pages are reported under the fully qualified class name, so each subclass is tracked
        // separately; onPageStart in onResume pairs with onPageEnd here.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * 活动的 resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().resume();
        }
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(BaseActivity.this);

        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (getPresenter() != null) {
            // Teardown order is detach the view first, then destroy, then stop.
            getPresenter().detachView(true);
            getPresenter().destroy();
            getPresenter().stop();
        }
        // Clearing the overlay makes any later show or dismiss call a no-op.
        loadingView = null;
    }

    @Override
    public Action0 rxOnCompleted(final int tag) {
        // The default completion action ignores its tag and does nothing; subclasses override it
        // to react per request tag.
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public BaseFragment getBaseFragment() {
        // An activity has no owning fragment, so callers of this interface must handle null.
        return null;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        // Fragment-oriented callers get the support fragment manager, so the same view interface
        // works for activities and fragments.
        return getSupportFragmentManager();
    }

    @Override
    public Action1<Throwable> rxOnError(final int tag) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only logged with their cause and message; the tag is ignored.
                KLog.a("Cause :" + throwable.getCause() + "\n Message : " + throwable.getMessage());
            }
        };
    }

    /**
     * 是否需要绑定EventBus
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 获取Intent传递过来的信息
     * {@link #mExtras}
     *
     * @param extras 附加的信息
     */
    protected void getExtras(Bundle extras) {
        // Only called when the intent carries extras.
        mExtras = extras;
    }

    /**
     * 设置布局前，初始化一些东西
     */
    protected void beforeSetContentView() {
    }

    /**
     * 获取主页面资源ID
     */
    protected abstract int getLayoutResID();

    /**
     * 获取Toolbar
     */
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Toolbar 的菜单资源
     */
    protected int getMenuRes() {
        return 0;
    }

    /**
     * 新的ActionbarIcon大小
     */
    protected int getNewActionbarIconSize() {
        return 0;
    }

    /**
     * 状态栏颜色
     */
    protected int getStatusColor() {
        return 0;
    }

    /**
     * 顶部图片View
     */
    protected View getTopImg() {
        return null;
    }

    /**
     * 状态栏透明度
     */
    protected int getStatusBarAlpha() {
        return 0;
    }

    protected void setOnMenuItemClickListener(MenuItem item) {
    }

    protected void setNavigationOnClickListener(View view) {
        // Default back navigation logs and closes this activity.
        KLog.a();
        finish();
    }

    /**
     * 初始化控件
     */
    protected void assignViews() {
    }

    /**
     * 初始化控件数据
     */
    protected void initWidget(Bundle savedInstanceState) {
    }

    /**
     * 主要用处，绑定事件等处理
     */
    protected void registerListener() {
    }

    @Override
    public abstract BasePresenter getPresenter();

    /**
     * 需要加载的View，默认返回 null
     */
    protected View getLoadingTargetView() {
        return null;
    }

    protected abstract void doAction();

    /**
     * Only receives events while registered, which happens only when isBindEventBusHere returns
     * true; delivery is on the main thread and forwarded to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean event) {
        if (getPresenter() != null) {
            getPresenter().onEventBus(event);
        }
    }


    // 返回键点击事件
    public View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * 添加左侧返回键
     */
    public void addLeftReturnMenu() {
        // Does nothing when no subclass has assigned titleView.
        if (titleView != null) {
            titleView.addLeftDrawableMenu(this, R.drawable.ic_back, 20, 20, onBackClickListener);
        }
    }

    /**
     * 显示加载的动画
     *
     * @param message 需要显示的内容
     */
    public void showLoadingDialog(String message) {
        // Created on first use and cancellable; cancelling routes to
        // onCancelLoadingDialogListener, which does nothing by default.
        if (loadDialog == null) {
            loadDialog = DialogUtil.getCustomDialog(this, R.style.loadingDialog, message);
            loadDialog.setCancelable(true);
            loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelLoadingDialogListener();
                }
            });
        }
        // Checking isShowing prevents a second show call on a dialog already on screen.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }


    /**
     * 显示加载的动画
     *
     * @param strId 需要显示的内容
     */
    public void showLoadingDialog(int strId) {
        // The string is resolved through the overridden getResources below, so it uses the default
        // configuration.
        showLoadingDialog(this.getResources().getString(strId));
    }

    /**
     * cancel dialog
     */
    public void onCancelLoadingDialogListener() {

    }

    /**
     * close dialog
     */
    public void dismissLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            // Any exception from dismiss is dropped, so closing the dialog never throws to the
            // caller.
            try {
                loadDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void closeHideSoftInput() {
        // peekDecorView returns null before the window's decor exists, in which case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only gets touches that no view consumed, so a tap on empty space hides the
        // keyboard of the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏加载动画
     *
     */
    public void dismissLoadingView() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showLoadingView() {
        // The loading container is looked up on every call. Its child views are cached in fields
        // that showLoadFail, dismissLoadFail and showExitingView rely on.
        loadingView = findViewById(R.id.loadingView);
        if (loadingView != null) {
            rl_loading = loadingView.findViewById(R.id.rl_loading);
            rl_loadfail = loadingView.findViewById(R.id.rl_loadfail);
            load_retry = loadingView.findViewById(R.id.load_retry);
            tuichu = loadingView.findViewById(R.id.tuichu);
        }
        if (loadingView != null) {
            loadView = loadingView.findViewById(R.id.load_animation);
            // The load_animation view's background must be an AnimationDrawable, or this cast
            // throws.
            AnimationDrawable loadAnimation = (AnimationDrawable)loadView.getBackground();
            loadAnimation.start();
        }

        // Only GONE switches to VISIBLE; an INVISIBLE overlay stays hidden.
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showExitingView() {
        // Needs an earlier showLoadingView so that tuichu is set; it shows the overlay again only
        // if it was dismissed, now with the exiting text.
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            tuichu.setText("正在退出");
            loadingView.setVisibility(View.VISIBLE);
        }
    }
    public void showLoadFail() {
        // Acts only while the overlay is visible: it swaps the loading panel for the failure
        // panel. Retry calls showLoad, which is empty here, so the failure panel stays until
        // dismissLoadFail or an override changes it.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            rl_loading.setVisibility(View.GONE);
            rl_loadfail.setVisibility(View.VISIBLE);
            load_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoad();
                }
            });
        }
    }

    public void dismissLoadFail() {
        // Restores the loading panel only while the overlay is visible.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            rl_loading.setVisibility(View.VISIBLE);
            rl_loadfail.setVisibility(View.GONE);
        }
    }
    public void showLoad() {

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call applies a fresh default Configuration, so font scale is reset to 1.0 and the
        // other fields take their defaults for every resource lookup, including the framework's
        // own.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
