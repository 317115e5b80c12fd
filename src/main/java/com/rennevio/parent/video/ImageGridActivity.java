/*
 * Loads the device's videos from the media store once in onCreate and keeps them in one list that
 * both the grid adapter and the tap handler index by position, so a grid position is always an
 * index into that list. The back button only finishes, so the caller gets the activity's default
 * cancelled result and no path.
 */
package com.rennevio.parent.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennevio.parent.R;
import com.rennevio.parent.util.DateUtils;
import com.rennevio.parent.video.utils.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos, newest first. Tapping one returns RESULT_OK with its file in the
 * String extra "path".
 */
public class ImageGridActivity extends Activity {
    /**
     * Filled only by loadVideos, before the adapter is attached, and not changed afterwards, so
     * the adapter never needs notifyDataSetChanged.
     */
    private final List<VideoEntity> videos = new ArrayList<VideoEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before setAdapter so that the grid's first getCount already sees every row.
        loadVideos();
        GridView gridView = findViewById(R.id.gridView);
        // Shown when the query returned no cursor or no row had a file path.
        gridView.setEmptyView(findViewById(R.id.tv_empty));
        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped position is the list index, because the adapter serves videos in list
                // order.
                intent.putExtra("path", videos.get(position).filePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadVideos() {
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};
        // Newest modified first; the reads below use column indexes in the order of the columns
        // array, so reordering that array means changing indexes 0 to 4 as well.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // With no cursor the list stays empty and the grid shows its empty view.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                video.ID = cursor.getInt(0);
                video.filePath = cursor.getString(1);
                video.size = cursor.getInt(2);
                video.title = cursor.getString(3);
                video.duration = cursor.getInt(4);
                // Rows without a path are dropped, so a null path never reaches Glide or the
                // result extra.
                if (video.filePath != null) {
                    videos.add(video);
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when a read throws.
            cursor.close();
        }
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public VideoEntity getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The media store _ID serves as the row id.
            return videos.get(position).ID;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated against the grid but not attached, so the grid's layout params apply; a
                // recycled convertView is reused as it is.
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_video_grid, parent, false);
            }
            VideoEntity video = videos.get(position);
            ImageView thumb = convertView.findViewById(R.id.iv_thumb);
            // Glide loads the thumbnail straight from the file path.
            Glide.with(ImageGridActivity.this).load(video.filePath).into(thumb);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(video.title);
            ((TextView) convertView.findViewById(R.id.tv_duration)).setText(DateUtils.toTime(video.duration));
            return convertView;
        }
    }
}
