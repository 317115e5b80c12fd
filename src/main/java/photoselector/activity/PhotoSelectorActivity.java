/*
 * Opens the system picker for images once and merges the picked items into the list passed in.
 * Picked URIs are turned into file paths and added until the limit is reached, skipping
 * duplicates. The merged list goes back to the caller, and the activity always finishes after the
 * picker returns.
 */
package photoselector.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

import photoselector.models.PhotoSelectorSetting;

/**
 * Lets the user add photos to the list passed in "last_modified_list" through the system's image
 * picker, up to PhotoSelectorSetting.MAX_PHOTO_SUM in all, and hands the whole list back in
 * "last_modified_list" with PhotoSelectorSetting.SELECTED_FULL_IMAGE.
 */
public class PhotoSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    /**
     * Holds the paths as a fresh list built in onCreate; it starts as the passed list without its
     * null entries.
     */
    private ArrayList<String> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = new ArrayList<String>();
        ArrayList<String> given = getIntent().getStringArrayListExtra("last_modified_list");
        if (given != null) {
            for (String path : given) {
                if (path != null) {
                    selected.add(path);
                }
            }
        }
        // The picker opens only on first creation, so a recreated activity, after a rotation for
        // example, does not open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple choice is offered only when more than one photo is allowed.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PhotoSelectorSetting.MAX_PHOTO_SUM > 1);
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or an empty reply returns RESULT_CANCELED without the list, so the caller
        // keeps its own.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A multiple choice arrives as ClipData, and a single one through getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(clip.getItemAt(i).getUri());
            }
        } else {
            add(data.getData());
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("last_modified_list", selected);
        // The full-image flag is always reported as false.
        result.putExtra(PhotoSelectorSetting.SELECTED_FULL_IMAGE, false);
        setResult(RESULT_OK, result);
        finish();
    }

    private void add(Uri uri) {
        // Once the limit is reached, further picks are dropped. With a limit of 9 and 7 passed in,
        // picking 4 keeps only the first 2 new ones.
        if (uri == null || selected.size() >= PhotoSelectorSetting.MAX_PHOTO_SUM) {
            return;
        }
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // Other URIs are resolved to a path through the media DATA column; when the query
            // gives no cursor or no row, the pick is skipped.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // A path already in the list is not added twice.
        if (path != null && !selected.contains(path)) {
            selected.add(path);
        }
    }
}
