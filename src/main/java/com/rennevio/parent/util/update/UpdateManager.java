/*
 * Shows a dialog offering the version in UpdateData. On "update now", it downloads data.apkUrl on
 * a new thread into update.apk in the external cache folder, or the internal one when there is
 * none. Progress and the result are posted to the main thread through handler, and on success the
 * system installer is opened. With forceUpgrade set, the dialog has no "later" button and cannot
 * be cancelled. progressDialog is created before the thread starts and used only from runnables
 * run on the main looper.
 */
package com.rennevio.parent.util.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.rennevio.parent.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a newer version of the app: the notice shows what is new; "update" downloads the apk
 * with a progress bar and hands it to the installer. A forced update cannot be put off.
 */
public class UpdateManager {

    private final Context mContext;
    private final UpdateData data;
    /**
     * Bound to the main looper, so posted runnables can touch the dialogs whatever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, UpdateData data) {
        this.mContext = context;
        this.data = data;
    }

    public void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + data.serverVersion)
                .setMessage(data.updateDescription)
                .setCancelable(!data.forceUpgrade)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }
                });
        if (!data.forceUpgrade) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void downloadApk() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Every download writes to the same file name, replacing an earlier apk.
        final File apk = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(data.apkUrl).openConnection();
                    // -1 when the server sends no length; progress then stays at 0.
                    final int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // Computed as a long so large downloads do not overflow int: 30,000,000
                        // bytes times 100 is above the int maximum, and 15,000,000 of 30,000,000
                        // gives 50.
                        final int percent = length > 0 ? (int) (total * 100L / length) : 0;
                        // Posts one runnable per chunk; percent is a final copy because the
                        // runnable runs later on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setProgress(percent);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            installApk(apk);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            ToastUtil.showToast(mContext, "下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a file Uri in an intent is refused, so a content Uri from
            // FileProvider is used; this needs a provider declared with the authority packageName
            // + ".fileprovider".
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            // Grants the installer read access to the content Uri; without it the installer cannot
            // open the apk.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
