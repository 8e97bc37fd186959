/*
 * Checks the home screen's microphone banner. A tap on it must request exactly RECORD_AUDIO; a
 * granted result hides the banner, and it stays hidden after the screen pauses and resumes. A
 * denied result leaves the banner shown with a dialog open. Each test logs child 20001 in,
 * restarts the process and launches home before touching the banner.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.welranex.cognition.business_main.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 12: the microphone banner asks for the permission and goes once it is granted. */
public class MicrophoneTest extends HomeTest {

    @Test
    public void theBannerAsksForTheMicrophoneAndHidesOnceGranted() {
        MainActivity screen = openHome();
        assertEquals(View.VISIBLE, screen.binding.layoutMenuOne.getVisibility());

        ShadowActivity.PermissionsRequest request = askFromBanner(screen);
        // The permission is granted on the application as well as in the result array, so any
        // check of the permission state after the callback agrees with the reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(View.GONE, screen.binding.layoutMenuOne.getVisibility());
        // Pausing and resuming re-runs the screen's lifecycle, showing the banner stays gone while
        // the permission is held.
        home.pause().resume();
        assertEquals(View.GONE, screen.binding.layoutMenuOne.getVisibility());
    }

    @Test
    public void aRefusalKeepsTheBannerAndOffersTheSettings() {
        MainActivity screen = openHome();
        ShadowActivity.PermissionsRequest request = askFromBanner(screen);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, screen.binding.layoutMenuOne.getVisibility());
        // The latest dialog the screen shows is expected to be the one offering the settings.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private MainActivity openHome() {
        logInAs(TWO_CHILDREN, 20001);
        restartProcess();
        return launch();
    }

    private static ShadowActivity.PermissionsRequest askFromBanner(MainActivity screen) {
        screen.binding.timeText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        return request;
    }
}
