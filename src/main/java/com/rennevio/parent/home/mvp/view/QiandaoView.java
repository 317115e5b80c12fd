/*
 * Activity view contract that adds no methods of its own.
 */
package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface QiandaoView extends IBaseActivityView {
}
