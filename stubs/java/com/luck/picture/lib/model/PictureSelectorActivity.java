/*
 * Part of the picture selector stand-in (the picture selector library is not served by a
 * registry): the screen-less activity that runs one pick for PictureConfig. Own code.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the files: ACTION_GET_CONTENT through a chooser (with the camera intent
 * beside it when the options show the camera), or the camera alone for startOpenCamera. The
 * answer is a RESULT_OK whose data is the chosen file's Uri (file: or content:), several in its
 * ClipData, or, from the camera, no Uri and the picture written to the intent's EXTRA_OUTPUT (a
 * content Uri of the app's FileProvider, authority "<package>.fileprovider").
 * Pictures are then compressed as the options say and the callback gets the files.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_PICK = 1;

    private File cameraFile;
    private int fileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        FunctionOptions options = PictureConfig.getInstance().options;
        boolean video = options.type == FunctionOptions.TYPE_VIDEO;
        Intent camera = cameraIntent(video, options);
        Intent request;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            request = camera;
        } else {
            // The pick goes through the system's picker instead of the selector's own album grid.
            // What is shown, and how many files may be ticked, rest with the system app;
            // maxSelectNum is only applied afterwards, by dropping the files past it.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(video ? "video/*" : "image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    options.selectMode == FunctionOptions.MODE_MULTIPLE && options.maxSelectNum > 1);
            request = Intent.createChooser(pick, video ? "选择视频" : "选择图片");
            if (options.showCamera) {
                request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    private Intent cameraIntent(boolean video, FunctionOptions options) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(getCacheDir(), (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Uri output;
        try {
            // the app's FileProvider (authority "<package>.fileprovider") lends the camera the file
            output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException e) {
            output = Uri.fromFile(cameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (video) {
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, options.recordVideoDefinition);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureConfig config = PictureConfig.getInstance();
        PictureConfig.OnSelectResultCallback callback = config.resultCallback;
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || callback == null) {
            finish();
            return;
        }
        FunctionOptions options = config.options;
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> medias = new ArrayList<LocalMedia>();
        if (uris.isEmpty()) {
            if (cameraFile != null && cameraFile.length() > 0) {
                medias.add(new LocalMedia(cameraFile.getPath()));
            }
        } else {
            for (Uri uri : uris) {
                if (medias.size() >= Math.max(1, options.maxSelectNum)) {
                    break;
                }
                String path = toFile(uri, options.type == FunctionOptions.TYPE_VIDEO);
                if (path != null) {
                    medias.add(new LocalMedia(path));
                }
            }
        }
        if (options.compress && options.type == FunctionOptions.TYPE_IMAGE) {
            for (LocalMedia media : medias) {
                compress(media, options);
            }
        }
        config.resultCallback = null;
        if (!medias.isEmpty()) {
            if (options.selectMode == FunctionOptions.MODE_SINGLE) {
                callback.onSelectSuccess(medias.get(0));
            } else {
                callback.onSelectSuccess(medias);
            }
        }
        finish();
    }

    /** The local file of uri: its path for a file: Uri, else a copy in the cache. */
    private String toFile(Uri uri, boolean video) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            if (extension == null) {
                extension = video ? "mp4" : "jpg";
            }
            File file = newCacheFile("pick_", extension);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Writes a JPEG copy of the picture: scaled down to fit compressW x compressH (pixel
     * compression), cut to the centred square (crop), at the highest quality that fits maxB bytes
     * (quality compression). A file that is no picture stays as it is.
     */
    private void compress(LocalMedia media, FunctionOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        boolean pixel = options.enablePixelCompress && options.compressW > 0 && options.compressH > 0;
        int maxW = pixel ? options.compressW : bounds.outWidth;
        int maxH = pixel ? options.compressH : bounds.outHeight;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= maxW && bounds.outHeight / (decode.inSampleSize * 2) >= maxH) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), decode);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // Crop here only cuts out the centred square, and the user sees no crop screen, unlike the
        // library, which hands the picture to its uCrop screen.
        if (options.enableCrop) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (options.enableQualityCompress && options.maxB > 0 && bytes.size() > options.maxB && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        OutputStream out = null;
        try {
            File file = newCacheFile("compress_", "jpg");
            out = new FileOutputStream(file);
            bytes.writeTo(out);
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
        } catch (IOException e) {
            // the chosen file is handed on uncompressed
        } finally {
            close(out);
        }
    }

    private File newCacheFile(String prefix, String extension) {
        return new File(getCacheDir(), prefix + System.currentTimeMillis() + "_" + (fileCount++) + "." + extension);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
