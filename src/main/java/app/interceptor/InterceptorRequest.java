/*
 * Mutable holder of an activity and a lifecycle event passed along the interceptor chain; the enum
 * names the seven lifecycle callbacks, though ActivityTracker dispatches only started and stopped.
 */
package app.interceptor;

import android.app.Activity;

public class InterceptorRequest {

    public enum Event {
        onActivityCreated,
        onActivityStarted,
        onActivityResumed,
        onActivityPaused,
        onActivityStopped,
        onActivitySaveInstanceState,
        onActivityDestroyed
    }

    public Activity activity;
    public Event event;

    public Activity getActivity() {
        return activity;
    }

    public Event getEvent() {
        return event;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}
