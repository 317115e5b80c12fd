/*
 * Empty view contract for the schedule-details screen, adding nothing to IBaseActivityView.
 */
package com.rennevio.parent.message.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface TeacherCoureDetilsView extends IBaseActivityView {

}
