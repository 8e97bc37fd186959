// Stand-in for GSYVideoPlayer's ExoPlayer 2 module (not served by any registry here).
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {

    private static ExoMediaSourceInterceptListener interceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        interceptListener = listener;
    }
}
