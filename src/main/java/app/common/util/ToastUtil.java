package app.common.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import d.c.a.a.i0;

public class ToastUtil {

    /**
     * A failed string lookup gives null, which showToastWithGravity then ignores.
     */
    public static void showResToast(int resId) {
        showToastWithGravity(StringUtils.getStringResource(i0.a(), resId), Gravity.CENTER);
    }

    public static void showToast(String message) {
        showToastWithGravity(message, Gravity.CENTER);
    }

    public static void showToastWithGravity(String content, int gravity) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ToastUtils.o()
                .s(gravity, 0, 0)
                .q(Color.parseColor("#DE000000"))
                .t(Color.parseColor("#E6EEEEEE"))
                .r(false)
                .v(content);
    }
}
