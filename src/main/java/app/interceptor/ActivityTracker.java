/*
 * Counts started activities and runs each start and stop event through a chain of interceptors.
 * One shared instance is registered as lifecycle callbacks on the Application, and setInterceptors
 * replaces its list. dispatch wraps the activity and event in an InterceptorRequest and starts a
 * ChainImpl at index 0. If the chain runs past the last interceptor, the resulting
 * IndexOutOfBoundsException is caught and printed here.
 */
package app.interceptor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented on start and decremented on stop, so it holds the number of started but not yet
     * stopped activities; for example, two starts and one stop leave 1.
     */
    public static volatile int activeCount;
    public List<Interceptor2> interceptors = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public void register(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void setInterceptors(List<Interceptor2> interceptors) {
        // Copies into the existing list rather than keeping the caller's list.
        this.interceptors.clear();
        this.interceptors.addAll(interceptors);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
        dispatch(activity, InterceptorRequest.Event.onActivityStarted);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;
        dispatch(activity, InterceptorRequest.Event.onActivityStopped);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final void dispatch(Activity activity, InterceptorRequest.Event event) {
        InterceptorRequest request = new InterceptorRequest();
        request.setActivity(activity);
        request.setEvent(event);

        Interceptor2.Chain chain = new ChainImpl(interceptors, 0, request);
        try {
            // start first interceptor
            chain.proceed(request);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
