/*
 * Shows a web page inside the app. getExtras reads "url" and "title" from the launch bundle, and
 * doAction passes the binding and url to WebViewPersenter. The hardware back key walks back
 * through the web view's history before it leaves the screen. AboutPensenter.gotoWebViewActivity
 * is one caller that supplies both keys.
 */
package com.rennevio.parent.message.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityWebViewBinding;
import com.rennevio.parent.message.mvp.persenter.WebViewPersenter;
import com.rennevio.parent.message.mvp.view.WebViewView;

public class WebViewActivity extends BaseActivity implements WebViewView{
    private ActivityWebViewBinding mBinding;
    private WebViewPersenter mPresenter;
    private String title,url;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new WebViewPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        if (!TextUtils.isEmpty(title)){
        }
        // The url goes through as read from the extras, so it may be null if the launcher did not
        // set it.
        mPresenter.initData(mBinding,url);
    }

    @Override
    protected void getExtras(Bundle savedInstanceState) {
        super.getExtras(savedInstanceState);
        url = savedInstanceState.getString("url");
        title = savedInstanceState.getString("title");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view has history, back goes to the previous page and returning true
        // consumes the key. For example, after two link clicks, two presses return to the first
        // page and a third reaches super. Any other key, or an empty history, falls to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
