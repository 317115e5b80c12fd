/*
 * Serves the ViewPager one page per list entry, each inflated from viewpage_brow. A page shows
 * either an image loaded by Glide or, for a video entry, a still of the video with a play button
 * that sends an ACTION_VIEW intent. videoOf, loadVideoStill and videoUri are overridable, and
 * BrowViewAdapterTwo overrides them for remote URLs.
 */
package photoselector.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennevio.parent.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages over local image paths. An entry ending in "_video" is a local video: its still is shown
 * and the play button opens it in the system player.
 */
public class BrowViewAdapter extends PagerAdapter {
    protected Context context;
    protected ArrayList<String> imageList;

    public BrowViewAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated unattached, then added to the container itself before it is
        // returned.
        View view = LayoutInflater.from(context).inflate(R.layout.viewpage_brow, container, false);
        ImageView img = view.findViewById(R.id.mImg);
        View play = view.findViewById(R.id.tv_play);
        String path = imageList.get(position);
        // The entry's video path, or null when the entry is a picture; it is final because the
        // click listener captures it.
        final String video = videoOf(path);
        if (video != null) {
            loadVideoStill(video, img);
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(videoUri(video), "video/*");
                    context.startActivity(intent);
                }
            });
        } else {
            play.setVisibility(View.GONE);
            Glide.with(context).load(path).into(img);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view instantiateItem added for this page.
        container.removeView((View) object);
    }

    /** The video an entry stands for, or null for a picture: "/x/a.mp4_video" -> "/x/a.mp4". */
    protected String videoOf(String path) {
        // The check is for "video", but 6 characters are cut, which removes the "_" before it as
        // well. For example, "/x/a.mp4_video" has length 14, and cutting 6 leaves "/x/a.mp4".
        if (path != null && path.length() >= 6 && path.endsWith("video")) {
            return path.substring(0, path.length() - 6);
        }
        return null;
    }

    protected void loadVideoStill(String video, ImageView img) {
        Glide.with(context).load(video).into(img);
    }

    protected Uri videoUri(String video) {
        // Local videos are opened through a file URI made from the path.
        return Uri.fromFile(new File(video));
    }
}
