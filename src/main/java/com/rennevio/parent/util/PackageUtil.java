/*
 * Reads this app's version name and code, and checks whether another package is installed, through
 * the PackageManager of the AppContext singleton. Each lookup failure is caught and becomes null,
 * 0 or false respectively.
 */
package com.rennevio.parent.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rennevio.parent.AppContext;

/**
 * 获取包信息工具类
 */
public class PackageUtil {

    public static String getVersionName() {
        String versionName = null;
        try {
            PackageManager pm = AppContext.getInstance().getPackageManager();
            // Flags 0 requests only the basic PackageInfo, which is enough for the version fields.
            PackageInfo packInfo = pm.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = AppContext.getInstance().getPackageManager();
            PackageInfo packInfo = pm.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            PackageManager pm = AppContext.getInstance().getPackageManager();
            // getPackageInfo throws NameNotFoundException for a package that is absent, and the
            // catch below turns that into false.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

}
