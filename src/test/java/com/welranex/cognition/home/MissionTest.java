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

/** The mission screens' tests, on a landscape tablet: they start from the home screen's tiles and cards. */
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land-mdpi")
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

    /** A mission for today at this hour, made for the current child as the create screen makes it (E20). */
    static void addToday(String name, String model, int hour) {
        add(today(hour), name, model, "task_once");
    }

    static java.util.Calendar today(int hour) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.HOUR_OF_DAY, hour);
        start.set(java.util.Calendar.MINUTE, 0);
        return start;
    }

    /** A mission of 20 minutes from this start, repeated on the given weekdays ("MON,TUES") for two weeks. */
    static void add(java.util.Calendar start, String name, String model, String repeat,
                    com.welranex.cognition.common.http.bean.base.ServerMediaBo... media) {
        com.welranex.cognition.common.http.bean.mission.MissionDetailBo mission =
                new com.welranex.cognition.common.http.bean.mission.MissionDetailBo();
        mission.setTaskName(name);
        mission.setTaskType("task_type_habit");
        mission.setTaskModelKey(model);
        mission.setEstimatedTime(20);
        mission.setRatingLevel("2.0");
        mission.setIsFullDay("N");
        mission.setTaskCycleConf(repeat);
        mission.setMediaUrls(java.util.Arrays.asList(media));
        mission.setPlanStartTime(app.util.DateUtils.formatUtc(start.getTimeInMillis()));
        mission.setPlanEndTime(app.util.DateUtils.formatUtc(start.getTimeInMillis() + 20 * 60_000));
        mission.setPlanEndDay(app.util.DateUtils.formatUtc(start.getTimeInMillis() + 14 * 86_400_000L));
        mission.setUserId(String.valueOf(app.util.UserSession.getCurrentChild().getUserId()));
        call(l -> new app.mission.MissionModel().addMission(mission, l));
    }

    /** Taps today's mission of this name on the home screen. */
    static void tapMission(MainActivity home, String name) {
        home.viewModel.getMissionListLiveData().setValue(null);
        home.viewModel.refreshHomeData();
        await(() -> home.viewModel.getMissionListLiveData().getValue() != null && LaunchTest.missionNames(home).contains(name));
        tapItem(home.binding.recyclerView, LaunchTest.missionNames(home).indexOf(name));
    }

    /** The app's requests from now on, each as its path and body. */
    static List<String> requests() {
        List<String> sent = java.util.Collections.synchronizedList(new ArrayList<>());
        app.common.http.RetrofitManager manager = app.common.http.RetrofitManager.instance;
        manager.okHttpClient = manager.okHttpClient.newBuilder().addInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            sent.add(chain.request().url().encodedPath() + " " + body.readUtf8());
            return chain.proceed(chain.request());
        }).build();
        manager.serviceCache.clear();
        return sent;
    }

    static boolean anySent(List<String> sent, String text) {
        synchronized (sent) {
            for (String request : sent) if (request.contains(text)) return true;
        }
        return false;
    }

    /** Waits for the condition while the main looper's clock runs (timers and delayed steps fire). */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        await(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Taps the dialog shown last, on the view showing this text. */
    static void clickDialog(String text) {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The next intent the app starts for an activity of a class named so (others started meanwhile are skipped). */
    static Intent started(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith(className)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the next activity of this class the app starts. */
    <T extends Activity> T next(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, started(type.getName())).setup();
        opened.add(controller);
        return controller.get();
    }

    static PopupWindow popup() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The controller of a screen this test opened. */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> c : opened) if (c.get() == activity) return (ActivityController<T>) c;
        throw new AssertionError("not opened here: " + activity);
    }

    /** The shown fragment of this class. */
    static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** All the text a view shows, its children's included. */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString();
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
        androidx.viewpager.widget.ViewPager pager = calendar.getMonthViewPager();
        View[] page = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null;
        });
        drag(page[0], (index % 7 + 0.5f) * page[0].getWidth() / 7, (index / 7 + 0.5f) * page[0].getHeight() / 6, 0);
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
