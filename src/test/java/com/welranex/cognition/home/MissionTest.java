package com.welranex.cognition.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welranex.cognition.business_main.home.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The mission screens' tests: they start from the home screen's tiles and cards. */
abstract class MissionTest extends HomeTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeMissionScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** The home screen of a child of the two-children parent, with today's missions loaded. */
    MainActivity home(long child) {
        logInAs(TWO_CHILDREN, child);
        restartProcess();
        MainActivity screen = launch();
        await(() -> screen.viewModel.getMissionListLiveData().getValue() != null);
        return screen;
    }

    /** Starts the next activity of this class the app starts (others started meanwhile are skipped). */
    <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]).setup();
        opened.add(controller);
        return controller.get();
    }

    static PopupWindow popup() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the first shown view under root showing exactly this text. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the item at this adapter position of a list once it is laid out. */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger put down at (x, y), moved by dy and lifted. */
    static void drag(View view, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps a day of the month a calendar shows. */
    static void tapDay(CalendarView calendar, int year, int month, int day) {
        List<Calendar> days = calendar.getCurrentMonthCalendars();
        int index = -1;
        for (int i = 0; i < days.size(); i++) {
            Calendar d = days.get(i);
            if (d.getYear() == year && d.getMonth() == month && d.getDay() == day) index = i;
        }
        ViewGroup pager = calendar.getMonthViewPager();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        drag(page, (index % 7 + 0.5f) * page.getWidth() / 7, (index / 7 + 0.5f) * page.getHeight() / 6, 0);
    }

    /** The gallery hands back these pictures (made in the app's cache). */
    static void pickPictures(String... names) throws IOException {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(file.getPath());
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }
}
