package com.cytania.ipaphonetics.helpers;

import android.content.Context;
import android.widget.MediaController;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class MediaPlayerHelper {
    /**
     * Each URL goes through the caching proxy, so repeat plays are served from disk. The player
     * starts paused and is shown in the given view; the caller prepares it, owns it and must
     * release it.
     */
    public static ExoPlayer prepareMediaPlayer(Context context, List<String> audioUrls, PlayerView playerView) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();

        for (String audioUrl : audioUrls) {
            MediaItem mediaItem = MediaItem.fromUri(HttpProxyCacheServerHelper.getProxyUrl(context, audioUrl));
            player.addMediaItem(mediaItem);
        }
        player.setPlayWhenReady(false);
        playerView.setPlayer(player);
        // This controller is anchored but never attached to the player or kept, so it has no
        // effect on playback.
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(playerView);
        return player;
    }
}
