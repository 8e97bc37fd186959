/*
 * Static string get, put and remove on the shared DiskCache singleton, created from the
 * Application held by AppInitializer; a null or empty key makes each call do nothing or return
 * null.
 */
package app.data;

import android.text.TextUtils;

import app.manager.AppInitializer;
import app.data.disk.DiskCache;

/**
 * 缓存工具类: 磁盘缓存
 */
public class CacheUtils {

    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Writes an empty string instead of deleting the entry, so a later get returns empty, not
        // null.
        DiskCache.getInstance(AppInitializer.getApplication()).putString(key, "");
    }

    public static String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return DiskCache.getInstance(AppInitializer.getApplication()).getString(key);
    }

    public static void put(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        DiskCache.getInstance(AppInitializer.getApplication()).putString(key, value);
    }
}
