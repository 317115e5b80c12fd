/*
 * Presenter that turns the operation screen's clicks into navigation. Three handlers open
 * SigninActivity and differ only in the "tag" string they pass. The help handler opens
 * WebViewActivity with a title and a page address. Scanning first checks that some app can capture
 * images and only then asks the view to start. The lifecycle methods do nothing.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.home.mvp.ui.activity.SigninActivity;
import com.rennevio.parent.home.mvp.view.OperationView;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.util.ToastUtil;

public class OperationPersenter extends BasePresenter<OperationView> {
    private static final int REQUEST_SCAN = 0;

    public OperationPersenter(OperationView view) {
        super(view);
    }

    @Override public void resume() {

    }

    @Override public void pause() {

    }

    @Override public void stop() {

    }

    public void onClickQiandao() {
        Bundle bundle = new Bundle();
        // "1" here, "2" and "3" in the next two handlers are the only difference between these
        // launches.
        bundle.putString("tag", "1");
        IntentUtil.gotoActivity(getView().getActivity(), SigninActivity.class, bundle);
    }

    public void onClickQingjia() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", "2");
        IntentUtil.gotoActivity(getView().getActivity(), SigninActivity.class, bundle);
    }

    public void onClickZuoye() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", "3");
        IntentUtil.gotoActivity(getView().getActivity(), SigninActivity.class, bundle);
    }

    /**
     * Only shows a toast; no screen is opened.
     */
    public void onClickGoutong() {
        ToastUtil.showToast(getView().getActivity(), "发起沟通");
    }

    public void onClickSaoSao() {
        if(showCamera()){
            getView().OnSao();
        }
    }

    public void onClickHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "帮助中心");
        bundle.putString("url", "http://m.parent-app.example/h5/parent_help.html");
        IntentUtil.gotoActivity(getView().getActivity(), WebViewActivity.class, bundle);
    }

    /**
     * Returns true only when an activity resolves ACTION_IMAGE_CAPTURE; no match or an exception
     * during the lookup shows the same toast and returns false.
     */
    private boolean showCamera() {
        boolean b;
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager packageManager = getView().getActivity().getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                b = true;
            } else {
                ToastUtil.showToast(getView().getActivity(),"没找到摄像头");
                b = false;
            }
        } catch (Exception e) {
            ToastUtil.showToast(getView().getActivity(),"没找到摄像头");
            b = false;
        }
        return b;
    }
}
