/*
 * Parses numbers from strings, returning 0 for null, empty or unparseable text instead of
 * throwing.
 */
package app.common.util;

import android.text.TextUtils;

public class ParseUtils {

    public static float parseFloat(String floatStr) {
        if (TextUtils.isEmpty(floatStr)) return 0;
        try {
            return Float.valueOf(floatStr);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        try {
            // Parsing through Double lets "3.9" give 3 and "1e3" give 1000. Values past the int
            // range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return Double.valueOf(str).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String str) {
        if (TextUtils.isEmpty(str)) return 0L;
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return 0L;
        }
    }


}
