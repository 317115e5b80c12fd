/*
 * Sets up the screen's WebView with JavaScript and DOM storage on and keeps link clicks inside it
 * by loading each clicked URL in the same view. It then loads the start url unless that url is
 * null or empty.
 */
package com.rennevio.parent.message.mvp.persenter;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.databinding.ActivityWebViewBinding;
import com.rennevio.parent.message.mvp.view.WebViewView;

/**
 * 网页：在本页的 WebView 中打开 url，页内链接也留在本页打开。
 */
public class WebViewPersenter extends BasePresenter<WebViewView> {

    public WebViewPersenter(WebViewView view) {
        super(view);
    }

    public void initData(ActivityWebViewBinding mBinding, String url) {
        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl tells the WebView the app has handled the
                // navigation, so no external browser is opened.
                view.loadUrl(url);
                return true;
            }
        });
        // With a null or empty url the page stays blank, though the settings above are still
        // applied.
        if (!TextUtils.isEmpty(url)) {
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }
}
