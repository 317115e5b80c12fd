/*
 * Binds a list of URL strings to homework rows. Images load straight into imKe. An entry ending in
 * "video" shows a play button and loads its URL with a fixed query suffix appended. The play
 * button opens the video in an external viewer, and tapping the image reports the row's bind-time
 * position to the ZuoYeItemClickListener, which must be set before the first tap.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.HomeworkoItemBinding;

import java.util.List;

public class ZuoYeAdapter extends CommonRecyclerViewAdapter<String, HomeworkoItemBinding> {


    /**
     * The same list object is passed to the superclass and held here for direct access.
     */
    List<String> dataList;

    public ZuoYeAdapter(Context context, int layoutResId, List<String> dataList) {
        super(context, layoutResId, dataList);
        this.dataList = dataList;
    }

    @Override
    public void bindData(final int position, HomeworkoItemBinding binding, final String data) {

        // The last five characters decide the type, and entries shorter than five characters
        // throw. For videos the full string, "video" included, is used as the URL.
        if (!data.toString().substring(data.toString().length() - 5, data.toString().length()).equals("video")) {
            binding.playBtn.setVisibility(View.GONE);
            ImageUtil.loadAsBitmap(data.toString(), binding.imKe, R.drawable.whiteplaceholder);
        } else {

            binding.playBtn.setVisibility(View.VISIBLE);

            // Both the still and the play intent use the whole entry string, so the same URL
            // serves for both.
            ImageUtil.loadAsBitmap(data.toString() + "?vframe/png/offset/1/w/80/h/80", binding.imKe, R.drawable.whiteplaceholder);

            binding.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(data.toString());
                    intent.setDataAndType(uri, "video/*");
                    mContext.startActivity(intent);
                }
            });


        }
        // Set for both image and video rows, so a tap on either reports its position.
        binding.imKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zuoYeItemClickListener.getItem(position);
            }
        });
    }

    private ZuoYeItemClickListener zuoYeItemClickListener;

    public void setZuoYeItemClickListener(ZuoYeItemClickListener zuoYeItemClickListener) {
        this.zuoYeItemClickListener = zuoYeItemClickListener;
    }

    public interface ZuoYeItemClickListener {
        void getItem(int position);
    }
}
