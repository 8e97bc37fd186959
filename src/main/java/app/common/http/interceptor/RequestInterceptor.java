package app.common.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import app.data.SpUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the push registration id with each request once the push service has given one.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String registrationId = SpUtils.getRegistrationId();
        if (!TextUtils.isEmpty(registrationId)) {
            request = request.newBuilder().header("registrationId", registrationId).build();
        }
        return chain.proceed(request);
    }
}
