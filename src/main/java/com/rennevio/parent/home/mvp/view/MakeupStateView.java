package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;
import com.rennevio.parent.home.mvp.model.ChatGroup;

/**
 * Shows makeup state. showContactPopup gets a content string and a ChatGroup.
 */
public interface MakeupStateView extends IBaseActivityView{
    void showContactPopup(String content, ChatGroup chatGroup);
}
