/*
 * Checks how pushed messages reach the app. push hands over a message whose JSON extra carries a
 * title, a content text and a route link, and banner waits for the home screen's notification view
 * and checks it is visible. Each test then taps the banner's left button or opens a notification,
 * and checks which activity or intent follows. The links carry their parameters in the query: a
 * tab number, a child id that leads through a confirm dialog to a switch of the current child, or
 * an encoded web address that opens as a view intent.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welranex.cognition.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.medal.wall.MedalWallActivity;
import com.welranex.cognition.business_main.notification.NotificationMsgListActivity;
import com.welranex.cognition.common.notification.NotifyView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.client.core.common.http.api.login.LoginPresenter;
import app.util.ProfileCache;
import app.util.UserSession;
import cn.jpush.android.api.JPushInterface;

/** Jobs 43, 44, 56: a push shows a banner over the screen; its link opens there, for this child or after a switch. */
public class PushTest extends ScreenTest {

    @Test
    public void aPushShowsTheBannerAndItsButtonOpensTheTarget() {
        MainActivity home = homeOf(20001);
        push("New medal", "You won a medal!", "route://efUpPush/medal/wall");
        NotifyView banner = banner(home);
        assertEquals("New medal", banner.binding.tvTitle.getText().toString());
        assertEquals("You won a medal!", banner.binding.tvContent.getText().toString());
        // The banner hides itself on the tap (GONE, not just invisible), and only then does the
        // medal wall start.
        banner.binding.tvLeftBtn.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        next(MedalWallActivity.class);
    }

    @Test
    public void aTappedNotificationOpensItsTarget() {
        homeOf(20001);
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "Messages", "You have news",
                "{\"router\":\"route://efUpPush/message/list?tab=1\"}");
        Intent messages = nextStarted();
        assertEquals(NotificationMsgListActivity.class.getName(), messages.getComponent().getClassName());
        // The default 0 differs from the expected 1, so an intent without the tab extra from the
        // link's query fails here.
        assertEquals(1, messages.getIntExtra("tab", 0));
    }

    @Test
    public void aLinkForTheOtherChildSwitchesToThatChildAndGoesHome() {
        MainActivity home = homeOf(20001);
        // What the home screen caches once the parent has logged in (E6).
        ProfileCache.saveChildList(call(new LoginPresenter()::loadChildProfiles));
        push("Max won a medal", "Have a look", "route://efUpPush/medal/wall?childId=20002");
        banner(home).binding.tvLeftBtn.performClick();
        ShadowLooper.idleMainLooper();
        // The switch waits for the parent to confirm in a dialog; click returns whether a view
        // showing that text was found.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        assertEquals(20002L, UserSession.getCurrentChild().getUserId());
        // Home is started again for the new child first, and the link's target only after about
        // 200 ms of the main looper's clock.
        next(MainActivity.class);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        next(MedalWallActivity.class);
    }

    @Test
    public void anExternalLinkOpensTheBrowser() {
        MainActivity home = homeOf(20001);
        push("Read more", "A page for parents", "route://efUpPush/system/link?type=2&url=https%3A%2F%2Fexample.org%2Fguide");
        banner(home).binding.tvLeftBtn.performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The url parameter reaches the browser decoded: the percent escapes in the link are
        // undone.
        assertEquals(Uri.parse("https://example.org/guide"), browser.getData());
    }

    /** The push service hands the app a message whose extra carries the link. */
    static void push(String title, String content, String router) {
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), title, content,
                "{\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"router\":\"" + router + "\"}");
    }

    static NotifyView banner(MainActivity screen) {
        // Waits until the view with this id is a NotifyView, since the banner may not be in place
        // yet.
        await(() -> screen.findViewById(R.id.notify_view_mission) instanceof NotifyView);
        NotifyView banner = screen.findViewById(R.id.notify_view_mission);
        assertEquals(View.VISIBLE, banner.getVisibility());
        return banner;
    }
}
