package com.welranex.cognition;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.interceptor.ActivityTracker;
import app.interceptor.Interceptor2;
import app.interceptor.impl.AllowAllInterceptor;
import app.interceptor.impl.HomeTrackingInterceptor;
import app.manager.AppConfig;

/**
 * Runs the app's start chain in order: configuration, the core set-up (session, router, http,
 * player), the network monitor, crash handler, sounds and constants, the push and share SDKs, and
 * the activity tracker.
 */
public class CognitionApplication extends Application {

    /**
     * The one setting of the server address; it defaults to a server on this machine.
     */
    public static final String SERVER_URL_PROPERTY = "cognition.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * The route tables ARouter's annotation processor writes; its start-up scan reads dex files
     * and finds none on this host, so they are registered as its build plugin would do it.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        // The H5 pages are appended to the base address with a leading slash.
        AppConfig.init(serverUrl, serverUrl.replaceAll("/+$", ""), "dev", null, false);
        registerRouteTables();
        app.manager.AppInitializer.init(this);
        app.init.AppInitializer.init(this);
        app.init2.AppInitializer.init(this);
        ActivityTracker.getInstance().setInterceptors(Arrays.<Interceptor2>asList(new HomeTrackingInterceptor(), new AllowAllInterceptor()));
        ActivityTracker.getInstance().register(this);
    }

    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
