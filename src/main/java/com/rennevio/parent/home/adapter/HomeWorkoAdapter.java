/*
 * Binds homework media URL strings to grid cells with Glide. Each URL is loaded as a bitmap, with
 * the whiteplaceholder drawable shown while loading and on error. A URL ending in "video" also
 * gets a play button, and its thumbnail is loaded from the URL with a query suffix. Taps go to the
 * HomeWorkItemClickListener that the owner registers through setHomeWorkClickListener.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.HomeworkoItemBinding;

import java.util.List;

public class HomeWorkoAdapter extends CommonRecyclerViewAdapter<String, HomeworkoItemBinding> {

    private HomeWorkItemClickListener homeWorkItemClickListener;

    public HomeWorkoAdapter(Context context, int layoutResId, List<String> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void bindData(int position, HomeworkoItemBinding binding, String data) {
        // As in the other media adapters, only a URL whose last five characters are exactly
        // "video" takes the video branch, and every URL needs at least five characters.
        if (!data.toString().substring(data.toString().length() - 5, data.toString().length()).equals("video")) {
            binding.playBtn.setVisibility(View.GONE);
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a later bind of
            // the same URL reads it from the cache.
            Glide.with(mContext)
                    .load(data.toString())
                    .asBitmap()
                    .error(R.drawable.whiteplaceholder)
                    .placeholder(R.drawable.whiteplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.imKe);
        } else {
            binding.playBtn.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.toString() + "?vframe/png/offset/1/w/80/h/80")
                    .asBitmap()
                    .error(R.drawable.whiteplaceholder)
                    .placeholder(R.drawable.whiteplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.imKe);
            binding.imKe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(data.toString());
                    intent.setDataAndType(uri, "video/*");
                    mContext.startActivity(intent);
                }
            });
        }

        // This listener is set last, so it is the one the cell keeps for image and video items
        // alike. setHomeWorkClickListener must have been called before the first tap.
        binding.imKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeWorkItemClickListener.getHomeWorkItem(position);
            }
        });
    }

    public void setHomeWorkClickListener(HomeWorkItemClickListener homeWorkItemClickListener) {
        this.homeWorkItemClickListener = homeWorkItemClickListener;
    }


    /**
     * Receives the adapter position that was captured when the tapped cell was bound.
     */
    public interface HomeWorkItemClickListener {
        void getHomeWorkItem(int position);
    }


}
