package com.rennevio.parent.mine.activity.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

/**
 * 功能：机构详情
 */
public interface InstitutionDetailsView extends IBaseActivityView{
}
