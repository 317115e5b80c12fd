package photoselector.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages over remote image URLs. A URL ending in "video" is itself the video: its still comes from
 * the storage's frame URL (as the lecture grids load it) and the play button streams it.
 */
public class BrowViewAdapterTwo extends BrowViewAdapter {

    public BrowViewAdapterTwo(Context context, ArrayList<String> imageList) {
        super(context, imageList);
    }

    @Override
    protected String videoOf(String url) {
        return url != null && url.endsWith("video") ? url : null;
    }

    @Override
    protected void loadVideoStill(String video, ImageView img) {
        Glide.with(context).load(video + "?vframe/png/offset/1/w/480/h/480").into(img);
    }

    @Override
    protected Uri videoUri(String video) {
        return Uri.parse(video);
    }
}
