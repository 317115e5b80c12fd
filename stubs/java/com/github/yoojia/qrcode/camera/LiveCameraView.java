/*
 * Stand-in for the QR library com.github.yoojia:qrcode (not served by a registry): the camera
 * view that captures frames at a steady pace. Only the members the app calls, plus
 * deliverFrame, the door through which a host without a camera (the app runner, tests) holds a
 * picture before the camera. Own code.
 */
package com.github.yoojia.qrcode.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * After startAutoCapture, a camera frame goes to the CaptureCallback every period, until
 * stopAutoCapture or until the view leaves the window.
 */
public class LiveCameraView extends CameraPreviewView {
    /** Views capturing now, the latest last. */
    private static final List<LiveCameraView> CAPTURING = new ArrayList<LiveCameraView>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptureCallback captureCallback;
    private int periodMs;
    private final Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            grabFrame();
            handler.postDelayed(this, periodMs);
        }
    };

    public LiveCameraView(Context context) {
        super(context);
    }

    public LiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoCapture(int periodMs, CaptureCallback callback) {
        stopAutoCapture();
        this.periodMs = Math.max(100, periodMs);
        captureCallback = callback;
        CAPTURING.add(this);
        if (camera != null) {
            handler.postDelayed(captureTask, this.periodMs);
        }
    }

    public void stopAutoCapture() {
        handler.removeCallbacks(captureTask);
        CAPTURING.remove(this);
        captureCallback = null;
    }

    /**
     * Holds a picture before the camera: the latest capturing view hands it to its
     * CaptureCallback at once. Call on the main thread. Returns false when no view is capturing.
     */
    public static boolean deliverFrame(Bitmap frame) {
        if (CAPTURING.isEmpty()) {
            return false;
        }
        LiveCameraView view = CAPTURING.get(CAPTURING.size() - 1);
        view.captureCallback.onCaptured(frame);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoCapture();
    }

    private void grabFrame() {
        if (camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (captureCallback == null || data == null) {
                    return;
                }
                Bitmap bitmap = toBitmap(data, cam);
                if (bitmap != null) {
                    captureCallback.onCaptured(bitmap);
                }
            }
        });
    }

    private static Bitmap toBitmap(byte[] data, Camera cam) {
        try {
            Camera.Parameters parameters = cam.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            YuvImage image = new YuvImage(data, parameters.getPreviewFormat(), size.width, size.height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
            byte[] jpeg = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
