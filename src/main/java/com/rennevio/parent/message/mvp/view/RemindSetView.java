/*
 * Empty view contract for the reminder screen; it adds nothing beyond IBaseActivityView.
 */
package com.rennevio.parent.message.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface RemindSetView extends IBaseActivityView {

}
