package app.common.http.interceptor;

import com.welranex.cognition.base.http.bean.TokenBean;

import java.io.IOException;

import app.util.UserSession;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the session's token on each request as "Authorization: <tokenType> <value>". A request
 * marked with the header "authType: basic" is made before any login: the marker is removed and
 * no session token is sent.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if ("basic".equals(request.header("authType"))) {
            builder.removeHeader("authType");
        } else {
            TokenBean token = UserSession.getToken();
            if (token != null && token.getValue() != null) {
                builder.header("Authorization", token.makeAuthToken());
            }
        }
        return chain.proceed(builder.build());
    }
}
