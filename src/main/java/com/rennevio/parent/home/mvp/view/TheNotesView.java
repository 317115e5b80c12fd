/*
 * Empty view contract implemented by TheNotesActivity.
 */
package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface TheNotesView extends IBaseActivityView {
}
