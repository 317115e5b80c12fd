/*
 * Stand-in for the picture selector's com.luck.picture.lib.model.PictureConfig (the picture
 * selector library is not served by a registry): starts a pick and hands the chosen files back.
 * Only the members the app calls; own code.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * openPhoto lets the user choose files through the system's picker (with the camera beside it
 * when FunctionOptions.setShowCamera), startOpenCamera takes one with the camera; both run in
 * PictureSelectorActivity, which then calls the callback: with the list in multiple mode, with
 * the one file in single mode.
 */
public class PictureConfig {
    private static PictureConfig instance;

    FunctionOptions options = new FunctionOptions();
    OnSelectResultCallback resultCallback;

    public static synchronized PictureConfig getInstance() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        start(activity, callback, false);
    }

    public void startOpenCamera(Activity activity, OnSelectResultCallback callback) {
        start(activity, callback, true);
    }

    private void start(Activity activity, OnSelectResultCallback callback, boolean camera) {
        resultCallback = callback;
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        activity.startActivity(intent);
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }
}
