/*
 * Holds static runtime settings. init stores the server and base URLs, environment name, secret
 * key and debug flag, then logs the URL and flag. loadDeviceId fills deviceId separately, and it
 * stays null until called.
 */
package app.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import app.log2.LogUtil;

public class AppConfig {
    public static String serverUrl;
    public static String baseUrl;
    public static boolean isDebug;
    public static String environment;
    public static String secretKey;
    public static String deviceId;

    public static void init(String serverUrl, String baseUrl, String environment, String secretKey, boolean isDebug) {
        AppConfig.serverUrl = serverUrl;
        AppConfig.baseUrl = baseUrl;
        AppConfig.isDebug = isDebug;
        AppConfig.environment = environment;
        AppConfig.secretKey = secretKey;

        LogUtil.logDebug(String.format("SERVER_URL:%1s , IS_DEBUG:%2s", serverUrl, isDebug));
    }

    /**
     * 获取设备ID
     */
    public static void loadDeviceId() {
        AppConfig.deviceId = DeviceUtils.getUniqueDeviceId();
    }

    public static boolean isProduction(){
        // Only the exact environment "prd" counts; a null environment gives false.
        return TextUtils.equals("prd", AppConfig.environment);
    }
}
