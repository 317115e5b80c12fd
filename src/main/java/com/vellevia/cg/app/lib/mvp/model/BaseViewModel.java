/*
 * Empty marker interface, with no members, for view-model types to implement.
 */
package com.vellevia.cg.app.lib.mvp.model;

public interface BaseViewModel {

}
