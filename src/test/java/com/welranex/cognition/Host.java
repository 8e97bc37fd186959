/*
 * Starts the queued launcher intent with Robolectric, then starts any activities queued from it.
 * Between rounds it runs the main looper and collects the activities the app asked for. When the
 * time runs out, it draws the last activity that was not finishing.
 */
package com.welranex.cognition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.io.IOException;

/**
 * The app's host on this machine (run by the README's start command, not by the test suite): it
 * starts the manifest's launcher activity as Android would, starts each activity the app asks
 * for, then prints the screen it reached and saves a picture of it to target/host-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class Host {

    @Test
    public void run() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> intents = new ArrayDeque<>();
        intents.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity screen = null;
        // Runs for host.seconds seconds (a system property, 20 by default), even after the app
        // goes quiet.
        long until = System.currentTimeMillis() + Long.getLong("host.seconds", 20) * 1000;
        while (System.currentTimeMillis() < until) {
            while (!intents.isEmpty()) {
                Activity started = startActivity(intents.poll());
                System.out.println("host: started " + started.getClass().getName());
                // An activity that finishes at once, such as one that only forwards to another, is
                // never kept as the screen.
                if (!started.isFinishing()) {
                    screen = started;
                }
            }
            ShadowLooper.idleMainLooper();
            // The pause gives background threads time to post their work before the next looper
            // run.
            Thread.sleep(50);
            // the shadow hands the started intents back newest first
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Pushing to the front undoes the newest-first order. If A starts before B, they
                // come back as B then A, and pushing them leaves A ahead of B, so A starts first.
                intents.push(next);
            }
        }
        if (screen == null) {
            System.out.println("host: no screen is showing");
            return;
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a window that is not laid out yet still gives a 1×1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/host-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("host: screen " + screen.getClass().getName() + " saved to target/host-screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
