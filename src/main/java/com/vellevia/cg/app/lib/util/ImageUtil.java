/*
 * Loads an image URL into an ImageView as a bitmap through Glide, tied to the view's context.
 */
package com.vellevia.cg.app.lib.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    public static void loadAsBitmap(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).asBitmap().into(imageView);
    }

    public static void loadAsBitmap(String url, ImageView imageView, int placeholder) {
        // One resource serves as both the loading placeholder and the image shown when the load
        // fails.
        Glide.with(imageView.getContext()).load(url).asBitmap().placeholder(placeholder).error(placeholder).into(imageView);
    }
}
