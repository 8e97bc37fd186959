package app.auth;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.router.RouterNavigator;
import app.util.UserSession;

/**
 * 登录拦截器
 *
 */
@Interceptor(name = "登录拦截器", priority = 8)
public class LoginInterceptor implements IInterceptor {
    public Context appContext;

    @Override
    public void init(Context context) {
        this.appContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Only routes whose extra flag is 4369 are checked; every other route continues untouched.
        int loginRequired = postcard.getExtra();
        // 路由额外标记为 4369 时需要校验登录状态
        if (loginRequired == 4369) {
            // Logged in but with no current user sends the user to the switch page. The path test
            // keeps that page from redirecting to itself. In both redirect branches the callback
            // is interrupted, so the original route does not proceed.
            if (app.data.UserSession.isLoggedIn() && UserSession.getCurrentUserId() == null && !TextUtils.equals("/user/switch", postcard.getPath())) {
                //执行无痛登陆
                RouterNavigator.navigate("/user/switch", appContext);
                callback.onInterrupt(new RuntimeException("Redirected to user switch"));
            } else if (!app.data.UserSession.isLoggedIn()) {
                //进入登录页面
                RouterNavigator.navigate("/user/login/password_login", appContext);
                callback.onInterrupt(new RuntimeException("Login required"));
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
