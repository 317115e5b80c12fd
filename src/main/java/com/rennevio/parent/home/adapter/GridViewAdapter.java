/*
 * Binds a list of media URL strings into a grid and shows each one as a thumbnail. An item whose
 * URL ends in "video" gets a play button and, when tapped, opens in an external player. Any other
 * item is treated as an image and, when tapped, opens the whole list in BrowseImageActivityTwo
 * starting at that item's position.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ItemTheNotesGridviewBinding;

import java.util.ArrayList;
import java.util.List;

import photoselector.activity.BrowseImageActivityTwo;

public class GridViewAdapter extends CommonRecyclerViewAdapter<String, ItemTheNotesGridviewBinding> {

    public GridViewAdapter(Context context, int layoutResId, List<String> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void bindData(int position, ItemTheNotesGridviewBinding binding, String data) {

        if (!data.toString().substring(data.toString().length() - 5, data.toString().length()).equals("video")) {
            binding.playBtn.setVisibility(View.GONE);
            ImageUtil.loadAsBitmap(data.toString(), binding.imKe, R.drawable.whiteplaceholder);
            // A tap on an image opens the preview at this position.
            binding.imKe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoBrowseImageActivityTwo(position, getDataList());
                }
            });
        } else {
            binding.playBtn.setVisibility(View.VISIBLE);
            ImageUtil.loadAsBitmap(data.toString() + "?vframe/png/offset/1/w/80/h/80", binding.imKe, R.drawable.whiteplaceholder);
            // Each branch sets its own listener, so a recycled cell never keeps the other type's
            // tap action.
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
    }

    /**
     * 跳转预览activity
     *
     * @param position
     * @param list
     */
    private void gotoBrowseImageActivityTwo(int position, List<String> list) {
        // An empty list does nothing. The cast needs getDataList to hold an ArrayList, because
        // putStringArrayList only takes one. The preview gets every URL, videos included, and
        // opens at the tapped position.
        if (list.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagelist", (ArrayList<String>) list);
            bundle.putInt("initpage", position);
            IntentUtil.gotoActivity(mContext, BrowseImageActivityTwo.class, bundle);
        }
    }
}
