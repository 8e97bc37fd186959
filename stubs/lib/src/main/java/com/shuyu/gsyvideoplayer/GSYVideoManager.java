// Stand-in for the GSYVideoPlayer library (not served by any registry here): the shared player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * One ExoPlayer shared by every player view; the view that prepared last (the listener) owns it
 * and receives its events. Use from the main thread.
 */
public class GSYVideoManager {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    private static GSYVideoManager instance;

    private SimpleExoPlayer player;
    private StandardGSYVideoPlayer listener;
    private boolean prepared;
    private boolean buffering;
    private int videoWidth;
    private int videoHeight;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Tells the owning view its playback is over, then frees the player. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer owner = instance().listener();
        if (owner != null) owner.onCompletion();
        instance().releaseMediaPlayer();
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        this.listener = listener;
    }

    public void prepare(Context context, String url, Map<String, String> headers, boolean looping, boolean cache,
                        File cachePath, TextureView display) {
        releaseMediaPlayer();
        // This stub always builds an ExoPlayer, synchronously on the calling thread, and ignores
        // any class given to PlayerFactory.setPlayManager, unlike GSYVideoPlayer, which creates
        // the player chosen through PlayerFactory and prepares it on its own worker thread.
        final SimpleExoPlayer p = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        player = p;
        p.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (p != player || listener == null) return;
                if (state == Player.STATE_READY) {
                    if (!prepared) {
                        prepared = true;
                        listener.onPrepared();
                    } else if (buffering) {
                        buffering = false;
                        listener.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                    }
                } else if (state == Player.STATE_BUFFERING && prepared && !buffering) {
                    buffering = true;
                    listener.onInfo(MEDIA_INFO_BUFFERING_START, 0);
                } else if (state == Player.STATE_ENDED) {
                    buffering = false;
                    listener.onAutoCompletion();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (p == player && listener != null) listener.onError(error.type, 0);
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                if (p != player) return;
                videoWidth = (int) (size.width * (size.pixelWidthHeightRatio > 0 ? size.pixelWidthHeightRatio : 1f));
                videoHeight = size.height;
                if (listener != null) listener.onVideoSizeChanged();
            }
        });
        p.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        if (display != null) p.setVideoTextureView(display);
        p.setMediaSource(ExoSourceManager.getMediaSource(context, url, headers, cache, looping, cachePath));
        p.setPlayWhenReady(false);
        p.prepare();
    }

    public void setDisplay(TextureView display) {
        if (player != null) player.setVideoTextureView(display);
    }

    public void start() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(Math.max(0, positionMs));
    }

    public boolean isPlaying() {
        if (player == null || !player.getPlayWhenReady()) return false;
        int state = player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_BUFFERING;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : Math.max(0, player.getCurrentPosition());
    }

    /** Duration in ms, 0 while unknown. */
    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        buffering = false;
        videoWidth = 0;
        videoHeight = 0;
    }
}
