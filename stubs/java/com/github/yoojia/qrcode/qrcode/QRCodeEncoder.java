/*
 * Stand-in for the QR library com.github.yoojia:qrcode (not served by a registry): the encoder,
 * backed by zxing core. Only the members the app calls; own code.
 */
package com.github.yoojia.qrcode.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text as a black-on-white QR code bitmap, optionally with a picture in its middle.
 */
public class QRCodeEncoder {
    private final int width;
    private final int height;
    private final int paddingPx;
    private final int marginPt;
    private final Bitmap centerImage;

    private QRCodeEncoder(Builder builder) {
        width = builder.width;
        height = builder.height;
        paddingPx = builder.paddingPx;
        marginPt = builder.marginPt;
        centerImage = builder.centerImage;
    }

    /** The code of content, or null when it cannot be encoded. */
    public Bitmap encode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, marginPt);
        // the high level leaves enough redundancy for a centre picture to cover a part
        hints.put(EncodeHintType.ERROR_CORRECTION, centerImage != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        int codeWidth = Math.max(1, width - 2 * paddingPx);
        int codeHeight = Math.max(1, height - 2 * paddingPx);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);
        } catch (WriterException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < matrix.getHeight() && y + paddingPx < height; y++) {
            for (int x = 0; x < matrix.getWidth() && x + paddingPx < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[(y + paddingPx) * width + x + paddingPx] = Color.BLACK;
                }
            }
        }
        if (centerImage != null) {
            drawCenter(pixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Copies the centre picture, scaled to a fifth of the code's side, into the middle. */
    private void drawCenter(int[] pixels) {
        int srcW = centerImage.getWidth();
        int srcH = centerImage.getHeight();
        int side = Math.min(width, height) / 5;
        if (srcW <= 0 || srcH <= 0 || side <= 0) {
            return;
        }
        int[] src = new int[srcW * srcH];
        centerImage.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int color = src[(y * srcH / side) * srcW + x * srcW / side];
                if (Color.alpha(color) != 0) {
                    pixels[(top + y) * width + left + x] = color | 0xFF000000;
                }
            }
        }
    }

    public static class Builder {
        private int width = 256;
        private int height = 256;
        private int paddingPx;
        private int marginPt = 1;
        private Bitmap centerImage;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /** White space around the code, in pixels. */
        public Builder paddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        /** The code's quiet zone, in modules. */
        public Builder marginPt(int marginPt) {
            this.marginPt = marginPt;
            return this;
        }

        public Builder centerImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public QRCodeEncoder build() {
            return new QRCodeEncoder(this);
        }
    }
}
