package com.welranex.cognition.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.common.http.RetrofitManager;
import app.mission.MissionModel;
import app.util.DateUtils;
import app.util.UserSession;

/** The mission screens' tests, on a landscape tablet: they start from the home screen's tiles and cards. */
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
abstract class MissionTest extends HomeTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeMissionScreens() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    /** The home screen of a child of the two-children parent, with today's missions loaded. */
    MainActivity home(long child) {
        logInAs(TWO_CHILDREN, child);
        restartProcess();
        MainActivity screen = launch();
        await(() -> screen.viewModel.getMissionListLiveData().getValue() != null);
        return screen;
    }

    static Calendar today(int hour) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        return start;
    }

    static void addToday(String name, String model, int hour) {
        add(today(hour), name, model, "task_once");
    }

    /** A mission of 20 minutes for the current child (E20), repeated on these weekdays for two weeks. */
    static void add(Calendar start, String name, String model, String repeat, ServerMediaBo... media) {
        MissionDetailBo mission = new MissionDetailBo();
        mission.setTaskName(name);
        mission.setTaskType("task_type_habit");
        mission.setTaskModelKey(model);
        mission.setEstimatedTime(20);
        mission.setRatingLevel("2.0");
        mission.setIsFullDay("N");
        mission.setTaskCycleConf(repeat);
        mission.setMediaUrls(Arrays.asList(media));
        mission.setPlanStartTime(DateUtils.formatUtc(start.getTimeInMillis()));
        mission.setPlanEndTime(DateUtils.formatUtc(start.getTimeInMillis() + 20 * 60_000));
        mission.setPlanEndDay(DateUtils.formatUtc(start.getTimeInMillis() + 14 * 86_400_000L));
        mission.setUserId(String.valueOf(UserSession.getCurrentChild().getUserId()));
        call(l -> new MissionModel().addMission(mission, l));
    }

    /** The mission's record as the server holds it (E24). */
    static MissionDetailBo stored(MissionDetailBo mission) {
        return call(l -> new MissionModel().loadMissionDetail(mission.getTaskId(), mission.getRecordId(), null, l));
    }

    /** Taps today's mission of this name on the home screen, once home has reloaded them. */
    static void tapMission(MainActivity home, String name) {
        home.viewModel.getMissionListLiveData().setValue(null);
        home.viewModel.refreshHomeData();
        await(() -> home.viewModel.getMissionListLiveData().getValue() != null && LaunchTest.missionNames(home).contains(name));
        tapItem(home.binding.recyclerView, LaunchTest.missionNames(home).indexOf(name));
    }

    /** The app's requests from now on, each as its path and body. */
    static List<String> requests() {
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        RetrofitManager manager = RetrofitManager.instance;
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
        return new ArrayList<>(sent).stream().anyMatch(request -> request.contains(text));
    }

    /** Waits for the condition while the main looper's clock runs (timers and delayed steps fire). */
    static void waitFor(BooleanSupplier condition) {
        await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void clickDialog(String text) {
        waitFor(() -> dialog() != null && dialog().isShowing() && find(dialog().getWindow().getDecorView(), text) != null);
        click(dialog().getWindow().getDecorView(), text);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static PopupWindow popup() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The next intent the app starts for an activity of a class named so (others meanwhile are skipped). */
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

    ActivityController<?> controller(Activity activity) {
        return opened.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    static String label(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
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

    /** A day as the calendar names it (yyyyMMdd). */
    static String key(Calendar day) {
        return String.format("%d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** Taps a day of the month page a calendar shows. */
    static void tapDay(CalendarView calendar, Calendar day) {
        int index = calendar.getCurrentMonthCalendars().stream().map(Object::toString).collect(Collectors.toList()).indexOf(key(day));
        ViewPager pager = calendar.getMonthViewPager();
        View[] page = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null;
        });
        drag(page[0], (index % 7 + 0.5f) * page[0].getWidth() / 7, (index / 7 + 0.5f) * page[0].getHeight() / 6, 0);
    }

    /** Opens the gallery (its guard against taps 0.8 s apart starts over), which hands back these files. */
    static void pick(Runnable open, String... names) throws ReflectiveOperationException, IOException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        open.run();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }
}
