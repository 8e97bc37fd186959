package com.welranex.cognition;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.data.UserSession;
import app.router.RouterNavigator;

/**
 * The launcher: opens the home screen, handing on a "router" link it was started with, and once
 * that is open, the login screen on top of it when there is no session.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/main/main_activity")
                .withString("router", getIntent().getStringExtra("router"))
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (!UserSession.isLoggedIn()) {
                            RouterNavigator.navigate("/user/login/password_login", SplashActivity.this);
                        }
                        finish();
                    }
                });
    }
}
