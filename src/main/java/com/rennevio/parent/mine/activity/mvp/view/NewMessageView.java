/*
 * Adds no methods, so it is just IBaseActivityView under another type.
 */
package com.rennevio.parent.mine.activity.mvp.view;

import com.vellevia.cg.app.lib.mvp.view.IBaseActivityView;

public interface NewMessageView extends IBaseActivityView{
}
