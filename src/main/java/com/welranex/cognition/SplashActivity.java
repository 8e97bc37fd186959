package com.welranex.cognition;

import android.app.Activity;
import android.os.Bundle;

import app.data.UserSession;
import app.router.RouterNavigator;

/**
 * The launcher: opens the home screen, handing on a "router" link it was started with, and the
 * login screen on top of it when there is no session.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterNavigator.navigateWithExtra("/main/main_activity", this, "router", getIntent().getStringExtra("router"));
        if (!UserSession.isLoggedIn()) {
            RouterNavigator.navigate("/user/login/password_login", this);
        }
        finish();
    }
}
