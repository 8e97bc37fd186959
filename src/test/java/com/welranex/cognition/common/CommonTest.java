/*
 * Robolectric tests for shared screens and helpers, each driving a real route, presenter or
 * manager against the test server, waiting with await, then checking views, toasts, dialogs,
 * posted events or the WebView shadow's state. Events is a bus subscriber that keeps only the most
 * recent CountryHolder or ValueHolder. Tests register it just around the action that posts, and
 * unregister it in a finally block so it never outlives its test. A test that stops the server
 * restarts it in a finally block, so later tests still find it up.
 */
package com.welranex.cognition.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welranex.cognition.AppTest;
import com.welranex.cognition.common.appupgrade.AppUpgradeActivity;
import com.welranex.cognition.common.audio.AudioPlayContainerView;
import com.welranex.cognition.common.country_code.CountryCodeListActivity;
import com.welranex.cognition.common.dialog.guide.DownloadParentGuideActivity;
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo;
import com.welranex.cognition.common.video.VideoPlayerActivity;
import com.welranex.cognition.common.webview.view.CommonWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.WebViewConfig;
import app.client.core.common.event.country.CountryHolder;
import app.client.core.common.event.message.ValueHolder;
import app.client.core.common.http.api.login.LoginPresenter;
import app.common.H5Urls;
import app.data.UserSession;
import app.download.guide.DownloadParentGuide;
import app.init.AppUpgradeManager;
import app.util.CheckVersionCache;
import app.network.callback.ResponseListener;
import app.web.bridge.JsBridgeRegistry;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.response.ResponseData;

public class CommonTest extends AppTest {

    /**
     * Keeps the latest event of either type in last, replacing any earlier one; last stays null if
     * nothing was posted, so the cast-and-read after an action fails on a missing event.
     */
    public static class Events {
        Object last;

        @Subscribe
        public void on(CountryHolder event) {
            last = event;
        }

        @Subscribe
        public void on(ValueHolder event) {
            last = event;
        }
    }

    @Test
    public void anAreaCodeIsPickedFromTheGroupedList() {
        // The current area code travels as a JSON string in the "data" extra; launchNext then
        // builds the activity this route started.
        ARouter.getInstance().build("/common/country_code/list").withString("data", "{\"area_code\":\"86\"}").navigation(RuntimeEnvironment.getApplication());
        CountryCodeListActivity activity = launchNext();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list fills from the server asynchronously, so it must have items before layout;
        // laying out an empty list would create no view holders.
        await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out inside a 1000 by 5000 box makes the RecyclerView bind its rows,
        // so findViewHolderForAdapterPosition(1) returns a holder instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // the first row is the first letter's header, the second its first country
        assertEquals(1001, list.getAdapter().getItemViewType(0));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Clicking a country row posts a CountryHolder; the finally block unregisters the
            // subscriber even if the click throws.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Expects 61 rather than the 86 passed in, so the code must come from the tapped row and
        // not from the route's extra.
        assertEquals("61", ((CountryHolder) events.last).getCountry().getArea_code());
        // Picking a country closes the list screen.
        await(activity::isFinishing);

        // With the server out of reach, the failure is said, not left as an empty list.
        server.stop();
        try {
            // No "data" extra this time, so there is no current area code.
            ARouter.getInstance().build("/common/country_code/list").navigation(RuntimeEnvironment.getApplication());
            launchNext();
            // Any non-empty toast counts as the failure being reported.
            assertFalse(lastToast().isEmpty());
        } finally {
            startServer();
        }
    }

    @Test
    public void anUnknownPhoneLeadsToTheParentAppGuide() {
        // onFailure does nothing, so a failed request leaves answer null and the await below never
        // sees a result.
        AtomicReference<CheckIsNewUserBo> answer = new AtomicReference<>();
        new LoginPresenter().checkIsNewUser("13912345678", "86", new ResponseListener<CheckIsNewUserBo>() {
            @Override
            public void onSuccess(ResponseData<CheckIsNewUserBo> responseData) {
                answer.set(responseData.getResult());
            }

            @Override
            public void onFailure(Throwable error, ResponseData<CheckIsNewUserBo> resp) {
            }
        });
        await(() -> answer.get() != null);
        // The guide is built from the URL the server returned, not from a fixed address.
        new DownloadParentGuide.Builder().withContext(RuntimeEnvironment.getApplication())
                .withUrl(answer.get().getParentAppDownloadUrl()).build().navigate();
        DownloadParentGuideActivity guide = launchNext();
        // The target URL starting with the test server's base URL shows it came from the server's
        // answer.
        assertTrue(guide.getTargetUrl().startsWith(server.baseUrl()));
        ImageView qrCode = guide.findViewById(R.id.ivQrCode);
        // The QR code is drawn from the URL asynchronously, so the test waits for the drawable
        // rather than checking it at once.
        await(() -> qrCode.getDrawable() != null);
    }

