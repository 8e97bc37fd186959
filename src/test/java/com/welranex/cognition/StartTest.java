/*
 * Checks the start chain that onCreate runs. The server address set by AppTest must reach
 * AppConfig, and the HTTP client and crash handler must be installed. A stored user and token must
 * come back after onCreate runs again, and a cleared login must not. An uncaught exception must
 * end up in a crash log.
 */
package com.welranex.cognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.bean.UserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.client.core.common.crash.CrashHandler;
import app.common.http.RetrofitManager;
import app.data.CacheUtils;
import app.data.UserSession;
import app.manager.AppConfig;
import app.manager.AppInitializer;

public class StartTest extends AppTest {

    @Test
    public void theStartChainRunsAndRestoresTheStoredSession() {
        assertEquals(server.baseUrl(), AppConfig.serverUrl);
        assertNotNull(RetrofitManager.getInstance().getOkHttpClient());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        UserBean user = new UserBean();
        user.setUserId(10001);
        TokenBean token = new TokenBean();
        token.setValue("stored");
        // Stored as JSON through the app's own Gson.
        CacheUtils.put("KEY_USER_INFO", AppInitializer.getGson().toJson(user));
        CacheUtils.put("KEY_TOKEN", AppInitializer.getGson().toJson(token));
        // Only the memory copy is dropped, so the values checked next can come only from the
        // cache.
        UserSession.clear();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(10001, UserSession.getUser().getUserId());
        assertEquals("stored", UserSession.getToken().getValue());
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashLog() throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash for the log");
        });
        thread.start();
        // Joining lets the handler finish writing before the folder is listed. Exactly one file is
        // expected, so the folder must hold no earlier log.
        thread.join();
        File[] logs = RuntimeEnvironment.getApplication().getExternalFilesDir("log").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().endsWith("_crash.log"));
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("crash for the log"));
    }

    @Test
    public void aClearedSessionIsNotRestored() {
        // Removes the stored login data so onCreate has nothing to restore.
        AppInitializer.clearLoginData();
        UserSession.clear();
        RuntimeEnvironment.getApplication().onCreate();
        assertNull(UserSession.getUser());
    }
}
