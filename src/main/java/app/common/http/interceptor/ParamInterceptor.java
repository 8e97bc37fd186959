package app.common.http.interceptor;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import app.manager.AppConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters of every request as headers: the platform, the app version and the
 * device id once it is known.
 */
public class ParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("platform", "android")
                .header("appVersion", AppUtils.getAppVersionName());
        if (AppConfig.deviceId != null) {
            builder.header("deviceId", AppConfig.deviceId);
        }
        return chain.proceed(builder.build());
    }
}
