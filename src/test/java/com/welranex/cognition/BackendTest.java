/*
 * Runs two server paths against the stub server. The first waits for the common constants loaded
 * at start. It then drops the memory copy, points the server setting at port 1 on this machine and
 * reruns onCreate, expecting the same values without the server. The second logs in with an SMS
 * code and checks that the token is kept in the session and the cache. It then sends a bad token
 * and expects a failed call and a TokenExpiredEvent.
 */
package com.welranex.cognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo;
import com.welranex.cognition.common.http.bean.login.LoginResultBean;
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.client.core.common.http.api.login.LoginPresenter;
import app.common.event.TokenExpiredEvent;
import app.data.CacheUtils;
import app.network.callback.ResponseListener;
import app.util.ProfileCache;
import app.util.UserSession;

public class BackendTest extends AppTest {

    private static final String PHONE = "13800000000";

    /** Records what a call answered. */
    static class Answer<T> implements ResponseListener<T> {
        /**
         * Results may arrive on other threads, so they are held in atomic references that the test
         * thread polls through done().
         */
        final AtomicReference<ResponseData<T>> success = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();

        @Override
        public void onSuccess(ResponseData<T> responseData) {
            success.set(responseData);
        }

        @Override
        public void onFailure(Throwable error, ResponseData<T> resp) {
            failure.set(error);
        }

        boolean done() {
            return success.get() != null || failure.get() != null;
        }
    }

    public static class ExpiredListener {
        TokenExpiredEvent event;

        @Subscribe
        public void onEvent(TokenExpiredEvent event) {
            this.event = event;
        }
    }

    @Test
    public void constantsAreLoadedAtStartAndTheDiskCopyServesWhenTheServerIsDown() {
        await(() -> ProfileCache.loadCommonConstants() != null);
        CommonConstantsBo constants = ProfileCache.loadCommonConstants();
        assertEquals("Mon", constants.getTask().getWeeklist().get(0).getConfValue());

        // With the memory entry gone, the next wait can pass only if the constants are found again
        // without the server.
        CacheMemoryUtils.getInstance().remove("common_constants");
        System.setProperty(CognitionApplication.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            RuntimeEnvironment.getApplication().onCreate();
            await(() -> ProfileCache.loadCommonConstants() != null);
        } finally {
            // The setting is restored in finally, so later tests in this class reach the stub even
            // if the wait times out.
            System.setProperty(CognitionApplication.SERVER_URL_PROPERTY, server.baseUrl());
        }
        assertEquals("Mon", ProfileCache.loadCommonConstants().getTask().getWeeklist().get(0).getConfValue());
    }

    @Test
    public void smsLoginStoresTheSessionAndAnExpiredTokenIsAnnounced() {
        LoginPresenter presenter = new LoginPresenter();
        Answer<CheckIsNewUserBo> sent = new Answer<>();
        presenter.checkNewUserWithCountry(PHONE, "86", sent);
        await(sent::done);
        assertNull(sent.failure.get());

        Answer<LoginResultBean> login = new Answer<>();
        // The login uses the code the stub reports for this phone after the previous request.
        presenter.loginWithSmsCode(PHONE, server.lastSmsCode(PHONE), "86", login);
        await(login::done);
        UserSession.saveLoginResult(login.success.get().getResult());
        assertNotNull(UserSession.getToken().getValue());
        assertTrue(CacheUtils.get("KEY_TOKEN").contains(UserSession.getToken().getValue()));

        ExpiredListener expired = new ExpiredListener();
        EventBus.getDefault().register(expired);
        try {
            // The server does not accept this value, so the profile call fails and the expired
            // token is announced.
            UserSession.getToken().setValue("not-a-token");
            Answer<ProfilesListBo> profiles = new Answer<>();
            presenter.loadChildProfiles(profiles);
            await(profiles::done);
            assertNotNull(profiles.failure.get());
            assertNotNull(expired.event);
        } finally {
            // Unregistered in finally so the listener does not stay on the shared default bus for
            // later tests.
            EventBus.getDefault().unregister(expired);
        }
    }
}
