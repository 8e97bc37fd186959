/*
 * Stores strings in a 32 MB DiskLruCache in the app's external "cache_data" files folder, keyed by
 * the MD5 hex of the caller's key. Each synchronized read or write opens the cache if it is null
 * or closed, does one operation, and closes it again in finally, so no handle stays open between
 * calls. The app version code is passed as the cache version, so after an app update DiskLruCache
 * discards the old entries.
 */
package app.data.disk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 磁盘缓存
 */
public class DiskCache {
    public byte[] buffer;

    public DiskLruCache diskCache;

    public Context context;
    public static volatile DiskCache instance;

    public DiskCache(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton: the Context from the first call is kept, and later arguments
     * are ignored.
     */
    public static DiskCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache(context);
                }
            }
        }
        return instance;
    }

    public final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String tmp;
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF turns the signed byte into 0..255, and a leading zero pads single
            // digits, so each byte gives exactly two characters; e.g. byte -1 gives "ff" and 10
            // gives "0a".
            tmp = Integer.toHexString(bytes[n] & 0xFF);
            if (tmp.length() == 1) {
                sb.append('0');
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    public void closeCache() {
        try {
            if (diskCache != null) {
                buffer = null;
                diskCache.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final File getCacheDir() {
        File dir = null;
        try {
            // If getExternalFilesDir returns null, the exists call throws and the catch returns
            // null instead.
            dir = context.getExternalFilesDir("cache_data");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception ignored) {
            dir = null;
        }
        return dir;
    }


    public final int getAppVersionCode() {
        PackageManager pm = context.getPackageManager();
        int verCode = 0;
        try {
            // Stays 0 if the package lookup fails.
            verCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return verCode;
    }

    public final String md5Key(String key) {
        String digestMD5Key;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(key.getBytes());
            digestMD5Key = toHex(md5.digest());
        } catch (Exception e1) {
            // If MD5 is unavailable, the decimal hashCode is used instead, and different keys can
            // share it.
            digestMD5Key = String.valueOf(key.hashCode());
        }
        return digestMD5Key;
    }

    public void openCache() {
        File dir = getCacheDir();
        int verCode = getAppVersionCode();
        try {
            long cacheSize = 32 * 1024 * 1024;
            //打开disk缓存
            diskCache = DiskLruCache.open(dir, verCode, 1, cacheSize);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public synchronized String getString(String key) {
        try {
            // If openCache fails, the cache call that follows throws, and the catch returns null.
            if (diskCache == null || diskCache.isClosed()) {
                openCache();
            }

            //disk的key为string的md5
            String diskKey = md5Key(key);
            DiskLruCache.Snapshot sn = diskCache.get(diskKey);
            if (sn == null) {
                return null;
            }

            // Each entry has a single value at index 0, matching the valueCount of 1 given to
            // open.
            return sn.getString(0);
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        } finally {
            closeCache();
        }
    }

    public void putString(String key, String value) {
        // Encodes with DiskCacheUtil.CHARSET; a null value throws here, before the try in putBytes
        // is reached.
        putBytes(key, value.getBytes(DiskCacheUtil.CHARSET));
    }

    public synchronized void putBytes(String key, byte[] value) {
        try {
            if (diskCache == null || diskCache.isClosed()) {
                openCache();
            }
            String diskKey = md5Key(key);
            DiskLruCache.Editor editor
                    = diskCache.edit(diskKey);
            OutputStream outputStream = editor.newOutputStream(0);
            outputStream.write(value);
            outputStream.close();
            outputStream.flush();
            //用于标识缓存的完整性
            editor.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            closeCache();
        }


    }
}
