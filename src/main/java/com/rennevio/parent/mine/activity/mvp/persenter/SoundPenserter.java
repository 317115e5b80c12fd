package com.rennevio.parent.mine.activity.mvp.persenter;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.mine.activity.mvp.view.SoundView;

/**
 * Presenter of the sound settings screen; the screen only closes, so there is nothing to run.
 */
public class SoundPenserter extends BasePresenter<SoundView> {
    public SoundPenserter(SoundView view) {
        super(view);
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
