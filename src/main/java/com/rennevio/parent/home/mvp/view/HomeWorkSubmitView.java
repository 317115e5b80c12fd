package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

/**
 * 描述：作业提交
 */

public interface HomeWorkSubmitView extends IBaseActivityView{
}
