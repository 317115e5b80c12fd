package com.rennevio.parent.mine.activity.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

/**
 * 功能：美文阅读
 */
public interface ReadingCourseView extends IBaseActivityView {
}
