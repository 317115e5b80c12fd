/*
 * Builds a picker intent for any openable file and turns the Uri it returns into a local path. A
 * file Uri gives its path directly. A content Uri first tries the media DATA column; failing that,
 * its content is copied into the cache folder and the copy's path is returned. Other schemes and
 * failed copies give null.
 */
package com.rennevio.parent.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：选择文件的 Intent，以及从选择结果的 Uri 得到文件路径
 */
public class FileUtils {

    /**
     * 选择任意可打开的文件
     */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到时把内容复制到缓存目录再返回该副本的路径。
     * 取不到时返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // A null path here sends the Uri on to the copy below.
            String path = getDataColumn(context, uri);
            try {
                return path != null ? path : copyToCache(context, uri);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // The column's path is used only when it names a file this app can read; otherwise
            // null is returned and the caller copies instead.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // 该内容提供者没有文件路径
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // Characters outside letters, digits, "_", "." and "-" in the last path segment become
        // "_": "image:42" gives "upload_image_42". A later pick with the same segment overwrites
        // this copy.
        File file = new File(context.getCacheDir(), "upload_" + (name == null ? "file" : name.replaceAll("[^\\w.-]", "_")));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }
}
