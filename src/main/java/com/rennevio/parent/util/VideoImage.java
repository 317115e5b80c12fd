/*
 * Pulls a single frame from a video with MediaMetadataRetriever and can shrink it into a thumbnail
 * Bitmap. Each of the three static methods creates its own retriever, sets the data source, grabs
 * a frame and releases the retriever in a finally block, so no state is shared between calls.
 * Failures while reading the source are caught and printed or ignored, and the caller gets null
 * instead of an exception. Resizing then happens only on a non-null frame.
 */
package com.rennevio.parent.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import java.util.HashMap;
import java.util.Hashtable;

//获取视频缩略图
public class VideoImage {
    /*
     * 获取视频的缩略图
     * 先通过MediaMetadataRetriever取得视频中的一帧，然后再利用ThumbnailUtils来生成指定大小的缩略图。
     * @param filePath 视频的路径
     * @param kind 参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *            其中，MINI_KIND: 最长边不超过512，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        // MediaMetadataRetriever 用于从输入的媒体文件中取得帧和元数据
        Bitmap bitmap = null;
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A null filePath throws NullPointerException at startsWith inside this try. The
        // RuntimeException handler catches it, so the method returns null instead of crashing.
        try {
            // Sources starting with these schemes go through the overload that takes a header map,
            // here an empty one. Anything else is treated as a local file path.
            if (filePath.startsWith("http://") ||
                    filePath.startsWith("https://") ||
                    filePath.startsWith("widevine://")) {
                // 使用MediaMetadataRetriever的setDataSource(String
                // uri, Map<String, String> headers)方法设置视频地址。
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            }
            else {
                // 使用MediaMetadataRetriever的setDataSource
                // (String path)方法设置视频文件路径
                retriever.setDataSource(filePath);
            }
            // 得到视频中有代表性的一帧的Bitmap图像
            bitmap = retriever.getFrameAtTime(-1);
        }
        catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        }
        catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            // Release runs whether or not a frame was read. Its own exception is only printed, so
            // it cannot replace the frame already obtained.
            try {
                // 最后调用release()函数释放。
                retriever.release();
            }
            catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        // Null here means the source could not be opened or no frame was decoded. Returning early
        // avoids calling getWidth on null.
        if (bitmap == null) return null;

        if (kind == Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a 1920x1080 frame gives max 1920 > 512 and scale 0.2667, so w = 512 and h =
            // round(288.0) = 288, which keeps the aspect ratio. A frame already within 512 on both
            // sides is returned unchanged.
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == Images.Thumbnails.MICRO_KIND) {
            // 使用MICRO_KIND类型时，生成96 x 96的缩略图
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        // Any kind other than MINI_KIND or MICRO_KIND returns the frame at its decoded size.
        return bitmap;
    }

    /**
     * 根据指定的视频文件路径获取缩略图
     *
     * @param videoUrl 视频文件的路径
     * @return 视频缩略图，失败时为null
     */
    public static Bitmap getVideoThumbnail(String videoUrl) {
        Bitmap bitmap = null;
        // 获得一个视频缩略图像的类
        android.media.MediaMetadataRetriever media = new android.media.MediaMetadataRetriever();
        // Only the plain path overload is used here, even for http or https sources. Any failure
        // leaves bitmap null, and that null is returned.
        try {
            // 根据提供的文件路径设置数据源
            media.setDataSource(videoUrl);
            // 捕获一帧
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * 获取视频缩略图
     * @param videoPath
     * @return
     */
    public static Bitmap createVideoThumbnail(String videoPath,int width,int height) {
        Bitmap bitmap = null;
        // kind is fixed to MICRO_KIND, so the check below reduces to bitmap != null. The crop to
        // width x height therefore runs on every decoded frame.
        int kind = MediaStore.Video.Thumbnails.MICRO_KIND;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // From API 14 the header-map overload is used with an empty map, and older versions
            // fall back to the path-only call. Exceptions in this block are swallowed without
            // logging.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();
        }catch(IllegalArgumentException ex) {
        }catch(RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {

            }
        }
        if (kind == MediaStore.Video.Thumbnails.MICRO_KIND && bitmap != null) {
            // extractThumbnail scales and centre-crops to exactly width x height.
            // OPTIONS_RECYCLE_INPUT lets it recycle the full-size frame.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
