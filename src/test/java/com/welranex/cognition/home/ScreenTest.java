package com.welranex.cognition.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welranex.cognition.business_main.home.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens the screens of wishes, medals and messages from the home screen as the child taps them. */
abstract class ScreenTest extends HomeTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The home screen of a child of the parent with two children, after a restart. */
    MainActivity homeOf(long child) {
        logInAs(TWO_CHILDREN, child);
        restartProcess();
        return launch();
    }

    /** Taps a tile of the home screen and starts the screen it opens. */
    <T extends Activity> T tap(MainActivity home, int tile, Class<T> type) {
        home.findViewById(tile).performClick();
        return next(type);
    }

    /** Starts the next activity the app asks for, which must be of the given class. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Clicks the view showing the given text. */
    static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }
}
