/*
 * View contract for homework details that shows a contact popup.
 */
package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;
import com.rennevio.parent.home.mvp.model.ChatGroup;

/**
 * 描述：作业详情
 */

public interface HomeWorkDetailsView extends IBaseActivityView{
    void showContactPopup(String content, ChatGroup chatGroup);
}
