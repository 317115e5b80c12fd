/*
 * Shows an avatar image full-screen in a zoomable view and lets the user replace it from the
 * camera or the gallery picker, or save it to the device gallery. onCreate reads the mode from the
 * intent extras, starts an upload-token request and starts a background thread that decodes the
 * displayed image for the Save action. A bottom popup routes each choice through PermissionUtil,
 * and the matching annotated callback either saves the bitmap or opens the picker. The picker
 * result is uploaded to Qiniu on a worker thread. Outside mode "2", the stored key is then sent to
 * the user-update endpoint, which refreshes the cached beans and closes the screen.
 */
package com.rennevio.parent.ui_activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.permission.PermissionFail;
import com.rennevio.parent.permission.PermissionSuccess;
import com.rennevio.parent.permission.PermissionUtil;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.requestbean.user.mine.UpdateUser;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.QiNiuToken;
import com.rennevio.parent.util.RandomUtils;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.TouchImageView;
import com.rennevio.parent.util.loadings.LoadingDialog;
import com.rennevio.parent.widget.view.CalendarListView.utils.DensityUtils;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State here is shared between the main thread and two kinds of worker threads: bitmapThread
 * writes bitmap, and upLoad's thread reads flag and mCache.
 */
public class MinePhotoActivity extends Activity {