    @Test
    public void aVideoAndAVoiceMemoPlay() {
        ARouter.getInstance().build("/common/video/video_player").withString("data", server.baseUrl() + "files/clip.mp4").navigation(RuntimeEnvironment.getApplication());
        VideoPlayerActivity video = launchNext();
        StandardGSYVideoPlayer player = video.findViewById(R.id.detail_player);
        // Opening the player route with a clip URL leaves the player preparing it.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());

        // The memo view is given the video activity as its context and plays a second file from
        // the same server.
        AudioPlayContainerView memo = new AudioPlayContainerView(video);
        memo.setAudioUrl(server.baseUrl() + "files/memo.wav");
        memo.togglePlay();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, memo.getCurrentState());
        // the memo took the shared player over from the video
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void anUpdatePromptIsOptionalOrForced() throws Exception {
        // The stubbed reply asks for an update ("Y"), which should make the prompt forced.
        post("stub/appVersion", "{\"versionCode\":99,\"appVersion\":\"9.9\",\"isNeedUpdate\":\"Y\",\"msgContent\":\"New\"}");
        AppUpgradeManager.getInstance().checkUpgrade(false);
        AppUpgradeActivity forced = launchNext();
        assertEquals(View.GONE, forced.findViewById(R.id.tvCancel).getVisibility());
        // onKeyDown returning true means the back key is consumed, and the activity staying open
        // shows back cannot dismiss a forced prompt.
        assertTrue(forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(forced.isFinishing());

        // The second reply says no update is needed ("N"), which should make the prompt optional.
        post("stub/appVersion", "{\"isNeedUpdate\":\"N\"}");
        // The stored check time is reset between the two checks, before the second checkUpgrade.
        CheckVersionCache.setCheckVersionTime("");
        AppUpgradeManager.getInstance().checkUpgrade(false);
        AppUpgradeActivity optional = launchNext();
        optional.findViewById(R.id.tvCancel).performClick();
        assertTrue(optional.isFinishing());
    }

    @Test
    public void aPageTalksToTheAppThroughTheBridge() throws InterruptedException {
        TokenBean token = new TokenBean();
        token.setValue("web-token");
        // The token set here is what the page's getToken call must get back below.
        UserSession.setToken(token);
        new WebViewConfig.Builder().setContext(RuntimeEnvironment.getApplication())
                .setUrlIfNotNull(H5Urls.privacyUrl).build().navigate();
        CommonWebViewActivity activity = launchNext();
        await(() -> activity.getWebFragment() != null && ((JsBridgeRegistry) activity.getWebFragment()).getWebView() != null);
        JsBridgeRegistry page = (JsBridgeRegistry) activity.getWebFragment();
        WebView web = page.getWebView();
        assertEquals(H5Urls.privacyUrl, shadowOf(web).getLastLoadedUrl());

        // The third argument is the callback id: the answer is a nativeCallback script tagged "7"
        // that carries the session token.
        page.callNative("getToken", null, "7");
        await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("nativeCallback(\"7\"") && script.contains("web-token"));

        // The page calls from its own bridge thread; its share icon shows and calls the page's share.
        Throwable[] thrown = new Throwable[1];
        // Exceptions thrown on another thread do not reach the test thread, so the worker stores
        // any Throwable in thrown for the assertion after join.
        Thread bridge = new Thread(() -> {
            try {
                page.callNative("isShowShareIcon", "true", null);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        // Running the main looper lets the work the bridge thread posted to the main thread take
        // effect before the share icon is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivShare).getVisibility());
        tap(activity.findViewById(R.id.ivShare));
        // Tapping the share icon answers the page by evaluating a script that starts with
        // nativeShare(.
        await(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("nativeShare("));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // dataFeedBack posts its raw JSON argument unchanged in a ValueHolder; idling the main
            // looper delivers anything the call posted there before the subscriber is removed.
            page.callNative("dataFeedBack", "{\"score\":3}", null);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("{\"score\":3}", ((ValueHolder) events.last).value);

        // A video the page shows full screen turns the screen sideways, and back when it closes.
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Called with callback id "8", shareReport is expected to send no answer back, so no
        // evaluated script may mention "8".
        page.callNative("shareReport", "{}", "8");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("\"8\""));
    }

    @Test
    public void aDialogShowsWhileTheNetworkIsDown() {
        // Pending main-thread work is flushed first so it cannot interfere with the broadcasts
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // A live screen is pushed onto the app's activity stack before the connectivity broadcast.
        app.manager.ActivityStack.getInstance().push(screen);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports Wi-Fi as disconnected; the broadcast tells the app that the network
        // changed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling for two seconds lets delayed posts run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The network comes back as connected, and the same broadcast should dismiss the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
