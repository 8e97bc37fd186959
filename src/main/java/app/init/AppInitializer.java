/*
 * Runs the app's startup steps in order: it registers the network listener, installs a crash
 * handler, preloads sounds, starts an asynchronous fetch of the common constants dictionary, and
 * finally calls initExtras. On success, the fetched dictionary is cached in both memory and disk
 * under the key "common_constants". On failure, the memory cache is filled from the disk copy.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;

import app.audio.SoundManager;
import app.audio.SoundManagerSingleton;
import app.client.core.common.crash.CrashHandler;
import app.network.callback.ResponseListener;
import app.network.monitor.NetworkMonitor;
import app.client.core.common.http.api.general.CommonPresenter;

public class AppInitializer {

    public static void init(Application application) {
        NetworkMonitor.Companion.getLazyInstance().registerListener();

        // From this point on, uncaught exceptions on any thread go to CrashHandler, including
        // those from the later startup steps.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        initConfig();
        fetchCommonConstants();
        initExtras(application);
    }

    public static void initExtras(Context context) {
    }

    public static void initConfig() {
        SoundManager soundManager = SoundManagerSingleton.Companion.getInstance().getSoundManager();
        // If the singleton has no sound manager, preloading is skipped.
        if (soundManager != null) {
            soundManager.preloadSounds();
        }
    }

    ///获取基本数据字典接口
    public static void fetchCommonConstants() {
        // A one-element array lets the anonymous callbacks clear the presenter reference after the
        // request ends.
        CommonPresenter[] holder = {new CommonPresenter()};
        holder[0].loadConstants(new ResponseListener<CommonConstantsBo>() {
            @Override
            public void onSuccess(ResponseData<CommonConstantsBo> response) {
                // A null result leaves both caches unchanged.
                if (response.getResult() != null) {
                    CacheMemoryUtils.getInstance().put("common_constants",response.getResult());
                    CacheDiskUtils.getInstance().put("common_constants", response.getResult());
                }
                // Clearing the presenter's disposables and dropping the reference lets it be
                // collected after a single use.
                holder[0].clearDisposables();
                holder[0] = null;
            }

            @Override
            public void onFailure(Throwable throwable, ResponseData<CommonConstantsBo> response) {
                // The memory cache is overwritten with whatever the disk cache holds for the key.
                holder[0].clearDisposables();
                holder[0] = null;
                // Use the cached value in case of failure
                CacheMemoryUtils.getInstance().put("common_constants", CacheDiskUtils.getInstance().getParcelable("common_constants", CommonConstantsBo.CREATOR));
            }
        });
    }
}
