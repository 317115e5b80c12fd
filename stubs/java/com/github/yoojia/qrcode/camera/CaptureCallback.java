/*
 * Stand-in for the QR library com.github.yoojia:qrcode (not served by a registry): the callback
 * that receives captured frames. Own code.
 */
package com.github.yoojia.qrcode.camera;

import android.graphics.Bitmap;

public interface CaptureCallback {
    /** A frame taken from the camera, on the main thread. */
    void onCaptured(Bitmap bitmap);
}
