/*
 * On a start event for MainActivity, asks AppUpgradeManager to check for an upgrade with false,
 * then always passes the request on.
 */
package app.interceptor.impl;

import android.app.Activity;

import app.init.AppUpgradeManager;
import app.interceptor.Interceptor2;
import app.interceptor.InterceptorRequest;

import com.welranex.cognition.business_main.home.MainActivity;

import java.util.ArrayList;

public class HomeTrackingInterceptor implements Interceptor2 {

    public static ArrayList<String> names = new ArrayList<>();

    @Override
    public boolean intercept(Chain chain) throws IndexOutOfBoundsException {
        InterceptorRequest request = chain.request();
        switch (request.getEvent()) {
            case onActivityStarted:
                trackMainActivity(request.getActivity());
                break;
            default:
                break;
        }
        // Proceeds for every event, so if this is the last interceptor the chain throws
        // IndexOutOfBoundsException, which ActivityTracker.dispatch catches.
        return chain.proceed(request);
    }

    public final void trackMainActivity(Activity activity) {
        if (activity instanceof MainActivity) {
            AppUpgradeManager.getInstance().checkUpgrade(false);
        }
    }
}
