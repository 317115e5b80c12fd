package com.rennevio.parent.util;

import android.content.Context;

import java.io.File;

public class OtherUtils {

    /**
     * A new file for a camera picture in the app's pictures folder.
     */
    public static File createFile(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
