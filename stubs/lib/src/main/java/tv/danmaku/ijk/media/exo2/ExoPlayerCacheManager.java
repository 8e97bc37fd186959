// Stand-in for GSYVideoPlayer's ExoPlayer 2 module (not served by any registry here): the cache kind.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
