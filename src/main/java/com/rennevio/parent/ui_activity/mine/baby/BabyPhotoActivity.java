/*
 * Lets the user pick a photo from the gallery, shows it, and uploads the file to Qiniu cloud
 * storage. onCreate starts an asynchronous request for an upload token, and the response stores it
 * in the ACache under "upToken". The menu button opens a bottom popup whose photo action launches
 * the system picker. In onActivityResult the picked URI is shown and resolved to a file path by
 * getRealFilePathFromUri. That path is uploaded on a background thread with the token cached at
 * that moment. A successful upload stores the returned key under "babyPic" in the same cache, so
 * the cache is the hand-off between the token request, the upload and its result.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.QiNiuToken;
import com.rennevio.parent.util.RandomUtils;
import com.rennevio.parent.util.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BabyPhotoActivity extends AppCompatActivity {

    /**
     * Camera output file; onSaveInstanceState stores it under "tempFile" so it survives activity
     * recreation.
     */
    private File tempFile;

    @BindView(R.id.mImg)
    ImageView mImg;
    String qiNiuToken;

    /**
     * Request codes that let onActivityResult tell camera, gallery and crop results apart.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Popup content, inflated once and reused by every later choosePic call.
     */
    private View view;
    ACache mCache;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_photo);
        ButterKnife.bind(this);
        // The cache is created before the token request because that request's callback writes
        // into it.
        mCache=ACache.get(this);
        getQiniuToken();
        initData();

    }

    private void initData() {

    }



    /**
     * The token arrives later and is only available from the cache under "upToken"; this method
     * returns the qiNiuToken field, which it does not assign.
     */
    private String getQiniuToken() {
        Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();
        call.enqueue(new Callback<QiniuToken>() {
            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        // A "200" status means getContext holds the token, which is toasted and
                        // cached for upLoad to read.
                        if (result.getStatus().equals("200")) {
                            ToastUtil.showToast(getApplicationContext(),result.getContext());
                            mCache.put("upToken",result.getContext());
                        } else {
                            ToastUtil.showToast(getApplicationContext(),"网络波动,上传图片出现问题");
                        }
                    }else {
                        ToastUtil.showToast(getApplicationContext(),"网络波动,上传图片出现问题");
                    }

                } else {
                    ToastUtil.showToast(getApplicationContext(),"网络波动,上传图片出现问题");
                }
            }

            // A network failure shows nothing and leaves any earlier cached token in place.
            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
            }

        });
        return qiNiuToken;
    }

    @OnClick({R.id.finishImageBtn, R.id.caidanTV})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.finishImageBtn:
                finish();
                break;
            case R.id.caidanTV:
                choosePic();

                break;

            default:
                break;
        }

    }

    //弹出来的东西
    private void choosePic() {

        ToastUtil.showToast(getApplicationContext(),"1111");
        // Inflating only when view is null means each new PopupWindow wraps the same view.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        }
        TextView btnPhoto = view.findViewById(R.id.btn_photo);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, a touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);


        // Dims the window to 0.9 alpha while the popup is open; the dismiss listener below
        // restores 1.
        final WindowManager.LayoutParams params = BabyPhotoActivity.this.getWindow().getAttributes();
        params.alpha = 0.9f;
        BabyPhotoActivity.this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);

            }
        });

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery result comes back to onActivityResult under REQUEST_PICK.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
                // Dismissing here also fires the listener that undims the window.
                popupWindow.dismiss();

            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Reuses the file saved in the bundle if there is one; otherwise it names a new file "<current
     * millis>.jpg" in the "image" folder of external storage.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), String.valueOf(System.currentTimeMillis() + ".jpg"));
        }
    }

    /**
     * Creates the directory when missing and returns the path unchanged; an empty path returns ""
     * without touching the disk.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Saving tempFile lets a camera result that arrives after recreation still find the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     *
     * 头像选取
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                //拍照
                if (resultCode == RESULT_OK) {
                    // The camera writes to tempFile rather than returning data, so the image is
                    // read back from that file.
                    mImg.setImageURI(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                //直接选取
                if (resultCode == RESULT_OK) {

                    // The picker returns the chosen image's content URI as the intent's data.
                    Uri uri = intent.getData();

                    mImg.setImageURI(uri);

                    // May be null when the provider has no DATA column or the URI scheme is
                    // unsupported: then there is no file to upload.
                    String cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    // Shows the resolved path, or a null message when it could not be found.
                    ToastUtil.showToast(getApplicationContext(), cropImagePath);
                    if (cropImagePath != null) {
                        upLoad(cropImagePath, mCache.getAsString("upToken"));
                    }
                }
                break;

            // Handles the result of the request made by gotoClipActivity.
            case REQUEST_CROP_PHOTO:
                //剪切图片返回
                if (resultCode == RESULT_OK) {
                    final Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    mImg.setImageURI(uri);
                    Log.e("QQQQQQQQQQQQQQQ", "*************************");
                    ToastUtil.showToast(getApplicationContext(), cropImagePath);
                    upLoad(cropImagePath, mCache.getAsString("upToken"));
                }
                break;
        }
    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        // Opens this same activity class with extra type=1 and the image URI as data; its result
        // returns as REQUEST_CROP_PHOTO.
        Intent intent = new Intent();
        intent.setClass(this, BabyPhotoActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context
     * @param uri
     * @return the file path or null
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        // Only a missing scheme, the file scheme or the content scheme yields a path; any other
        // scheme returns null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // Without a scheme the URI is treated as a bare file path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content URIs are resolved by reading the DATA column of the first matching row.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, and data then
                    // stays null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Uploads the file at path with token, then caches the returned key as "babyPic" and shows the
     * outcome in a toast.
     */
    public void upLoad(final String path, final String token) {

        // The upload is started from a new thread, and each call builds its own UploadManager.
        new Thread() {
            @Override
            public void run() {

                // Files larger than 512 KB go up in 256 KB pieces, e.g. a 600 KB file as 256 + 256
                // + 88 KB.
                Configuration config = new Configuration.Builder()
                        .zone(QiNiuToken.zone())
                        .chunkSize(256 * 1024)        // 分片上传时，每片的大小
                        .putThreshhold(512 * 1024)    // 启用分片上传阀值
                        .connectTimeout(10)           // 链接超时
                        .responseTimeout(60)          // 服务器响应超时
                        .build();

                UploadManager uploadManager = new UploadManager(config);


                // The object key is "user_" + userId + "_" + a timestamp, e.g.
                // "user_42_<timestamp>", so each upload gets a new key.
                uploadManager.put(path, "user_" + AppConst.getInstance().getString("userId") + "_" + RandomUtils.generateTimeStamp(),
                        token,

                        //上传完成后的回调
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {

                                // Only an OK answer is a success (a refused one still has a
                                // body); the returned key is then cached as "babyPic".
                                if (info.isOK()) {
                                    Log.i("七牛", key + ",\r\n " + info + ",\r\n " + res);
                                    try {

                                        String uploadUrl = "http://uploads.example/" + res
                                                .get("key");
                                        Log.e("七牛", (String) res.get("key"));
                                        ToastUtil.showToast(getApplicationContext(), res.get("key") + "");

                                        // Only the key is cached, not the full URL.
                                        mCache.put("babyPic", String.valueOf(res.get("key")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(getApplicationContext(), "上传OK", Toast.LENGTH_SHORT).show();

                                } else {
                                    // Every non-OK result shows the network-disconnected message,
                                    // whatever the cause.
                                    Toast.makeText(getApplicationContext(), "当前网络连接已断开,请重新连接网络", Toast.LENGTH_SHORT).show();
                                }


                            }


                        },
                        new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    public void progress(String key, double percent) {
                                        // Turns the library's 0..1 fraction into a percentage,
                                        // e.g. 0.37 becomes 37.
                                        int i = (int) (percent * 100);
                                    }

                                }, null)


                );


            }
        }.start();

    }
}
