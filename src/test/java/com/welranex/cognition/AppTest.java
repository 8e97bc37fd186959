package com.welranex.cognition;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.data.disk.DiskCache;
import app.dialog.DialogManager;
import app.network.monitor.NetworkMonitor;

import kotlin.Lazy;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stub server runs in this process and the app's server setting
 * points at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    /**
     * Each test class has a server of its own, with the seed data as it was.
     */
    @BeforeClass
    public static void startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty(CognitionApplication.SERVER_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Each test has its own Application, as a new process would, while singletons outlive it: the
     * session, the preferences and the caches are let go and the network monitor's listener is taken off the receiver
     * registered on this test's Application.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        DiskCache.instance = null;
        SPUtils.getInstance().clear(true);
        CacheMemoryUtils.getInstance().clear();
        CacheDiskUtils.getInstance().clear();
        app.data.UserSession.clear();
        Field listener = NetworkMonitor.class.getDeclaredField("networkListener");
        listener.setAccessible(true);
        NetworkUtils.unregisterNetworkStatusChangedListener(
                (NetworkUtils.OnNetworkStatusChangedListener) listener.get(NetworkMonitor.Companion.getLazyInstance()));
        Field queue = DialogManager.class.getDeclaredField("dataQueue$delegate");
        queue.setAccessible(true);
        ((Collection<?>) ((Lazy<?>) queue.get(DialogManager.Companion.getInstance())).getValue()).clear();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the next activity the app asks Android to start, as Android would (the router starts
     * it from its own thread through the main looper).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launchNext() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Calls an endpoint of the stub server (the parent app's part) with a JSON body.
     */
    protected static String post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the main looper until the condition holds; network answers arrive on RxJava's threads.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment of this type the screen holds, once it has one. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError();
    }

    /**
     * A finger's tap at the middle of the view as its window shows it: whatever shows on top there
     * takes it. The middle must lie on the window.
     */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("not on the screen: " + view);
        }
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the view, drawn as the screen draws it (native graphics), shows the colour
     * (0xRRGGBB) at its middle, such as a placeholder image of the backend replacement.
     */
    protected static void awaitColour(View view, int rgb) {
        int[] shown = new int[1];
        try {
            await(() -> (shown[0] = middle(view)) == rgb);
        } catch (AssertionError timedOut) {
            throw new AssertionError(String.format("shows #%06X, not #%06X", shown[0], rgb));
        }
    }

    private static int middle(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return 0;
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2) & 0xFFFFFF;
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Waits until a button, drawn as the screen draws it (native graphics), shows a word on its
     * picture: the middle of the picture holds strokes far from the colour that fills most of it.
     */
    protected static void awaitWord(View view) {
        await(() -> {
            if (view.getWidth() == 0 || view.getHeight() == 0) return false;
            Bitmap bitmap = drawn(view);
            int w = view.getWidth(), h = view.getHeight(), fill = bitmap.getPixel(w / 2, h / 4), strokes = 0;
            for (int x = w / 4; x < w * 3 / 4; x++) {
                for (int y = h * 2 / 5; y < h * 3 / 5; y++) {
                    int c = bitmap.getPixel(x, y);
                    int far = 0;
                    for (int shift = 0; shift < 24; shift += 8) far += Math.abs((c >> shift & 255) - (fill >> shift & 255));
                    if (far > 150) strokes++;
                }
            }
            return strokes > w * h / 200;
        });
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return text(ShadowToast.getLatestToast().getView());
    }

    /** All the text a view shows, its children's included. */
    protected static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString().trim();
    }
}
