/*
 * Lets the user pick photos and videos for a homework task, upload them to Qiniu cloud storage and
 * pass the returned keys to the presenter for submission. The shared state is the list result:
 * media paths in pick order with a null at the end for the add tile. Every path that adds media
 * removes that null and appends it again, so it stays last. Tapping the add tile asks for storage
 * and then camera permission before the picker popup opens, and the video button asks for audio
 * permission first. Submitting uploads every item with a token fetched asynchronously, and the
 * presenter is called once each upload has returned a key.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityHomeWorkSubmitBinding;
import com.rennevio.parent.home.adapter.PhotoRecyclerViewAdapter;
import com.rennevio.parent.home.mvp.persenter.HomeWorkSubmitPensenter;
import com.rennevio.parent.home.mvp.view.HomeWorkSubmitView;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.permission.PermissionFail;
import com.rennevio.parent.permission.PermissionSuccess;
import com.rennevio.parent.permission.PermissionUtil;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.util.OtherUtils;
import com.rennevio.parent.util.QiNiuToken;
import com.rennevio.parent.util.RandomUtils;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.loadings.LoadingDialog;
import com.rennevio.parent.video.ImageGridActivity;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import photoselector.activity.BrowseImageActivity;
import photoselector.activity.PhotoSelectorActivity;
import photoselector.activity.PhotoViewActivity;
import photoselector.models.PhotoSelectorSetting;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:作业提交界面
 */
public class HomeWorkSubmitActivity extends BaseActivity implements HomeWorkSubmitView, PhotoRecyclerViewAdapter.MyOnItemClickListener {
    private HomeWorkSubmitPensenter homeWorkSubmitPresenter;
    private ActivityHomeWorkSubmitBinding mBinding;
    private View view;
    /**
     * Paths shown in the grid and uploaded on submit, followed by a null that stands for the add
     * tile. Video entries carry an extra "_video" suffix, which upServices strips before
     * uploading.
     */
    private ArrayList<String> result = new ArrayList<String>();
    private static final int REQUEST_SELECT_PHOTO = 100;//选择图片
    private static final int REQUEST_SELECT_VIVDEO = 200;//选择视频
    public static final int REQUEST_CAMERA = 1;
    /**
     * Output file for the camera capture started by showCamera. It is deleted again if the capture
     * is not confirmed.
     */
    private File mTmpFile;
    private PhotoRecyclerViewAdapter photoRecyclerViewAdapter;
    //七牛云
    protected UploadManager mUploadManager;
    /**
     * Local file paths to upload, filled in the same order as result once its placeholder is gone,
     * with any "_video" suffix cut off.
     */
    private List<String> list;
    /**
     * Keys the server reported for finished uploads, filled by the upload callbacks. Submission
     * fires when its size equals list's size.
     */
    private List<String> uploadedKeys;
    private String studentId;
    private String arrangingCoursesId;
    private String taskId;
    private String UpToken;
    LoadingDialog loadingDialog;
    private ArrayList<String> photoList;
    private FunctionOptions options;
    /**
     * Uploads use the zone from QiNiuToken, with a 512 KB put threshold and 256 KB chunks, a 10
     * second connect timeout and a 60 second response timeout. No recorder is set.
     */
    private Configuration config = new Configuration.Builder()
            .zone(QiNiuToken.zone())
            .chunkSize(256 * 1024)
            .putThreshhold(512 * 1024)
            .connectTimeout(10)
            .responseTimeout(60)
            .recorder(null)
            .recorder(null, null)
            .build();

