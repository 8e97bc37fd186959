/*
 * Tracks open activities in a static Stack, with the oldest at the bottom and the newest on top,
 * and finishes them in groups: down to a given class, down to the root, all but one class, or all,
 * optionally then killing the process. finishAboveClass, finishAllExceptRoot and currentActivity
 * swallow exceptions, so running past the bottom of the stack just ends them quietly.
 */
package app.manager;

import android.app.Activity;
import android.text.TextUtils;

import app.router.RouterNavigator;

import java.util.Stack;

/**
 * Activity管理
 */
public class ActivityStack {

    public static ActivityStack instance;
    public static Stack<Activity> activities;

    /**
     * The Stack is static and created only once, so every instance shares it.
     */
    public ActivityStack() {
        if (activities == null) {
            activities = new Stack<>();
        }
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;

    }

    public void push(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.add(activity);
    }

    /**
     * 结束栈顶直到指定类的Activity为止
     */
    public void finishAboveClass(Class<?> cls) {
        if (activities == null) {
            return;
        }
        try {
            // Pops and finishes from the top until the top's class equals cls, and the match
            // stays: with [A, B, C], finishing above A closes C, then B. If nothing matches,
            // lastElement eventually throws on the emptied stack, which ends the loop silently.
            Activity activity = activities.lastElement();
            while (!activity.getClass().equals(cls)) {
                activity = activities.pop();
                activity.finish();
                activity = activities.lastElement();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 结束除栈底外的所有Activity
     */
    public void finishAllExceptRoot() {
        if (activities == null) {
            return;
        }
        try {
            Activity rootActivity = activities.firstElement();
            Activity activity = activities.lastElement();
            // Compares by reference: with [A, B, C] it finishes C, then B, and leaves A; on an
            // empty stack firstElement throws and nothing happens.
            while (rootActivity != activity) {
                activity = activities.pop();
                activity.finish();
                activity = activities.lastElement();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activities == null) {
            return null;
        }
        try {
            Activity tempActivity = activities.lastElement();
            // A finishing top is dropped and the next one is returned; only one entry is checked,
            // so a second finishing activity below it can still be returned.
            if (tempActivity.isFinishing()) {
                activities.remove(tempActivity);
            }
            tempActivity = activities.lastElement();
            return tempActivity;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        this.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Removes the activity from the stack without finishing it.
     */
    public void remove(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activities != null) {
            activities.remove(activity);
        }
        activity.finish();
        // 栈已空时回到主页
        if (activities != null && activities.isEmpty()) {
            // Skipped when the finished activity is itself MainActivity, matched by simple class
            // name, so closing the main screen does not reopen it.
            if (!TextUtils.equals("MainActivity", activity.getClass().getSimpleName())) {
                RouterNavigator.navigate("/main/main_activity", AppInitializer.getApplication());
            }
        }
    }

    /**
     * 结束第一个指定类的Activity
     */
    public void finishFirstOfClass(Class<?> cls) {
        if (activities == null) {
            return;
        }
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                // The break right after removal stops the for-each before its iterator advances
                // past the change.
                activities.remove(activity);
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        if (activities == null) {
            return;
        }
        // Finishes each activity first and clears afterward, because removing inside the for-each
        // would raise ConcurrentModificationException.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 结束除指定类外的所有Activity
     */
    public void finishAllExceptClass(Class<?> cls) {
        if (activities == null) {
            return;
        }
        Activity remainActivity = null;
        for (Activity activity : activities) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            } else {
                remainActivity = activity;
            }
        }
        activities.clear();
        // When several activities share cls, only the last one iterated is put back.
        if (remainActivity != null) {
            activities.add(remainActivity);
        }
    }
}
