/*
 * Binds a list of media URL strings to cells with Glide, loading each as a bitmap with the
 * whiteplaceholder drawable shown while loading and on error. A URL ending in "video" gets a play
 * button and a thumbnail loaded from the URL with a query suffix. Other URLs load directly, with a
 * smaller preview shown first. Taps are reported by position to the JiangyiItemClickListener
 * registered through setZuoYeItemClickListener.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.HomeworkoItemBinding;

import java.util.List;

public class JiangYiAdapter extends CommonRecyclerViewAdapter<String, HomeworkoItemBinding> {

    private JiangyiItemClickListener jiangyiItemClickListener;

    public JiangYiAdapter(Context context, int layoutResId, List<String> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void bindData(int position, HomeworkoItemBinding binding, String data) {
        // The URL needs at least five characters; its last five must equal "video" for the video
        // branch.
        if (!data.toString().substring(data.toString().length() - 5, data.toString().length()).equals("video")) {
            binding.playBtn.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(data.toString())
                    .asBitmap()
                    .error(R.drawable.whiteplaceholder)
                    .placeholder(R.drawable.whiteplaceholder)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.imKe);
        } else {
            // Logs the five-character suffix, which in this branch is always "video".
            Log.i("video", data.toString().substring(data.toString().length() - 5, data.toString().length()));
            binding.playBtn.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.toString() + "?vframe/png/offset/1/w/160/h/160")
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

        // This listener is set last, so it is the one each cell keeps for both item types. The
        // position it passes was captured at bind time, and the listener must be registered before
        // the first tap.
        binding.imKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiangyiItemClickListener.getJiangyiItem(position);
            }
        });
    }

    public void setZuoYeItemClickListener(JiangyiItemClickListener jiangyiItemClickListener) {
        this.jiangyiItemClickListener = jiangyiItemClickListener;
    }


    public interface JiangyiItemClickListener {
        void getJiangyiItem(int position);
    }


}
