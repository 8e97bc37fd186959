package app.init;

import android.app.Application;
import android.content.Context;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;

import d.c.a.a.f_2;
import d.c.a.a.g_2;

import app.audio.SoundManager;
import app.audio.SoundManagerSingleton;
import app.client.core.common.crash.CrashHandler;
import app.network.callback.ResponseListener;
import app.network.monitor.NetworkMonitor;
import app.client.core.common.http.api.general.CommonPresenter;

public class AppInitializer {

    public static void init(Application application) {
        NetworkMonitor.Companion.getLazyInstance().registerListener();

        // Installed before config and the constants request, so crashes in those reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        initConfig();
        fetchCommonConstants();
        initExtras(application);
    }

    public static void initExtras(Context context) {
    }

    public static void initConfig() {
        SoundManager soundManager = SoundManagerSingleton.Companion.getInstanceLazy().getSoundManager();
        if (soundManager != null) {
            soundManager.preloadSounds();
        }
    }

    ///获取基本数据字典接口
    public static void fetchCommonConstants() {
        // A one-element array lets the callback clear the presenter reference, since a captured
        // local cannot be reassigned.
        CommonPresenter[] holder = {new CommonPresenter()};
        holder[0].loadConstants(new ResponseListener<CommonConstantsBo>() {
            @Override
            public void onSuccess(ResponseData<CommonConstantsBo> response) {
                // A null result leaves both stored copies as they were.
                if (response.getResult() != null) {
                    g_2.c().f("common_constants",response.getResult());
                    f_2.b().i("common_constants", response.getResult());
                }
                // Assumes exactly one callback per request; a second call would fail on the
                // cleared holder.
                holder[0].detach();
                holder[0] = null;
            }

            @Override
            public void onFailure(Throwable throwable, ResponseData<CommonConstantsBo> response) {
                holder[0].detach();
                holder[0] = null;
                // Use the cached value in case of failure
                g_2.c().f("common_constants", f_2.b().e("common_constants", CommonConstantsBo.CREATOR));
            }
        });
    }
}
