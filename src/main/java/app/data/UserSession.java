/*
 * Holds the logged-in user and token in static fields shared across the process. They start null,
 * are filled from the disk cache by AppInitializer.restoreUserSession, and are emptied by clear.
 */
package app.data;

import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.bean.UserBean;

public class UserSession {

    public static UserBean user;

    public static TokenBean token;

    public static TokenBean getToken() {
        return token;
    }

    public static void setToken(TokenBean token) {
        UserSession.token = token;
    }

    public static UserBean getUser() {
        return user;
    }

    public static void setUser(UserBean user) {
        UserSession.user = user;
    }

    /**
     * Login state depends only on the user, so a non-null token with a null user still counts as
     * logged out.
     */
    public static boolean isLoggedIn() {
        return user != null;
    }

    public static void clear() {
        setUser(null);
        setToken(null);
    }

    public static String getUserId2() {
        if (user != null && user.getCurrentChild()!=null) {
            return String.valueOf(user.getCurrentChild().getUserId());
        }
        return null;
    }
}
