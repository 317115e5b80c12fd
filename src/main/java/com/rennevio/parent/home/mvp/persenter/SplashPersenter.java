package com.rennevio.parent.home.mvp.persenter;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.home.mvp.view.SplashView;

/**
 * Presenter for the launch screen; the screen itself schedules the way on.
 */
public class SplashPersenter extends BasePresenter<SplashView> {

    public SplashPersenter(SplashView view) {
        super(view);
    }

    @Override public void resume() {

    }

    @Override public void pause() {

    }

    @Override public void stop() {

    }
}
