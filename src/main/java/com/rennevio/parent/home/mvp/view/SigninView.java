package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

/**
 * 描述：签到
 */

public interface SigninView extends IBaseActivityView{

}
