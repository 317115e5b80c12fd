/*
 * Presenter for a message-settings screen. Its only action, onClickSound, opens SoundActivity from
 * the view's activity. The resume, pause and stop callbacks do nothing.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.mine.activity.mvp.ui.SoundActivity;
import com.rennevio.parent.mine.activity.mvp.view.NewMessageView;

public class NewMessagePersenter extends BasePresenter<NewMessageView> {

    public NewMessagePersenter(NewMessageView baseView) {
        super(baseView);
    }

    @Override
    public void resume() {

    }

    public  void  onClickSound(){
        //声音提醒

        IntentUtil.gotoActivity(getView().getActivity(), SoundActivity.class);
    }
    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }
}
