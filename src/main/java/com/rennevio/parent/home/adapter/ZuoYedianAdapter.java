/*
 * Binds teacher reviews of homework, each shown either as a text description or as a voice clip
 * with a sound icon and a duration label. Tapping the icon notifies the SoundListener with the
 * row's position, then toggles one shared MediaPlayer: it starts from the row's URL when no player
 * exists, and stops and releases the player when one is playing. The hosting
 * HomeWorkDetailsActivity registers this adapter as its finish listener, and its Sound callback
 * releases any player. The icon's AnimationDrawable runs while a row's flag is set.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.databinding.ItemTheacterDianpingBinding;
import com.rennevio.parent.home.model.TaskReviews;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;

import java.util.List;

public class ZuoYedianAdapter extends CommonRecyclerViewAdapter<TaskReviews, ItemTheacterDianpingBinding> implements HomeWorkDetailsActivity.FinshListener {

    private SoundListener soundListener;
    Uri uri = Uri.parse("http://cdn.example/teacher_1_2017052416240889_voice_7.6");

    /**
     * Holds the position of the last tapped sound icon.
     */
    private int tag = 0;

    @Override
    public void Sound(boolean isFinished) {
        if (player != null) {
            player.release();
            player = null;
        }
    }


    public interface SoundListener {

        void Sound(int position);
    }

    public void setSoundListener(SoundListener soundListener) {
        this.soundListener = soundListener;
    }

    private Handler handler = new Handler();
    /**
     * Overwritten by each bind, so the click and completion handlers act on the animation of the
     * row bound last.
     */
    AnimationDrawable loadAnimation = null;
    private Context context;
    /**
     * One player is shared by all rows, and null means nothing is loaded.
     */
    MediaPlayer player;


    /**
     * The context must be a HomeWorkDetailsActivity, or the cast that registers the finish
     * listener throws ClassCastException.
     */
    public ZuoYedianAdapter(Context context, int layoutResId, List<TaskReviews> dataList) {
        super(context, layoutResId, dataList);
        this.context = context;
        this.player = player;
        ((HomeWorkDetailsActivity) context).setFinishListener(this);
    }

    @Override
    public void bindData(final int position, ItemTheacterDianpingBinding binding, final TaskReviews data) {


        // A non-empty text description takes precedence: the voice icon, the duration and imHahh
        // are hidden and only tvDec shows.
        if (!TextUtils.isEmpty(data.getTaskTeacherDesc())) {
            binding.imSound.setVisibility(View.GONE);
            binding.tvDec.setVisibility(View.VISIBLE);
            binding.tvTime.setVisibility(View.GONE);
            binding.imHahh.setVisibility(View.GONE);
        } else {

            binding.imSound.setVisibility(View.VISIBLE);
            binding.tvDec.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.imHahh.setVisibility(View.VISIBLE);
            // The label is the voice URL's last three characters plus two apostrophes, so a URL
            // ending in "4.5" shows 4.5''. A URL shorter than three characters throws.
            binding.tvTime.setText(data.getTaskTeacherAllUrl().
                    substring(data.getTaskTeacherAllUrl().length() - 3, data.getTaskTeacherAllUrl().length()) + "''");
        }

        // The sound icon's background must be an AnimationDrawable, or this cast throws.
        loadAnimation = (AnimationDrawable) binding.imSound.getBackground();
        // The animation follows isFlag on every bind, so a rebind after a row's flag changes
        // starts or stops that row's icon.
        if (data.isFlag()) {
            loadAnimation.start();
        } else {
            loadAnimation.stop();

            if (loadAnimation != null) {
                loadAnimation.stop();
            }

        }

        binding.setTaskReviews(data);

        binding.imSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before playback changes and is not checked for null, so
                // it must be set before the first tap.
                soundListener.Sound(position);
                if (tag != position) {

                }
                tag = position;
                // The first click creates a player from this row's voice URL. A click while playing
                // stops, releases and nulls it, as the end of playback does, so the next click
                // starts again. MediaPlayer.create returns null on failure.
                if (player == null) {
                    player = MediaPlayer.create(context, Uri.parse(data.getTaskTeacherAllUrl()));
                } else if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = null;
                    loadAnimation.selectDrawable(0);
                    loadAnimation.stop();
                }
                if (player != null) {

                    player.start();
                    // When playback finishes, the animation goes back to its first frame and
                    // stops, and the player is released, so the next click plays its own row.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            loadAnimation.selectDrawable(0);
                            loadAnimation.stop();
                            mp.release();
                            player = null;
                        }
                    });
                }
            }
        });
    }
}
