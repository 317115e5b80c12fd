package com.rennevio.parent.mine.activity.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

/**
 * 功能：课程详情
 */
public interface CourseDetailsView extends IBaseActivityView{
}