    /**
     * Written by the token callback and returned by requestQiniuToken. The request is
     * asynchronous, so the value returned right after enqueue is whatever the field already held.
     * The callback overwrites it later, and resultCallback reads this field when it uploads.
     */
    String upToken;
    /**
     * 照相Activity
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * 相册Activity
     */
    private static final int REQUEST_PICK = 101;
    /**
     * 截图Activity
     */
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Holds the keys "loginBean", "userBean" and "uploadToken", and in mode "2" also "babyPic",
     * which is written after a successful upload.
     */
    ACache mCache;
    @BindView(R.id.mImg)
    TouchImageView mImg;
    private View view;
    private File tempFile;
    /**
     * 0 makes a storage-permission grant save the bitmap; any other value (the album button sets
     * 2) opens the picker instead.
     */
    private int tag = 0;
    /**
     * Written by bitmapThread and read on the main thread when the storage permission is granted.
     */
    private Bitmap bitmap = null;
    /**
     * "2" takes the image URL from the extras and keeps the uploaded key in the cache only. Any
     * other value shows the logged-in user's image and sends the new key to the profile update.
     */
    private String flag = "1";
    private String imgUrl;
    private Handler handler = new Handler() {

    };
    /**
     * The file most recently written by saveImageToGallery; its path is broadcast to the media
     * scanner.
     */
    private File currentFile;
    LoginBean loginBean;
    UserBean userBean;
    LoadingDialog loadingDialog;
    /**
     * A millisecond timestamp followed by a space, so the camera path in onActivityResult becomes,
     * for example, "<external>/1234 .jpg".
     */
    private String photoname;
    /**
     * Built once by initPicker; both the camera path and the album path pass it to PictureConfig.
     */
    private FunctionOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_photo);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // If the intent carries no extras, getExtras returns null and the exception is swallowed,
        // so flag keeps "1" and imgUrl stays null.
        try {
            Bundle bundle = getIntent().getExtras();
            flag = bundle.getString("flag");
            imgUrl = bundle.getString("imgUrl");

        } catch (Exception e) {

        }
        // Must run before any permission callback, since both grant handlers pass options to
        // PictureConfig.
        initPicker();
        // Starts the token request; the usable token arrives later in upToken and in the cache
        // under "uploadToken".
        upToken = requestQiniuToken();
        mCache = ACache.get(MinePhotoActivity.this);
        // In any mode other than "2", this cached bean supplies the image URL. After a successful
        // profile update it is modified and written back.
        loginBean = (LoginBean) mCache.getAsObject("loginBean");
        userBean = (UserBean) mCache.getAsObject("userBean");

        // In mode "2" with an empty URL nothing is loaded, and the view keeps its layout image.
        if (flag.equals("2")) {
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(this).load(imgUrl).asBitmap().error(R.drawable.gerenziliao_touxiang_weidenglu)
                        .placeholder(R.drawable.gerenziliao_touxiang_weidenglu).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into(mImg);
            }
        } else {
            Glide.with(MinePhotoActivity.this).load(loginBean.getImgUrl()).asBitmap().error(R.drawable.gerenziliao_touxiang_weidenglu)
                    .placeholder(R.drawable.gerenziliao_touxiang_weidenglu).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into(mImg);
        }

        // Started only after flag, imgUrl and loginBean are set, because run() reads all three to
        // pick the URL.
        bitmapThread.start();

        // Set once per activity instance, so every camera result in this instance reads the same
        // file name.
        photoname = System.currentTimeMillis() + " ";
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Glide's get() blocks until the image is decoded, so it has to run off the main thread.
     * Integer.MIN_VALUE for both sizes asks Glide for the original size. It loads the image on
     * screen (the baby's in baby mode, else loginBean's), and the Save action writes this bitmap;
     * it stays null until the load finishes, and when it fails.
     */
    Thread bitmapThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                bitmap = Glide.with(MinePhotoActivity.this).load(flag.equals("2") ? imgUrl : loginBean.getImgUrl()).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Writes bmp as a full-quality JPEG named by the current milliseconds into a fixed subfolder
     * of the public Pictures directory, then broadcasts a media-scan intent for that file so the
     * gallery lists it. The success toast appears only if compressing and flushing raise no
     * exception; the broadcast is sent in either case.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "易知鸟");
        // If the folder cannot be created, the FileOutputStream constructor throws
        // FileNotFoundException, which the catch below absorbs.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            ToastUtil.showToast(this, "图像保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so the file handle is released whether or not
            // compress or flush threw.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }

    /**
     * ButterKnife wires both ids to this method: the close button finishes the screen and the menu
     * text opens the choice popup.
     */
    @OnClick({R.id.finishImageBtn, R.id.caidanTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishImageBtn:
                MinePhotoActivity.this.finish();
                break;
            case R.id.caidanTV:
                choosePic();
                break;
        }
    }

    /**
     * The popup content view is inflated on the first call and reused later. Each call wraps it in
     * a new PopupWindow and sets its four click listeners again, so they close over the current
     * popup.
     */
    private void choosePic() {
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        }
        TextView btnCamera = view.findViewById(R.id.btn_camera);
        TextView btnPhoto = view.findViewById(R.id.btn_photo);
        TextView savePhoto = view.findViewById(R.id.save_photo);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The window's attribute object is dimmed to 0.9 alpha while the popup shows. The dismiss
        // listener holds the same object and restores 1.0, whichever button or outside touch
        // closes the popup.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.9f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        savePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                try {
                    // tag is set before the request so that grantStoragePermissionSuccess takes
                    // the save branch.
                    tag = 0;
                    // Request code 1 is shared with the album button; tag tells the success
                    // callback which action was asked for.
                    PermissionUtil.needPermission(MinePhotoActivity.this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {

                }
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the camera path. It is handled by grantPermissionSuccess and
                // grantPermissionFail.
                PermissionUtil.needPermission(MinePhotoActivity.this, 0, Manifest.permission.CAMERA);
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-zero tag sends the storage grant to the picker instead of the save path.
                tag = 2;
                PermissionUtil.needPermission(MinePhotoActivity.this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
     * Restores the camera file from saved state when the bundle has one. Otherwise it creates a
     * new timestamped .jpg in an "image" folder on external storage, making that folder if needed.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Returns "" for a null or empty path. Otherwise it creates the directory tree when it is
     * missing and returns the same path string unchanged.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping tempFile in the saved state lets createCameraTempFile get back the same file
        // after the activity is recreated.
        outState.putSerializable("tempFile", tempFile);
    }


    /**
     * The capture and pick branches both show the new image, return its path to the caller under
     * "photo" and start an upload with the token currently in the cache. The crop branch only
     * shows the returned URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CAPTURE://调用照相机返回图片文件
                if (resultCode == RESULT_OK) {
                    loadingDialog.show();
                    Glide.with(MinePhotoActivity.this).load(new File(Environment.getExternalStorageDirectory(), photoname + ".jpg")).into(mImg);
                    Intent mIntent = new Intent();
                    mIntent.putExtra("photo", Environment.getExternalStorageDirectory() + "/" + photoname + ".jpg");
                    // The caller receives 102 as the result code, not RESULT_OK, and reads the
                    // file path from the "photo" extra.
                    setResult(REQUEST_CROP_PHOTO, mIntent);
                    // The upload token is read from the cache at this moment, so it is the one
                    // saved by an earlier token response.
                    upLoad(Environment.getExternalStorageDirectory() + "/" + photoname + ".jpg", mCache.getAsString("uploadToken"));
                }
                break;
            case REQUEST_PICK://直接从相册获取

                if (resultCode == RESULT_OK) {
                    loadingDialog.show();

                    Uri uri = intent.getData();
                    // Resolves the picked content URI to a filesystem path; this can be null when
                    // the provider has no DATA column.
                    final String cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    // This request refreshes the token for later uploads, but the upload below has
                    // already read the cache before the response arrives.
                    requestQiniuToken();
                    mImg.setImageURI(uri);
                    Intent mIntent = new Intent();
                    mIntent.putExtra("photo", cropImagePath);
                    setResult(REQUEST_CROP_PHOTO, mIntent);
                    upLoad(cropImagePath, mCache.getAsString("uploadToken"));
                }
                break;
            case REQUEST_CROP_PHOTO://剪裁图片返回
                if (resultCode == RESULT_OK) {
                    final Uri uri = intent.getData();
                    // A crop result without a URI leaves the screen unchanged.
                    if (null == uri) {
                        return;
                    }
                    getRealFilePathFromUri(getApplicationContext(), uri);
                    mImg.setImageURI(uri);
                    RequestBody.create(MediaType.parse("image/*"), new File(uri.getPath()));
                }
                break;
        }
    }

    /**
     * Scheme-less and file URIs give their path directly. Content URIs are queried for the DATA
     * column and the first row's value is returned. Any other scheme, an empty cursor or a missing
     * column returns null.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    private String requestQiniuToken() {

        Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();
        call.enqueue(new Callback<QiniuToken>() {
            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        // Only status "200" updates the token. Other statuses and a null body
                        // leave both upToken and the cached value as they were.
                        if (result.getStatus().equals("200")) {
                            upToken = result.getContext();
                            // The cached copy is what onActivityResult reads for the camera and
                            // album uploads.
                            mCache.put("uploadToken", result.getContext());
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                } else {
                    ToastUtil.showToast(MinePhotoActivity.this, "");
                }
            }

            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
                ToastUtil.showToast(MinePhotoActivity.this, "请检查网络");
            }
        });
        return upToken;
    }

    /**
     * Each call starts a new thread with its own UploadManager. Files up to 512 KB go in one
     * request; larger ones are sent in 256 KB chunks, so a 1 MB file becomes 4 chunks. The connect
     * timeout is 10 seconds and the response timeout 60 seconds.
     */
    public void upLoad(final String path, final String token) {
        Log.e("", "上传");

        new Thread() {
            public void run() {
                Configuration config = new Configuration.Builder()
                        .zone(QiNiuToken.zone())
                        .chunkSize(256 * 1024)  //分片上传时，每片的大小
                        .putThreshhold(512 * 1024)  // 启用分片上传阀值
                        .connectTimeout(10) // 链接超时
                        .responseTimeout(60) // 服务器响应超时
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // The object key is "user_", then the cached userId, then "_" and a timestamp;
                // with userId "42" it reads "user_42_<timestamp>".
                uploadManager.put(path, "user_" + AppConst.getInstance().getString("userId") + "_" + RandomUtils.generateTimeStamp(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // Only an OK answer means the upload succeeded: a refused one still has a body.
                                if (info.isOK()) {
                                    String url = null;
                                    Log.i("七牛", key + ",\r\n " + info + ",\r\n " + res);
                                    try {
                                        // url holds the stored object key from the response, not a
                                        // full address. If the response has no "key", the
                                        // JSONException is caught and url stays null.
                                        url = String.valueOf(res.get("key"));
                                        Log.e("七牛", (String) res.get("key"));
                                        if (flag.equals("2")) {
                                            // In mode "2" the key is only cached under "babyPic"
                                            // for other screens to read; no profile request is
                                            // made.
                                            mCache.put("babyPic", String.valueOf(res.get("key")));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (flag.equals("2")) {
                                        loadingDialog.dismiss();
                                    } else {
                                        // Outside mode "2" the loading dialog stays up until
                                        // upPicHref's callback dismisses it.
                                        upPicHref(new UpdateUser(url));
                                    }
                                } else {
                                    // A failed upload dismisses the dialog and shows a network
                                    // message; no token refresh or retry is attempted.
                                    loadingDialog.dismiss();
                                    Toast.makeText(MinePhotoActivity.this, "当前网络连接已断开,请重新连接网络", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    // percent runs from 0 to 1 and is scaled to 0–100 here.
                                    public void progress(String key, double percent) {
                                        double speed = percent * 100;
                                    }
                                }, null)
                );
            }
        }.start();
    }

    /**
     * On status "200" both cached beans get the new image fields. The event is posted only after
     * the cache is updated, so subscribers reading the cache see the new image. The loading dialog
     * is dismissed on every outcome.
     */
    public void upPicHref(UpdateUser updateUser) {
        Call<ResultBean<UserBean>> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).updateUser(updateUser);
        call.enqueue(new Callback<ResultBean<UserBean>>() {
            @Override
            public void onResponse(Call<ResultBean<UserBean>> call, Response<ResultBean<UserBean>> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    ResultBean<UserBean> result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            // The whole cached userBean is replaced by the server's copy. In
                            // loginBean only the two image fields are copied before it is cached
                            // again, so its other fields keep their earlier values.
                            mCache.put("userBean", result.getContext());
                            loginBean.setImg(result.getContext().getImg());
                            loginBean.setImgUrl(result.getContext().getImgUrl());
                            mCache.put("loginBean", loginBean);
                            EventBus.getDefault().post(new EventBusBean<>(8001));
                            ToastUtil.showToast(MinePhotoActivity.this, "图像保存成功");
                            // The screen closes only after a successful update; on every failure
                            // it stays open with a toast.
                            MinePhotoActivity.this.finish();
                        } else {
                            ToastUtil.showToast(MinePhotoActivity.this, "图像保存失败");
                        }
                    } else {
                        ToastUtil.showToast(MinePhotoActivity.this, "图像保存失败");
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(MinePhotoActivity.this, "图像保存失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean<UserBean>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.showToast(MinePhotoActivity.this, "图像保存失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtil dispatches the outcome to the method annotated with the matching request
        // code: 0 for the camera, 1 for storage.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1)
    private void grantStoragePermissionSuccess() {
        // A save request made before bitmapThread has finished decoding, or after it failed, finds
        // bitmap null and only shows the failure toast.
        if (tag == 0 && bitmap == null) {
            ToastUtil.showToast(MinePhotoActivity.this, "图像保存失败");
        } else if (tag == 0) {
            saveImageToGallery(this, bitmap);
        } else {
            // Opens the album picker with the shared options; the chosen image comes back through
            // resultCallback.
            PictureConfig.getInstance().init(options).openPhoto(this, resultCallback);
        }
    }

    @PermissionFail(requestCode = 1)
    private void grantStoragePermissionFail() {
        ToastUtil.showToast(MinePhotoActivity.this, "权限被拒绝");
    }

    @PermissionSuccess(requestCode = 0)
    private void grantPermissionSuccess() {
        // Takes the photo through the picker library instead of the REQUEST_CAPTURE intent, so the
        // photo also arrives in resultCallback.
        PictureConfig.getInstance().init(options).startOpenCamera(this, resultCallback);
    }

    @PermissionFail(requestCode = 0)
    private void grantPermissionFail() {
        ToastUtil.showToast(MinePhotoActivity.this, "照相机权限被拒绝");
    }

    /**
     * Prefers the compressed path when the picker compressed the image. An empty path is ignored;
     * otherwise the image is shown, returned to the caller and uploaded.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(LocalMedia media) {
            // media.getPath() 为原图path
            // media.getCompressPath() 为压缩后path，需判断media.isCompressed()是否为true
            String mPath = "";
            if (media.isCompressed()) {
                mPath = media.getCompressPath();
            } else {
                mPath = media.getPath();
            }
            if (!TextUtils.isEmpty(mPath)) {
                Glide.with(MinePhotoActivity.this).load(mPath).into(mImg);
                Intent mIntent = new Intent();
                mIntent.putExtra("photo", mPath);
                setResult(REQUEST_CROP_PHOTO, mIntent);
                // Uses the upToken field rather than the cached value, so this depends on the
                // token response having already arrived.
                upLoad(mPath, upToken);
            }
        }

        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The options ask for a circular crop and compress the output to the screen width and a height
     * of 360 dp converted to pixels, with four thumbnails per row in the picker grid.
     */
    private void initPicker() {
        options = new FunctionOptions.Builder()
                .setType(1) // 设置选择的图片或视频
                .setCompress(true)	// 是否压缩
                .setEnablePixelCompress(true)//是否启用像素压缩
                .setEnableQualityCompress(true)//是否启质量压缩
                .setSelectMode(2) //单选或多选
                .setShowCamera(false)  // 是否显示拍照按钮
                .setEnablePreview(true) // 是否打开预览选项
                .setEnableCrop(true)	// 是否打开剪切
                .setCircularCut(true)//头像圆形
                .setGif(false)// 是否显示gif图片
                .setCompressW(DensityUtils.getScreenW(this))
                .setCompressH(DensityUtils.dp2px(this,360))
                .setMaxB(2024000)
                .setImageSpanCount(4) // 每行显示个数
                .setCompressFlag(2)
                .setNumComplete(false)
                .create();
    }
}
