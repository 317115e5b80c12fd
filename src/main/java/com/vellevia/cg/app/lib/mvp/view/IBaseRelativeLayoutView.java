/*
 * Marker subtype of MvpView that declares no further members.
 */
package com.vellevia.cg.app.lib.mvp.view;

public interface IBaseRelativeLayoutView extends MvpView {
}
