/*
 * Callback pair that reports whether a permission request succeeded or failed.
 */
package com.rennevio.parent.util.update;

public interface RxPermissionsInterface {
    public interface RxPermissionsListener{
        public void onSuccess();
        public void onFail();
    }
}
