/*
 * Activity view contract that adds one no-argument callback.
 */
package com.rennevio.parent.home.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface OperationView extends IBaseActivityView {
    void OnSao();//点击扫一扫事件回调
}
