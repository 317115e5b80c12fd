/*
 * Stand-in for the QR library com.github.yoojia:qrcode (not served by a registry): the view that
 * shows the camera's preview. Only the members the app calls; own code.
 */
package com.github.yoojia.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera while the view is attached and shows its preview. PreviewReadyCallback
 * hears when it has started (the camera is null when the device has none or refused it; frames
 * can then still come from the host, see LiveCameraView.deliverFrame) and when it has stopped.
 */
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    protected Camera camera;
    private int cameraId = -1;
    private PreviewReadyCallback previewReadyCallback;
    private boolean started;
    private boolean surfaceReady;

    public CameraPreviewView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPreviewReadyCallback(PreviewReadyCallback callback) {
        previewReadyCallback = callback;
        if (started && callback != null) {
            callback.onStarted(camera);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        if (started) {
            return;
        }
        camera = openBackCamera();
        started = true;
        if (surfaceReady) {
            startPreview();
        }
        if (previewReadyCallback != null) {
            previewReadyCallback.onStarted(camera);
        }
    }

    private void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewReadyCallback != null) {
            previewReadyCallback.onStopped();
        }
    }

    private Camera openBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    Camera opened = Camera.open(id);
                    cameraId = id;
                    return opened;
                } catch (RuntimeException e) {
                    // in use, or the camera permission is missing
                    return null;
                }
            }
        }
        return null;
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(displayOrientation());
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Turns the back camera's picture upright for the screen's rotation. */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public interface PreviewReadyCallback {
        void onStarted(Camera camera);

        void onStopped();
    }
}
