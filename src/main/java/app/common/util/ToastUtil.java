/*
 * Shows short toasts through utilcode's ToastUtils with fixed background and text colors, centered
 * unless a gravity is given.
 */
package app.common.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    public static void showResToast(int resId) {
        showToastWithGravity(StringUtils.getStringResource(Utils.getApp(), resId), Gravity.CENTER);
    }

    public static void showToast(String message) {
        showToastWithGravity(message, Gravity.CENTER);
    }

    public static void showToastWithGravity(String content, int gravity) {
        // Null or empty content shows nothing, so a resource id that fails to load in showResToast
        // produces no toast.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ToastUtils.make()
                .setGravity(gravity, 0, 0)
                .setBgColor(Color.parseColor("#DE000000"))
                .setTextColor(Color.parseColor("#E6EEEEEE"))
                .setDurationIsLong(false)
                .show(content);
    }
}
