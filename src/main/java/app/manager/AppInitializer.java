/*
 * Bootstraps the app: init stores the Application, restores the saved user and token, sets up
 * ARouter, RetrofitManager, the video player, H5 URLs and the RxJava global error handler, in that
 * order. CacheUtils and SpUtils read the Application field, so it must be set before anything
 * touches the caches. It also provides a lazily created shared Gson and clearLoginData, which
 * removes a login from memory, from disk and from the activity stack.
 */
package app.manager;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.bean.UserBean;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import app.data.CacheUtils;
import app.data.UserSession;
import app.common.H5Urls;
import app.common.http.RetrofitManager;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import app.log2.LogUtil;

public class AppInitializer {

    public static Gson gson;
    public static Application application;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static Application getApplication() {
        return application;
    }


    public static void init(Application application) {
        // Set first because restoreUserSession reads the disk cache, which needs this Application
        // as its context.
        AppInitializer.application = application;

        restoreUserSession();

        // AppConfig.isDebug is read here, so AppConfig.init must already have run for ARouter's
        // debug logging to be turned on.
        if (AppConfig.isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);

        RetrofitManager.getInstance().setup();

        // 播放器初始化
        initPlayer();

        initDependencies();

        initRxErrorHandler();
    }

    /**
     * 恢复登录数据
     */
    public static void restoreUserSession() {
        String userInfoJson = CacheUtils.get("KEY_USER_INFO");
        // An absent entry, or one blanked by CacheUtils.remove, reads as null or empty and leaves
        // the session field unchanged.
        if (!TextUtils.isEmpty(userInfoJson)) {
            UserSession.setUser(getGson().fromJson(userInfoJson, UserBean.class));
        }
        String tokenJson = CacheUtils.get("KEY_TOKEN");
        if (!TextUtils.isEmpty(tokenJson)) {
            UserSession.setToken(getGson().fromJson(tokenJson, TokenBean.class));
        }

    }

    public static void initPlayer() {
        // exo2
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        //内置拦截器
        ExoSourceManager.setExoMediaSourceInterceptListener(new ExoMediaSourceInterceptListener() {
            @Override
            public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
                return null;
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects) {
                return null;
            }
        });
    }

    public static void clearLoginData() {
        UserSession.clear();
        // These keys match the ones read in restoreUserSession, so the next start finds no saved
        // login.
        CacheUtils.remove("KEY_USER_INFO");
        CacheUtils.remove("KEY_TOKEN");
        // Leaves only the bottom activity and closes every screen opened on top of it.
        ActivityStack.getInstance().finishAllExceptRoot();
    }

    /**
     * 初始化依赖信息配置
     */
    public static void initDependencies() {
        H5Urls.init();
    }

    public static void initRxErrorHandler() {
        // Throwables of type UndeliverableException are only logged. Everything else is passed on to the current
        // thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                LogUtil.logDebug(String.format("UndeliverableException: %1s", throwable.getMessage()));
                return;
            }
            // getUncaughtExceptionHandler returns the thread's own handler or, if none is set, its
            // thread group, so other errors take the normal uncaught-exception path.
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), throwable);
        });
    }
}
