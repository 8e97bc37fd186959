// Stand-in for GSYVideoPlayer's ExoPlayer 2 module (not served by any registry here).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the media source for a url: the intercept listener may supply the whole source or the
 * http data source; http(s) urls played with cache go through a shared disk cache.
 */
public class ExoSourceManager {

    private static final long CACHE_MAX_BYTES = 512L * 1024 * 1024;
    private static final int TIMEOUT_MILLIS = 8000;

    private static ExoMediaSourceInterceptListener interceptListener;
    private static SimpleCache cache;
    private static File cacheDir;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        interceptListener = listener;
    }

    public static MediaSource getMediaSource(Context context, String url, Map<String, String> headers,
                                             boolean cacheEnable, boolean looping, File cachePath) {
        Context app = context.getApplicationContext();
        File dir = cachePath != null ? cachePath : new File(app.getCacheDir(), "exo");
        if (interceptListener != null) {
            // The intercept listener always gets preview false in this stub, while
            // GSYVideoPlayer's ExoSourceManager passes on the preview flag its caller gives.
            MediaSource custom = interceptListener.getMediaSource(url, false, cacheEnable, looping, dir);
            if (custom != null) return custom;
        }
        Map<String, String> head = headers != null ? headers : new HashMap<String, String>();
        String userAgent = Util.getUserAgent(app, "ExoSourceManager");
        DataSource.Factory http = interceptListener == null ? null : interceptListener.getHttpDataSourceFactory(
                userAgent, null, TIMEOUT_MILLIS, TIMEOUT_MILLIS, head, false);
        if (http == null) {
            http = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                    .setConnectTimeoutMs(TIMEOUT_MILLIS).setReadTimeoutMs(TIMEOUT_MILLIS)
                    .setDefaultRequestProperties(head);
        }
        DataSource.Factory factory = new DefaultDataSourceFactory(app, http);
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (cacheEnable && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            factory = new CacheDataSource.Factory().setCache(cache(app, dir)).setUpstreamDataSourceFactory(factory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return new DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(url == null ? "" : url));
    }

    private static synchronized SimpleCache cache(Context app, File dir) {
        if (cache != null && !dir.equals(cacheDir)) {
            cache.release();
            cache = null;
        }
        if (cache == null) {
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(CACHE_MAX_BYTES), new ExoDatabaseProvider(app));
            cacheDir = dir;
        }
        return cache;
    }
}
