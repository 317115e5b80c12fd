/*
 * Plays one audio URI at a time through a single static MediaPlayer, releasing the previous player
 * before the next one is created.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class MediaPlayerUtils {
    static  MediaPlayer player;
    public static void play(Context context,String url){
    if (player!=null){
        player.release();
    }
        Uri uri=Uri.parse(url);
        // MediaPlayer.create returns null when the source cannot be prepared, hence the check
        // before start.
        player=MediaPlayer.create(context,uri);
        if (player!=null){
            player.start();
        }
    }
}
