/*
 * Android helpers that raise this app's task to the foreground, convert dp to pixels from the
 * screen density, and open an address in an external viewer. The methods that start activities
 * swallow every exception, and the dp helpers return 0 when no Context is available.
 */
package app.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.manager.AppInitializer;

import java.util.List;

public class AppUtils {

    /**
     * 激活App到前台
     */
    public static void bringAppToFront() {
        // Looks at up to 20 running tasks. Each task whose top activity is in this package gets
        // that activity started again, and the loop does not stop at the first match. Any
        // exception, such as a class name Class.forName cannot load, silently ends the loop.
        try {
            Context context = AppInitializer.getApplication();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskslist = am.getRunningTasks(20);
            for (int i = 0; i < taskslist.size(); i++) {
                // 找到当前应用所在的任务
                if (com.blankj.utilcode.util.AppUtils.getAppPackageName().equals(taskslist.get(i).topActivity.getPackageName())) {
                    String activityName = taskslist.get(i).topActivity.getClassName();
                    Intent i2 = new Intent();
                    i2.setAction(Intent.ACTION_MAIN);
                    i2.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName componentName = new ComponentName(context, Class.forName(activityName));
                    i2.setComponent(componentName);
                    // NEW_TASK is required because the application context is not an Activity.
                    // REORDER_TO_FRONT brings the existing instance forward rather than stacking a
                    // new one.
                    i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(i2);
                }
            }
        } catch (Exception e) {

        }
    }

    public static int dp2px(float dp) {
        if (AppInitializer.getApplication() == null) return 0;
        float scale = AppInitializer.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        int px = (int) (dp * scale + 0.5F);
        return px;
    }


    public static int dp2pxInt(int dp) {
        if (AppInitializer.getApplication() == null) return 0;
        float scale = AppInitializer.getApplication().getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5F);
        return px;
    }

    public static int dp2pxInContext(Context context, float dp) {
        if (context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5F);
        return px;
    }


    public static int dp2pxIntInContext(Context context, int dp) {
        if (context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5F);
        return px;

    }

    // 使用系统浏览器打开对应的url
    public static void openUrl(Context context, String url) {
        // A null context or empty url returns without action. Failures such as no app able to
        // handle the address are swallowed.
        if (context == null || TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }


}
