/*
 * Empty view contract implemented by SplashActivity.
 */
package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface SplashView extends IBaseActivityView {
}
