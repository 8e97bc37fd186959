/*
 * Keeps the Application in a static field and starts the push and share SDKs in order: collection
 * authorization first, then push init, then saving of the registration ID, then share init with
 * WeChat credentials.
 */
package app.init2;

import android.app.Application;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import app.log2.LogUtil;
import app.data.SpUtils;

public class AppInitializer {
    public static Application application;

    public static void init(final Application application) {
        AppInitializer.application = application;
        setupSdks(application);
    }

    public static void setupSdks(final Application application) {
        // 极光SDK
        JCollectionAuth.setAuth(application, true);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);

        // Read right after init; when it is empty nothing is logged or saved, so SpUtils is only
        // called with a non-empty ID.
        String registrationId = JPushInterface.getRegistrationID(application);
        if (!TextUtils.isEmpty(registrationId)) {
            LogUtil.logDebug("init registrationId: " + registrationId);
            SpUtils.setRegistrationId(registrationId);
        }

        JShareInterface.setDebugMode(false);
        // Credentials are placed on the config before it is handed to JShareInterface.init.
        PlatformConfig platformConfig = new PlatformConfig();
        platformConfig.setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        JShareInterface.init(application, platformConfig);
    }
}
