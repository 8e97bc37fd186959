package com.welranex.cognition.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.welranex.cognition.AppTest;
import com.welranex.cognition.SplashActivity;
import com.welranex.cognition.base.http.bean.UserBean;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_user.login.LoginActivity;
import com.welranex.cognition.common.http.bean.login.LoginResultBean;
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.auth.LoginInterceptor;
import app.client.core.common.http.api.login.LoginPresenter;
import app.network.callback.ResponseListener;
import app.util.UserSession;

/**
 * The home screen's tests: a parent signs in as the login screen would (it is built elsewhere),
 * the process restarts, and the app is started from its launcher.
 */
abstract class HomeTest extends AppTest {

    /** A parent with two children, Lily (20001) and Max (20002). */
    static final String TWO_CHILDREN = "13800000000";
    /** A parent with one child, Noah (20003). */
    static final String ONE_CHILD = "13900000000";

    /** Waits for a call's answer and returns its result; a failure fails the test. */
    static <T> T call(java.util.function.Consumer<ResponseListener<T>> request) {
        AtomicReference<ResponseData<T>> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.accept(new ResponseListener<T>() {
            @Override
            public void onSuccess(ResponseData<T> responseData) {
                answer.set(responseData);
            }

            @Override
            public void onFailure(Throwable e, ResponseData<T> resp) {
                error.set(e != null ? e : new AssertionError("failed"));
            }
        });
        await(() -> answer.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return answer.get().getResult();
    }

    /** The parent logs in with the password (E2), as the password login does. */
    static void logIn(String phone) {
        LoginPresenter presenter = new LoginPresenter();
        LoginResultBean login = call(l -> presenter.login(phone, "123456", "86", l));
        UserSession.saveLoginResult(login);
    }

    /** Logs in and acts as the given child (E6, E5), as the home screen does for one child. */
    static void logInAs(String phone, long childId) {
        logIn(phone);
        LoginPresenter presenter = new LoginPresenter();
        ProfilesListBo family = call(presenter::loadChildProfiles);
        UserBean child = null;
        for (ProfilesListBo kid : family.getChildren()) {
            if (kid.getUser().getUserId() == childId) {
                child = kid.getUser();
            }
        }
        LoginResultBean childLogin = call(l -> presenter.loginBySwitchChild(Long.toString(childId), l));
        child.setChildToken(childLogin.getToken());
        UserSession.switchChild(child);
        UserSession.saveToken(childLogin.getToken());
    }

    /** A new process: the session held in memory is gone and the start chain reads it back. */
    static void restartProcess() {
        app.data.UserSession.clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The next activity the app starts (routes go through ARouter's interceptors on another thread). */
    static Intent nextStarted() {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The home screen started by launch(). */
    ActivityController<MainActivity> home;

    /** Starts the launcher and the home screen it opens. */
    MainActivity launch() {
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        home = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        started.add(home);
        return home.get();
    }

    /** The activities of a test end with it, so their view models stop listening to the event bus. */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The class the login route opens, with the login interceptor on this test's Application. */
    static String loginScreen() {
        loginInterceptorUsesThisApplication();
        return LoginActivity.class.getName();
    }

    /**
     * ARouter, like any singleton, keeps the interceptors it made for the first test's Application,
     * while each test has its own (as a new process would): the login interceptor is handed this one.
     */
    static void loginInterceptorUsesThisApplication() {
        try {
            Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            for (Object interceptor : (List<?>) interceptors.get(null)) {
                if (interceptor instanceof LoginInterceptor) {
                    ((LoginInterceptor) interceptor).appContext = RuntimeEnvironment.getApplication();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
