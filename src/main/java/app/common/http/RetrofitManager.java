package app.common.http;

import com.google.gson.Gson;

import app.common.http.ssl.SslConfig;
import app.common.http.interceptor.ParamInterceptor;
import app.common.http.interceptor.RequestInterceptor;
import app.common.http.interceptor.TokenInterceptor;
import app.manager.AppInitializer;

import h.a0;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import m.u;
import m.z.a.h_2;

public class RetrofitManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile RetrofitManager instance;

    public a0 okHttpClient;

    public b.f.a<String, u> serviceCache; // 按 baseUrl 缓存 Retrofit 实例

    /**
     * getInstance() and setup() must have run first, since instance and serviceCache are read
     * directly. Entries are keyed by the exact baseUrl string, so a trailing-slash difference
     * creates a second entry. Every entry keeps the okHttpClient present when it was built.
     */
    public static u getRetrofit(String baseUrl) {
        if (instance.serviceCache.containsKey(baseUrl)) {
            return instance.serviceCache.get(baseUrl);
        }

        Gson gson = AppInitializer.getGson();

        a0 serviceOkHttpClient = instance.getOkHttpClient();

        u retrofit = new u.b_2().a(h_2.d())
                .b(m.a0.a.a.f(gson))
                .g(serviceOkHttpClient)
                .c(baseUrl)
                .e();

        instance.serviceCache.put(baseUrl, retrofit);

        return retrofit;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public final a0 getOkHttpClient() {
        return okHttpClient;
    }

    // 设置 okHttpClient 和 serviceCache
    public void setup() {
        buildOkHttpClient();
        serviceCache = new b.f.a<>();
    }

    // 构建 okHttpClient
    public final void buildOkHttpClient() {

        a0.a builder = new a0.a()
                .c(30, TimeUnit.SECONDS)//连接超时时长
                .I(30, TimeUnit.SECONDS)//读超时
                .L(30, TimeUnit.SECONDS)//写超时
                .J(true);

        // The same trust manager builds the socket factory and is passed along with it, so both
        // agree on which certificates are accepted.
        X509TrustManager x509TrustManager = SslConfig.createTrustManager();
        builder.K(SslConfig.createSslSocketFactory(x509TrustManager), x509TrustManager)
                .H(SslConfig.getHostnameVerifier());

        // 添加 interceptor
        builder.a(new TokenInterceptor());
        // Registration order is TokenInterceptor, ParamInterceptor, then RequestInterceptor;
        // reordering changes the order in which they handle each request.
        builder.a(new ParamInterceptor());
        builder.a(new RequestInterceptor());

        okHttpClient = builder.b();
    }

}
