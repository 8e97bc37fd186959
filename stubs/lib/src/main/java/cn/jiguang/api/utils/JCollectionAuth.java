// Stand-in for the JCore push SDK (not served by any registry here): the user's consent to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean authorized;

    public static void setAuth(Context context, boolean auth) {
        authorized = auth;
    }

    public static boolean isAuthorized() {
        return authorized;
    }
}
