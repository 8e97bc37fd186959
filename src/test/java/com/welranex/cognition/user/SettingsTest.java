/*
 * Tests the settings screen, reached from a child's profile screen through the helpers in
 * UserTest: two switches that persist as "0"/"1" preference strings, logging out, the manual
 * update check and the About screen. Each test logs in and opens the profiles screen afresh with
 * profiles(0), then uses next to wait for and start each screen the app launches. Confirmation
 * dialogs are found with ShadowDialog.getLatestDialog. The update test changes the version
 * published on the shared server and must put it back before it ends.
 */
package com.welranex.cognition.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welranex.cognition.business_user.login.LoginActivity;
import com.welranex.cognition.business_user.profiles.ProfilesActivity;
import com.welranex.cognition.business_user.profiles.about.AboutActivity;
import com.welranex.cognition.business_user.profiles.settings.SettingActivity;
import com.welranex.cognition.business_user.profiles.web.ProtocolWebViewActivity;
import com.welranex.cognition.common.appupgrade.AppUpgradeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import app.common.H5Urls;
import app.data.SpUtils;
import app.databinding2.ProfilesBindingImpl;

public class SettingsTest extends UserTest {

    /** The settings screen, opened from the profile screen's settings button. */
    private static SettingActivity settings(ProfilesActivity profiles) {
        ((ProfilesBindingImpl) profiles.binding).btnSettings.performClick();
        // next waits for the intent the click starts and builds that activity through setup.
        SettingActivity settings = next(SettingActivity.class);
        // Runs work queued on the main looper, so whatever the new screen posted while starting
        // has run before the caller reads its views.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    @Test
    public void soundEffectsAndRecordingStayAsSetAcrossRestarts() {
        ProfilesActivity profiles = profiles(0);
        SettingActivity settings = settings(profiles);
        // The sound switch starts checked for this user, so the first click turns it off.
        assertTrue(settings.binding.switchSound.isChecked());
        settings.binding.switchSound.performClick();
        assertEquals("0", SpUtils.getString2("key_open_sound"));
        // Turning recording off only asks first; the stored value changes once "Confirm" is
        // clicked in the dialog that pops up.
        settings.binding.switchPush.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ProfileTest.click(confirm.getWindow().getDecorView(), "Confirm");
        assertEquals("0", SpUtils.getString2("key_open_mission_record"));

        // Clicking the profile's settings button again starts a new SettingActivity, which must
        // read both switches back from the stored "0" values.
        SettingActivity again = settings(profiles);
        assertFalse(again.binding.switchSound.isChecked());
        assertFalse(again.binding.switchPush.isChecked());
        // Turning them back on needs no confirmation, so both stored values read "1" straight
        // after the clicks.
        again.binding.switchSound.performClick();
        again.binding.switchPush.performClick();
        assertEquals("1", SpUtils.getString2("key_open_sound"));
        assertEquals("1", SpUtils.getString2("key_open_mission_record"));
    }

    @Test
    public void loggingOutClearsTheSessionAndLoginShows() {
        ProfilesActivity profiles = profiles(0);
        SettingActivity settings = settings(profiles);
        // The logout row asks first; the session ends only after "OK" in that dialog.
        settings.binding.tvValue3.performClick();
        ProfileTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertFalse(app.data.UserSession.isLoggedIn());
        assertTrue(settings.isFinishing());
        // With no session, opening the profiles route ends at the login screen instead, and next
        // fails to find it otherwise.
        ARouter.getInstance().build("/user/profiles").navigation(profiles);
        next(LoginActivity.class);
    }

    @Test
    @Config(qualifiers = "+w1024dp-h768dp-land")
    public void aManualCheckSaysUpToDateOrPromptsTheUpdate() throws Exception {
        SettingActivity settings = settings(profiles(0));
        // The row's label carries the installed version, 1.0.0.
        assertEquals("Check for updates V1.0.0", text(settings.binding.llSecondRow));
        tap(settings.binding.llSecondRow);
        // With version 1 published the check reports no update, shown as a toast that may come
        // after the tap returns.
        await(() -> "You already have the latest version.".equals(lastToast()));
        // The server outlives this test, so version 1 is published again in finally even when an
        // assertion fails; otherwise later tests would be offered an update.
        publishVersion(2);
        try {
            settings.binding.llSecondRow.performClick();
            AppUpgradeActivity prompt = next(AppUpgradeActivity.class);
            assertEquals("1.0.0", prompt.getIntent().getStringExtra("params_version_display"));
        } finally {
            publishVersion(1);
        }
    }

    @Test
    @Config(qualifiers = "+w1024dp-h768dp-land")
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        SettingActivity settings = settings(profiles(0));
        tap(settings.binding.llFirstRow);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("Version 1.0.0", about.binding.appVersionView.getText().toString());
        // Each next takes the next matching intent in start order, so every agreement's page is
        // checked right after its own click.
        about.binding.userProtocolView.performClick();
        assertEquals(H5Urls.userAgreementUrl, next(ProtocolWebViewActivity.class).getIntent().getStringExtra("target_url"));
        about.binding.userPrivacyView.performClick();
        assertEquals(H5Urls.privacyUrl, next(ProtocolWebViewActivity.class).getIntent().getStringExtra("target_url"));
        about.binding.childPrivacyView.performClick();
        assertEquals(H5Urls.childPrivacyUrl, next(ProtocolWebViewActivity.class).getIntent().getStringExtra("target_url"));
    }

    /** Stub-only: publishes an app version, as a release would. */
    private static void publishVersion(int versionCode) throws Exception {
        // Posts the version code to the server's appVersion endpoint; any reply but 200 fails the
        // test, so a version that didn't publish is never mistaken for the app's behavior.
        HttpURLConnection publish = (HttpURLConnection) new URL(server.baseUrl()
                + "stub/appVersion?versionCode=" + versionCode).openConnection();
        publish.setRequestMethod("POST");
        assertEquals(200, publish.getResponseCode());
    }
}