    @Override
    public BasePresenter getPresenter() {
        // Created on first call and reused. doAction reads homeWorkSubmitPresenter directly, so
        // the field is null there unless this has run first.
        if (homeWorkSubmitPresenter == null) {
            homeWorkSubmitPresenter = new HomeWorkSubmitPensenter(this);
        }
        return homeWorkSubmitPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home_work_submit;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        // The binding is created once, so repeated calls return the same binding and set the
        // content view only once.
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        initPicker();

        mUploadManager = new UploadManager(config);

        // result starts as [null], so the grid shows only the add tile.
        result.add(null);
        loadingDialog = new LoadingDialog(HomeWorkSubmitActivity.this);
        // Starts the asynchronous token fetch early, so a token is usually in before the first
        // submit. upServices waits for it if not.
        requestQiniuToken();
        mBinding.setPensenter(homeWorkSubmitPresenter);
        UpToken = QiNiuToken.requestQiniuToken(this);
        mBinding.rvList.setLayoutManager(new GridLayoutManager(HomeWorkSubmitActivity.this, 3));
        photoRecyclerViewAdapter = new PhotoRecyclerViewAdapter(HomeWorkSubmitActivity.this, result, false);
        photoRecyclerViewAdapter.setMyOnItemClickListener(this);
        // MyOnItemClickListener calls land in getItem and removeItem below, and item taps go to
        // OnPhotoListClick.
        photoRecyclerViewAdapter.setOnRecyclerViewItemClickListener(new OnPhotoListClick());
        mBinding.rvList.setAdapter(photoRecyclerViewAdapter);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.caidanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size 1 means only the placeholder, so nothing is uploaded and the presenter gets
                // uploadedKeys as any earlier upload left it.
                if (result.size() == 1) {
                    homeWorkSubmitPresenter.initData(mBinding, studentId, arrangingCoursesId, taskId, uploadedKeys);
                } else {
                    // Otherwise the media is uploaded first, and the presenter is called from the
                    // upload callback that completes the set.
                    upServices();
                }
            }
        });
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    String upToken;
    /** A submit that came before the upload token and goes on once it is in. */
    private boolean submitWaitingForToken;

    /**
     * The request is asynchronous. upToken is assigned later in onResponse, and only when the
     * body's status is "200". The value returned here is whatever upToken held when this was
     * called. A submit waiting for the token goes on from here, or closes its dialog.
     */
    private String requestQiniuToken() {
        final Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();
        call.enqueue(new Callback<QiniuToken>() {

            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            upToken = result.getContext();
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "");
                }
                // This runs after every response, successful or not, so a waiting submit always
                // ends here. It uploads if any token exists, even one from an earlier fetch, and
                // otherwise hides the loading dialog.
                if (submitWaitingForToken) {
                    submitWaitingForToken = false;
                    if (upToken == null) {
                        loadingDialog.dismiss();
                    } else {
                        upServices();
                    }
                }
            }

            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
                // A network failure drops any waiting submit and closes its dialog.
                ToastUtil.showToast(getApplicationContext(), "请检查网络");
                submitWaitingForToken = false;
                loadingDialog.dismiss();
            }
        });
        return upToken;
    }

    /**
     * 七牛云服务
     */
    private void upServices() {
        // The dialog is shown before the token check, so it also covers the wait for a token.
        loadingDialog.show();
        // Without the token every upload would fail: the submit waits for it.
        if (upToken == null) {
            submitWaitingForToken = true;
            requestQiniuToken();
            return;
        }
        list = new ArrayList<>();
        uploadedKeys = new ArrayList<>();
        final String k = "user_" + AppConst.getInstance().getString("userId") + "_" + RandomUtils.generateTimeStamp();
        // ArrayList.remove(Object) drops only the first null, which is the add-tile placeholder.
        // Until the loops below have run, result holds only media paths: the size check and both
        // loops rely on that. The placeholder is added back after them.
        result.remove(null);
        if (result.size() == 0) {
            Toast.makeText(HomeWorkSubmitActivity.this, "至少选择一张图片或视频", Toast.LENGTH_LONG).show();
            return;
        }
        /**
         * 做截取图片操作，如果是视频截取.video前面拼接到list当中，如果是图片直接拼到list
         */
        for (int i = 0; i < result.size(); i++) {
            // A video entry's last five characters are "video", and cutting the last six also
            // removes the underscore. For example "/sdcard/a.mp4_video" (19 chars) becomes
            // "/sdcard/a.mp4" (13). Because i equals list.size() here, list.add(i, …) appends.
            if (result.get(i).substring(result.get(i).toString().length() - 5, result.get(i).toString().length()).equals("video")) {
                list.add(i, result.get(i).substring(0, result.get(i).toString().length() - 6));
            } else
                list.add(result.get(i));
        }

        for (int i = 0; i < result.size(); i++) {
            String key;
            if (result.get(i).substring(result.get(i).toString().length() - 5, result.get(i).toString().length()).equals("video")) {
                // The object key is "user_" + the stored userId + "_" + a timestamp from
                // RandomUtils. The same suffix test as the first loop ends it in "_video" or
                // "_picture".
                key = "user_" + AppConst.getInstance().getString("userId") + "_" + RandomUtils.generateTimeStamp() + "_video";
            } else {
                key = "user_" + AppConst.getInstance().getString("userId") + "_" + RandomUtils.generateTimeStamp() + "_picture";
            }
            // Uploads run at the same time, and uploadedKeys collects the returned keys in the order
            // they complete. That order may differ from the order the items were picked.
            mUploadManager.put(list.get(i), key, upToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // A "key" in the response body marks success. The handler runs once
                            // per upload, so with n items uploadedKeys reaches n only after all n
                            // have succeeded.
                            if (res != null && res.has("key")) {
                                Log.i("七牛", key + ",\r\n " + info + ",\r\n " + res);
                                try {
                                    // The key taken from the server's response is stored, not the
                                    // handler's key parameter.
                                    String name = String.valueOf(res.get("key"));
                                    Log.e("七牛", (String) res.get("key"));
                                    uploadedKeys.add(name);
                                    // Submission fires only once every item has reported a key.
                                    if (uploadedKeys.size() == list.size()) {
                                        loadingDialog.dismiss();
                                        // The keys go to the presenter together with the ids read
                                        // in getExtras.
                                        homeWorkSubmitPresenter.initData(mBinding, studentId, arrangingCoursesId, taskId, uploadedKeys);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The upload failed (no response, or the server's error): a
                                // fresh token is fetched for the next submit.
                                loadingDialog.dismiss();
                                ToastUtil.showToast(HomeWorkSubmitActivity.this, "请检查网络");
                                requestQiniuToken();
                            }
                        }
                    }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {
                        }
                    }, new UpCancellationSignal() {
                public boolean isCancelled() {
                    return false;
                }
            }));
        }
        // Without this, the next tap on caidanTV would see size 1 for a single picked item and
        // skip the upload: [a, null] → remove → [a] → add → [a, null].
        result.add(null);
    }

    /**
     * 选择图片或视频的弹窗
     */
    private void choosePic() {
        closeHideSoftInput();
        // The content view is inflated once and reused, but each call wraps it in a new
        // PopupWindow.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_submit, null);
        }
        final TextView btnCamera = view.findViewById(R.id.btn_camera);
        final TextView btnPhoto = view.findViewById(R.id.btn_photo);
        TextView btnVideo = view.findViewById(R.id.tv_video);
        final TextView btnCancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, and that also runs the alpha reset below.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
        // The popup shows at the bottom of the decor view. The window dims to 0.88 while it is
        // open, and the dismiss listener restores it to 1.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.88f);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 overrides the type 2 set in initPicker. Because options is shared, it
                // stays 1 for every later pick. The camera and gallery buttons open the same
                // picker.
                options.setType(1);
                options.setCompressW(720);
                options.setCompressH(1080);
                PictureConfig.getInstance().init(options).openPhoto(HomeWorkSubmitActivity.this, resultCallback);
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                options.setType(1);
                options.setCompressW(720);
                options.setCompressH(1080);
                PictureConfig.getInstance().init(options).openPhoto(HomeWorkSubmitActivity.this, resultCallback);
                popupWindow.dismiss();
            }
        });
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video is gated by audio permission, request code 3. grantAudioPermissionSuccess
                // opens ImageGridActivity, whose result returns under REQUEST_SELECT_VIVDEO.
                PermissionUtil.needPermission(HomeWorkSubmitActivity.this, 3, Manifest.permission.RECORD_AUDIO);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch leaves the null placeholder last. It appends the new item, removes the first
        // null, then adds null again: [a, null] + b → [a, null, b] → [a, b] → [a, b, null].
        switch (requestCode) {
            case REQUEST_CAMERA: {
                if (resultCode == RESULT_OK) {
                    // notify system the image has change
                    if (mTmpFile != null) {
                        // Asks the media scanner to index the captured file, then adds its path to
                        // the grid.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mTmpFile.getAbsolutePath())));
                        result.add(mTmpFile.getAbsolutePath());
                        if (result.contains(null)) {
                            result.remove(null);
                        }
                        result.add(null);
                        photoRecyclerViewAdapter.setList(result, false);
                    }
                } else {
                    // A cancelled capture deletes any file already at mTmpFile's path.
                    if (mTmpFile != null && mTmpFile.exists()) {
                        mTmpFile.delete();
                    }
                }
            }
            break;
            case REQUEST_SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    boolean isSelectedFullImage = data.getBooleanExtra(PhotoSelectorSetting.SELECTED_FULL_IMAGE, false);
                    // The selector returns the whole list, which replaces result instead of
                    // appending to it. selectPhotos had passed in result, placeholder included.
                    result = data.getStringArrayListExtra("last_modified_list");
                    if (result.contains(null)) {
                        result.remove(null);
                    }
                    result.add(null);
                    photoRecyclerViewAdapter.setList(result, isSelectedFullImage);
                }
                break;
            case REQUEST_SELECT_VIVDEO:
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("path");
                    // The "_video" suffix marks the entry for upServices, which strips it for the
                    // upload and chooses the _video key.
                    result.add(path + "_video");
                    if (result.contains(null)) {
                        result.remove(null);
                    }
                    result.add(null);
                    photoRecyclerViewAdapter.setList(result, false);
                }
                break;
        }
    }

    /**
     * 多张图片选择
     *
     * @param selectedPhotos
     * @param columnCount
     */
    private void selectPhotos(int selectedPhotos, int columnCount) {
        // PhotoSelectorSetting values are static, so they apply to every later selector launch.
        PhotoSelectorSetting.MAX_PHOTO_SUM = selectedPhotos;
        PhotoSelectorSetting.COLUMN_COUNT = columnCount;
        Intent intent = new Intent(HomeWorkSubmitActivity.this, PhotoSelectorActivity.class);
        // Passes the current picks to the selector. Its result then replaces result.
        intent.putExtra("last_modified_list", result);
        startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * 跳转到照相功能
     */
    private void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only when an app handles ACTION_IMAGE_CAPTURE. The photo is written to mTmpFile
        // through EXTRA_OUTPUT and read back under REQUEST_CAMERA.
        if (intent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "没找到摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getItem(int position) {
        // Starts the permission chain: storage (code 1), then camera (code 0) in
        // grantStoragePermissionSuccess, then choosePic. position is not used.
        PermissionUtil.needPermission(HomeWorkSubmitActivity.this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void removeItem(int position) {
        // Removes by index and notifies the old adapter. A fresh adapter is then built over the
        // updated list and attached with both listeners, so every position is rebound.
        result.remove(position);
        photoRecyclerViewAdapter.notifyItemRemoved(position);
        photoRecyclerViewAdapter = new PhotoRecyclerViewAdapter(HomeWorkSubmitActivity.this, result, false);
        photoRecyclerViewAdapter.setMyOnItemClickListener(this);
        photoRecyclerViewAdapter.setOnRecyclerViewItemClickListener(new OnPhotoListClick());
        mBinding.rvList.setAdapter(photoRecyclerViewAdapter);
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        // These ids are passed to the presenter along with the uploaded keys on submit.
        studentId = bundle.getString("studentId");
        arrangingCoursesId = bundle.getString("arrangingCoursesId");
        taskId = bundle.getString("taskId");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The annotated methods below are keyed by request code: 1 is storage, 0 is camera, 3 is
        // audio.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1)
    private void grantStoragePermissionSuccess() {
        // Camera permission is asked only after storage permission has been granted.
        PermissionUtil.needPermission(HomeWorkSubmitActivity.this, 0, Manifest.permission.CAMERA);
    }

    @PermissionFail(requestCode = 1)
    private void grantStoragePermissionFail() {
        Toast.makeText(HomeWorkSubmitActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 0)
    private void grantPermissionSuccess() {
        choosePic();
    }

    @PermissionSuccess(requestCode = 3)
    private void grantAudioPermissionSuccess() {
        Intent intent = new Intent(HomeWorkSubmitActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_VIVDEO);
    }

    @PermissionFail(requestCode = 3)
    private void grantAudioPermissionFail() {
        Toast.makeText(HomeWorkSubmitActivity.this, "录音", Toast.LENGTH_SHORT).show();
    }

    @PermissionFail(requestCode = 0)
    private void grantPermissionFail() {
        Toast.makeText(HomeWorkSubmitActivity.this, "照相机权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alph
     */
    private void setWindowAlpha(float alph) {
        // The alpha applies to the whole activity window, dimming it behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alph;
        getWindow().setAttributes(lp);
    }

    /**
     * Gets the picked items from the picture library. Each compressed path is appended and the
     * placeholder is moved back to the end. The single-item overload does nothing, so only list
     * results reach the grid.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    result.add(resultList.get(i).getCompressPath());
                }
                if (result.contains(null)) {
                    result.remove(null);
                }
                result.add(null);
                photoRecyclerViewAdapter.setList(result, false);
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {

        }
    };

    /**
     * 初始化图片选择器
     */
    private void initPicker() {

        // Built once in doAction and shared by both picker buttons, which change its type and
        // compression size in place. It allows up to 100 items, four per row, compressed to
        // 720×1080, with no crop and no GIFs.
        options = new FunctionOptions.Builder()
                .setType(2)
                .setCompress(true)  // 是否压缩
                .setEnablePixelCompress(true) //是否启用像素压缩
                .setEnableQualityCompress(true) //是否启质量压缩
                .setMaxSelectNum(100) // 可选择图片的数量
                .setSelectMode(1)
                .setShowCamera(true)  // 是否显示拍照
                .setEnablePreview(true) // 是否打开预览选项
                .setEnableCrop(false)  // 是否打开剪切选项
                .setCircularCut(false)  // 裁剪是否为圆形
                .setPreviewVideo(true)  //是否预览视频
                .setRecordVideoDefinition(1)   //视频清晰度
                .setGif(false)  // 是否显示gif图片
                .setMaxB(200 * 1012)  // 压缩图片大小
                .setGrade(4)  // 压缩档次
                .setImageSpanCount(4)  // 每行显示个数
                .setCompressFlag(1)
                .setCompressW(720)  // 压缩宽
                .setCompressH(1080)  // 压缩高
                .setImmersive(false)
                .setNumComplete(false)
                .create();
    }

    /**
     * 大图预览
     *
     */
    private class OnPhotoListClick implements PhotoRecyclerViewAdapter.OnRecyclerViewItemClickListener {
        @Override
        public void onRecyclerViewItemClick(View view, int position) {
            Intent intent = new Intent(HomeWorkSubmitActivity.this, PhotoViewActivity.class);
            // Rebuilt on every tap from the current result.
            photoList = new ArrayList<>();
            // The preview shows only media: the placeholder, at the end, stays in result.
            photoList.addAll(result);
            photoList.remove(null);
            // With only the placeholder in result, nothing is opened.
            if (photoList.size() != 0) {
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("imagelist", photoList);
                // position can serve as the start page because the placeholder is last, so each
                // item has the same index in result and photoList.
                bundle.putInt("initpage", position);
                IntentUtil.gotoActivity(HomeWorkSubmitActivity.this, BrowseImageActivity.class,bundle);
            }
        }
    }
}
