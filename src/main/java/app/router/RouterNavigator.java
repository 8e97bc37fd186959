/*
 * Starts ARouter navigation to a route path from a context, with no extras, with a Bundle, or with
 * one string extra.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterNavigator {
    //路由跳转
    public static void navigate(String routerName, Context context) {
        navigateWithBundle(routerName, context, null);
    }

    public static void navigateWithBundle(String routerName, Context context, Bundle bundle) {
        ARouter.getInstance().build(routerName).with(bundle).navigation(context);
    }

    public static void navigateWithExtra(String routerName, Context context, String extraKey, String extraValue) {
        // Adds a single string extra under extraKey; use navigateWithBundle to pass more than one
        // value.
        ARouter.getInstance().build(routerName).withString(extraKey, extraValue).navigation(context);
    }
}
