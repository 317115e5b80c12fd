package com.vellevia.cg.app.lib.fragment;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.R;
import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.mvp.view.IBaseFragmentView;
import com.vellevia.cg.app.lib.mvp.view.MvpView;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.rx.support.RxFragment;
import com.vellevia.cg.app.lib.util.GlobUtils;
import com.vellevia.cg.app.lib.util.StatusBarUtil;
import com.socks.library.KLog;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Base fragment that wires presenter, EventBus, toolbar, status bar and a shared loading overlay
 * into the lifecycle.
 */
public abstract class BaseFragment extends RxFragment implements IBaseFragmentView {

    protected Context context;
    protected Activity mActivity;
    protected BaseActivity mBaseActivity;
    protected Toolbar mToolbar;
    protected Bundle mExtras;
    protected ViewGroup container;
    protected LayoutInflater inflater;

    /**
     * View set through setContentView(), may differ from getView()
     */
    protected View contentView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The cast throws ClassCastException unless the host is a BaseActivity.
        mBaseActivity = (BaseActivity) mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Holds the application context so it stays valid after the activity is gone.
        context = getActivity().getApplicationContext();

        KLog.a(getClass().getSimpleName());

        // EventBus
        if (isBindEventBusHere()) {
            // onDestroy unregisters under the same check. isBindEventBusHere() must return the
            // same value at both points, or registration and unregistration go out of step.
            EventBus.getDefault().register(this);
        }

