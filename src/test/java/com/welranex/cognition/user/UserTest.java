package com.welranex.cognition.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welranex.cognition.AppTest;
import com.welranex.cognition.SplashActivity;
import com.welranex.cognition.business_user.login.LoginActivity;
import com.welranex.cognition.business_user.profiles.ProfilesActivity;
import com.welranex.cognition.business_user.profiles.user_switch.UserSwitchActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.databinding2.UserBinding;
import app.login.pwd.LoginPwdFragment;
import app.util.UserSession;

/**
 * Starts screens the way the app does (the launcher, then the routes it opens) against the stub
 * server, as the seeded parent, whose phone is in mainland China (area code 86): the region this
 * device is set to.
 */
@Config(qualifiers = "zh-rCN")
public abstract class UserTest extends AppTest {

    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Each test has its own Application while ARouter's interceptors, set up once, outlive it:
     * they are handed this one, as a new process would do.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void interceptorsOnThisApplication() throws ReflectiveOperationException {
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        for (IInterceptor i : (List<IInterceptor>) interceptors.get(null)) i.init(RuntimeEnvironment.getApplication());
    }

    /** The screens a test opened are closed, so their polls and timers end with it. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    /** The next intent the app starts that matches (navigation through ARouter's interceptors is asynchronous). */
    static Intent nextIntent(Predicate<Intent> matches) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (matches.test(intent)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the activity of the next intent the app starts for the given class. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The app's start: the launcher opens the login screen when there is no session. */
    static LoginActivity startApp() {
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return next(LoginActivity.class);
    }

    /** Opens a route from a screen as the app's navigation does. */
    static <T extends Activity> T open(Activity from, String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation(from);
        return next(type);
    }

    /** Fills in the password form of the login screen and submits it. */
    static void submitPassword(LoginActivity login, String password) {
        LoginPwdFragment pwd = fragment(login, LoginPwdFragment.class);
        pwd.binding.edtMobile.setText(PHONE);
        pwd.binding.edtPwd.setText(password);
        pwd.binding.llPrivacy.performClick();
        pwd.binding.btnQuickLogin.performClick();
    }

    /** Logs in with the password, then picks a child in the child switch (jobs 3, 8). */
    static UserSwitchActivity logInAsChild(int child) {
        LoginActivity login = startApp();
        submitPassword(login, PASSWORD);
        await(login::isFinishing);
        UserSwitchActivity choose = open(login, "/user/switch", UserSwitchActivity.class);
        RecyclerView list = choose.binding.recycler;
        await(() -> list.getChildCount() > child);
        ((UserBinding) DataBindingUtil.getBinding(list.getChildAt(child))).infoLayout.performClick();
        await(choose::isFinishing);
        return choose;
    }

    /** The profile screen of a child, opened as the home screen's user tile does. */
    static ProfilesActivity profiles(int child) {
        return open(logInAsChild(child), "/user/profiles", ProfilesActivity.class);
    }

    static boolean loggedIn() {
        return UserSession.getLoginUser() != null;
    }
}
