// Stand-in for the JShare SDK (not served by any registry here).
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Share entry point. A share target counts as valid when the WeChat client is installed; the
 * hand-over to the client is the SDK's native part, so a share answers with an error here.
 */
public class JShareInterface {

    /** The action code of a share. */
    public static final int ACTION_SHARE = 9;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static PlatformConfig config;
    private static Context context;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context appContext, PlatformConfig platformConfig) {
        context = appContext.getApplicationContext();
        config = platformConfig;
    }

    public static boolean isClientValid(String platformName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), ACTION_SHARE, 40001,
                    new UnsupportedOperationException("sharing needs the JShare SDK"));
        }
    }
}
