/*
 * Checks runtime permissions and reports the outcome by calling annotated methods on the asker.
 * needPermission calls the success methods at once when everything is already granted; otherwise
 * it starts a request. The asker's own onRequestPermissionsResult must then pass the answer to
 * onRequestPermissionsResult here, which decides success or failure and calls invoke.
 */
package com.rennevio.parent.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Asks for runtime permissions and calls back the asker's private method annotated
 * {@link PermissionSuccess} or {@link PermissionFail} with the same request code.
 */
public class PermissionUtil {

    public static void needPermission(Activity activity, int requestCode, String... permissions) {
        if (granted(activity, permissions)) {
            invoke(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Asks through the fragment, so that the answer reaches the fragment's own
     * onRequestPermissionsResult.
     */
    public static void needPermission(Fragment fragment, int requestCode, String... permissions) {
        if (granted(fragment.getActivity(), permissions)) {
            invoke(fragment, requestCode, true);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, which Android gives when the request is interrupted, counts as denied;
        // {GRANTED, DENIED} also gives false.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        invoke(target, requestCode, allGranted);
    }

    /**
     * With no permissions listed this returns true.
     */
    private static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void invoke(Object target, int requestCode, boolean success) {
        // getDeclaredMethods covers the runtime class's own methods, private ones included, but
        // not inherited ones. Every method whose code matches is called, with no arguments.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = success ? method.getAnnotation(PermissionSuccess.class) : method.getAnnotation(PermissionFail.class);
            int code = annotation == null ? -1 : success ? ((PermissionSuccess) annotation).requestCode() : ((PermissionFail) annotation).requestCode();
            if (annotation != null && code == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    // A callback that fails or has the wrong signature surfaces as a
                    // RuntimeException on the caller's thread.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
