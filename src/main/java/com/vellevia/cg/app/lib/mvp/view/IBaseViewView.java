/*
 * Marker subtype of MvpView with no members beyond those inherited.
 */
package com.vellevia.cg.app.lib.mvp.view;

public interface IBaseViewView extends MvpView {
}
