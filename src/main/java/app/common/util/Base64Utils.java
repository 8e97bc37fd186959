/*
 * Base64-encodes a string's bytes in the platform default charset and strips the line breaks
 * DEFAULT inserts. Any failure, null input included, yields an empty string.
 */
package app.common.util;

import android.util.Base64;

public class Base64Utils {

    /**
     * base64 编码
     */
    public static String encode(String s) {
        try {
            String ss = android.util.Base64.encodeToString(s.getBytes(), android.util.Base64.DEFAULT);
            return ss.replaceAll("\r|\n", "");
        } catch (Exception ex) {
            return "";
        }
    }

}
