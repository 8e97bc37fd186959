/*
 * Provides null-tolerant string helpers: hyphen removal keeps null as null, trimming maps null to
 * empty, and resource lookup returns null on any exception.
 */
package app.common.util;

import android.content.Context;

public class StringUtils {

    public static String removeHyphens(String str) {
        return str == null ? null : str.replace("-", "");
    }

    public static String getStringResource(Context context, int resId) {
        try {
            return context.getString(resId);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String trimToEmpty(String str) {
        return str == null ? "" : str.trim();
    }
}
