/*
 * Resizes drawable icons by redrawing them into square bitmaps, and clears backgrounds through a
 * view tree. Both resize methods go through toBitmap, which draws the icon onto a px by px ARGB
 * canvas. setViewBgAsNull walks the tree depth first.
 */
package com.vellevia.cg.app.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class GlobUtils {

    /**
     * Gives every icon of the menu the size px by px.
     */
    public static void resizeActionbarIcon(Context context, Menu menu, int px) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            // Items without an icon are left as they are.
            if (icon != null) {
                item.setIcon(new BitmapDrawable(context.getResources(), toBitmap(icon, px)));
            }
        }
    }

    public static Drawable resizeIcon(Drawable icon, int px) {
        // Unlike the menu method, this one passes no Resources to BitmapDrawable.
        return new BitmapDrawable(toBitmap(icon, px));
    }

    /**
     * Drops the backgrounds of the views under a closing screen, so their pictures can be freed.
     */
    public static void setViewBgAsNull(ViewGroup group) {
        // A null group is ignored, so the recursion can be started on a view lookup that may be
        // null.
        if (group == null) {
            return;
        }
        // The group's own background is cleared as well as those of its children.
        group.setBackground(null);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewBgAsNull((ViewGroup) child);
            } else {
                child.setBackground(null);
            }
        }
    }

    private static Bitmap toBitmap(Drawable icon, int px) {
        // Any px below 1 becomes 1, because Bitmap.createBitmap rejects zero or negative sizes.
        int size = Math.max(px, 1);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the drawable passed in, and they stay at size by size after
        // the call.
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }
}
