// Stand-in for the JShare SDK (not served by any registry here).
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {

    private static PlatformConfig config;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, PlatformConfig platformConfig) {
        config = platformConfig;
    }
}
