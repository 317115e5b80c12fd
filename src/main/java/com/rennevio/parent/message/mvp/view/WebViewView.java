/*
 * Empty view contract for the in-app web page screen, adding nothing to IBaseActivityView.
 */
package com.rennevio.parent.message.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface WebViewView extends IBaseActivityView {

}