        //Extras that passed
        Bundle extras = getArguments();
        if (extras != null) {
            getExtras(extras);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;


        View rootView;
            // The result is ignored here. The call happens before the layout is inflated.
            getPresenter();

        if (getLayoutResID() != 0) {// layout xml

            // A null binding falls back to plain inflation of getLayoutResID(). getToolbar() runs
            // before rootView is chosen.
            ViewDataBinding bind = initDataBinding(inflater,container);

            mToolbar = getToolbar();
            if (mToolbar != null) {
                ((AppCompatActivity) mActivity).setSupportActionBar(mToolbar); // turn on support actionbar
            }
            if(bind == null){
                rootView = inflater.inflate(getLayoutResID(),container,false);
            }else{
                rootView = bind.getRoot();
            }


        } else {
            // With layout id 0 the default Fragment view is used. The support Fragment returns
            // null there, and then onViewCreated does not run.
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    protected abstract ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container);

    protected void onCreateView(Bundle savedInstanceState) {
        //Only for subclass
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mToolbar != null) {

            // Toolbar settings
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.a();
                    // Back navigation pops the fragment back stack; it does not finish the
                    // activity.
                    getFragmentManager().popBackStack();
                }
            });
            mToolbar.setOnMenuItemClickListener(getOnMenuItemClickListener());
        }

        // status bar settings (if status color set)
        if (getStatusColor() != 0) {
            if (getTopImg() == null) {
                StatusBarUtil.setColor(mActivity, getStatusColor(), getStatusAlpha());
            } else {
                StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, getStatusAlpha(), getTopImg());
            }
        }

        // Order matters: views are assigned first, then listeners attach to them, then doAction()
        // runs.
        assignViews(view);
        registerListeners();
        doAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // EventBus
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }

        // Presenter
        if (getPresenter() != null) {
            // The presenter was already detached in onDestroyView. Here it is destroyed for good.
            getPresenter().destroy();
        }

        // View
        GlobUtils.setViewBgAsNull((ViewGroup) getView());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) {
            getPresenter().detachView(true);
        }
        contentView = null;
        container = null;
        inflater = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager through reflection. If the field
            // is absent or inaccessible, detach throws RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMenuRes() != 0) {
            inflater.inflate(getMenuRes(), menu);

            // MenuIcon size settings (if set menu resources)
            if (mToolbar != null) {
                // With no custom size, menu icons get half the toolbar height, e.g. 112px gives
                // 56px. The height is 0 until the toolbar has been laid out.
                GlobUtils.resizeActionbarIcon(mActivity, menu, getNewActionbarIconSize() == 0 ? (mToolbar.getHeight() / 2) : getResources().getDimensionPixelSize(getNewActionbarIconSize()));
            }
        }

        // NavigationIcon size settings (if set toolbar)
        if (mToolbar != null) {
            Drawable icon = mToolbar.getNavigationIcon();
            if (icon != null) {
                icon = GlobUtils.resizeIcon(icon,
                        (getNewActionbarIconSize() == 0) ? (mToolbar.getHeight() * 3 / 2) : getResources().getDimensionPixelSize(getNewActionbarIconSize()));
                mToolbar.setNavigationIcon(icon);
            }
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Get {@link BaseActivity}
     */
    @Override
    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    /**
     * Get {@link BaseFragment}
     */
    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    /**
     * For V4 FragmentManager
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /**
     * Do nothing
     */
    @Override
    public void finish() {
        //Do Nothing
    }

    public void setContentView(int layoutResID) {
        // Uses the inflater saved in onCreateView. It is null before that and after onDestroyView.
        // The layout root must be a ViewGroup.
        this.setContentView((ViewGroup) inflater.inflate(layoutResID, this.container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * get Bundle extras passed from other fragment or activity (only called when [Bundle data] passed via [setArguments(Bundle data)])
     */
    protected void getExtras(Bundle extras) {
        mExtras = extras;
    }

    /**
     * [ CONDITION: true ]
     * <p> - register eventbus
     * <p> - Called [onEventBus(EventBusBean event)] when eventbus post
     * <p>
     * <p> [ CONDITION: false ] <Default>
     * <p> - nothing
     */
    protected boolean isBindEventBusHere() {
        // Read in both onCreate and onDestroy, so it must return a constant.
        return false;
    }

    /**
     * Do your things here
     */
    protected abstract void doAction();

    /**
     * [CONDITION: 0 (default)] - do nothing about menu resources
     * <p>
     * [CONDITION: otherwise] - Auto scale MenuItem Icon for actionbar
     * <p>
     */
    protected int getMenuRes() {
        return 0;
    }

    /**
     * [Condition: 0 (default)] - do nothing
     * <p>[Condition: otherwise] - status bar color settings
     */
    protected int getStatusColor() {
        return 0;
    }

    /**
     * R.dimen....
     * [Condition: 0 (default)] - scale the ActionbarIcon from the toolbar height
     * <p>[Condition: otherwise] - use the new dimen for ActionbarIcon
     */
    protected int getNewActionbarIconSize() {
        return 0;
    }

    /**
     * <p>Special condition with ImageView at the beginning of activity content layout</p>
     * <p>[Condition: null (default)] - don't deal with imageview at the top</p>
     * <p>[Condition: otherwise] - status bar alpha change only on through-status-bar view</p>
     */
    protected View getTopImg() {
        return null;
    }

    /**
     * Status bar alpha, used when getStatusColor() is set
     */
    protected int getStatusAlpha() {
        return 0;
    }

    /**
     * Get toolbar set in xml layouts
     * <p> [Condition: null (default)] - do nothing about toolbar
     * <p> [Condition: otherwise] - Auto handle the backward navigation if mToolbar set (override getOnMenuItemClickListener() to catch different item id)
     */
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Get presenter<p>[Condition: null] - nothing to do
     */
    protected abstract BasePresenter getPresenter();

    /**
     * Get MvpView
     */
    @Override
    public MvpView getMvpView() {
        return this;
    }

    /**
     * Get resource layout id
     */
    protected abstract int getLayoutResID();

    /**
     * Assignment of views<p>[Condition: null (default)] - nothing to assign
     */
    protected void assignViews(View view) {
        //Nothing
    }

    ;

    /**
     * Register view listeners
     */
    protected void registerListeners() {
        //Nothing
    }

    ;

    /**
     * View to be replaced while loading data
     */
    protected View getLoadingTargetView() {
        return null;
    }

    ;

    /**
     * Get onError action (event handling when onError)
     * <p>@param tag (The original sender tag)
     */
    @Override
    public Action1<Throwable> rxOnError(int tag) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                KLog.a("Cause :" + throwable.getCause()
                        + "\n Message : " + throwable.getMessage());
            }
        };
    }

    ;

    /**
     * Get onCompleted action (event handling when onCompleted)
     * <p>@param tag (The original sender tag)
     */
    @Override
    public Action0 rxOnCompleted(int tag) {
        return new Action0() {
            @Override
            public void call() {
                // Do nothing
            }
        };
    }

    ;

    /**
     * Get onclick listener of menu in toolbar
     */
    @Override
    public Toolbar.OnMenuItemClickListener getOnMenuItemClickListener() {
        return null;
    }

    /**
     * Handle eventbus event (if isBindEventBusHere() == true)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean event) {
    }


    /**
     * Loading overlay views, looked up by showLoadingView().
     */
    public  FrameLayout loadingView;//加载的view
    private RelativeLayout rl_loading;
    private RelativeLayout rl_loadfail;

    public TextView load_retry;
    public TextView tuichu;

    private ImageView loadView;

    public void dismissLoadingView() {

        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }

    }

    public void showLoadingView() {
        // The overlay is looked up in the activity's layout, not the fragment view. If it has no
        // R.id.loadingView, all overlay methods do nothing.
        this.loadingView = getActivity().findViewById(R.id.loadingView);

        if (loadingView != null) {
            rl_loading = loadingView.findViewById(R.id.rl_loading);
            rl_loadfail = loadingView.findViewById(R.id.rl_loadfail);
            load_retry = loadingView.findViewById(R.id.load_retry);
            tuichu = loadingView.findViewById(R.id.tuichu);
        }
        if (loadingView != null) {
            loadView = loadingView.findViewById(R.id.load_animation);


            // load_animation's background must be an AnimationDrawable. It restarts on every call.
            AnimationDrawable loadAnimation = (AnimationDrawable) loadView.getBackground();
            loadAnimation.start();
        }


        // Only GONE becomes VISIBLE; an INVISIBLE overlay stays hidden.
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showExitingView() {
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            // A non-null loadingView means showLoadingView() ran, and that call also assigned
            // tuichu.
            tuichu.setText("正在退出");
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    public void showLoadFail() {

        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            rl_loading.setVisibility(View.GONE);
            rl_loadfail.setVisibility(View.VISIBLE);
            // Swaps to the failure pane. The retry listener is replaced on each call and calls
            // showLoad(), which is empty unless overridden.
            load_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoad();
                }
            });
        }

    }

    ;

    public void showLoad() {


    }

    ;

    public void dismissLoadFail() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            // Returns to the loading pane, but only while the overlay is visible.
            rl_loading.setVisibility(View.VISIBLE);
            rl_loadfail.setVisibility(View.GONE);
        }
    }

    protected <T extends View> T getViewById(int id) {
        // The cast is unchecked, so a wrong T fails at the caller. contentView must have been set
        // through setContentView(), otherwise this throws NullPointerException.
        return (T) contentView.findViewById(id);
    }

}
