/*
 * Reads and writes strings in the private "sp_common" SharedPreferences file of the Application
 * held by AppInitializer. Missing keys read back as an empty string. Writes go through apply,
 * which updates memory at once and saves to disk asynchronously.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.manager.AppInitializer;

public class SpUtils {

    public static void setRegistrationId(String registrationId) {
        // An empty id is ignored, so a stored id is never overwritten with a blank one.
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }
        getPrefs(AppInitializer.getApplication())
                .edit()
                .putString("key_registration_id", registrationId)
                .apply();
    }

    public static String getRegistrationId() {
        SharedPreferences preferences = getPrefs(AppInitializer.getApplication());
        return preferences.getString("key_registration_id", "");
    }

    public static void putString2(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A null value removes the key, as SharedPreferences.Editor defines for putString.
        getPrefs(AppInitializer.getApplication())
                .edit()
                .putString(key, value)
                .apply();
    }

    public static String getString2(String key) {
        SharedPreferences preferences = getPrefs(AppInitializer.getApplication());
        return preferences.getString(key, "");
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sp_common", Context.MODE_PRIVATE);
    }
}
