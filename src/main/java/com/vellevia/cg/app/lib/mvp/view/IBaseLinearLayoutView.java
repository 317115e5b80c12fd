/*
 * Marker subtype of MvpView that adds no members of its own.
 */
package com.vellevia.cg.app.lib.mvp.view;

public interface IBaseLinearLayoutView extends MvpView {
}
