/*
 * Builds one shared OkHttpClient and hands out Retrofit instances that all use it, one per base
 * address. getInstance creates the lazily made singleton, and setup must then build the client and
 * the cache before getRetrofit is called, since getRetrofit reads both through the static
 * instance. Each Retrofit converts bodies with the app-wide Gson and returns RxJava 3 types whose
 * calls run on the subscribing thread.
 */
package app.common.http;

import com.google.gson.Gson;

import app.common.http.ssl.SslConfig;
import app.common.http.interceptor.ParamInterceptor;
import app.common.http.interceptor.RequestInterceptor;
import app.common.http.interceptor.TokenInterceptor;
import app.manager.AppInitializer;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.collection.ArrayMap;

public class RetrofitManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile RetrofitManager instance;

    public OkHttpClient okHttpClient;

    public ArrayMap<String, Retrofit> serviceCache; // 按 baseUrl 缓存 Retrofit 实例

    /**
     * Returns the cached Retrofit when this exact baseUrl string was seen before; otherwise builds
     * one on the current client and stores it.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        if (instance.serviceCache.containsKey(baseUrl)) {
            return instance.serviceCache.get(baseUrl);
        }

        Gson gson = AppInitializer.getGson();

        OkHttpClient serviceOkHttpClient = instance.getOkHttpClient();

        Retrofit retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(serviceOkHttpClient)
                .baseUrl(baseUrl)
                .build();

        instance.serviceCache.put(baseUrl, retrofit);

        return retrofit;
    }

    /**
     * The unlocked null test skips the lock once the object exists; the second test inside the
     * lock stops two threads that both saw null from creating two objects. It does not call setup.
     */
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

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    // 设置 okHttpClient 和 serviceCache
    public void setup() {
        // Calling setup again replaces the client and empties the cache, so later Retrofits use
        // the new client while ones already handed out keep the old one.
        buildOkHttpClient();
        serviceCache = new ArrayMap<>();
    }

    // 构建 okHttpClient
    public final void buildOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//连接超时时长
                .readTimeout(30, TimeUnit.SECONDS)//读超时
                .writeTimeout(30, TimeUnit.SECONDS)//写超时
                .retryOnConnectionFailure(true);

        X509TrustManager x509TrustManager = SslConfig.createTrustManager();
        builder.sslSocketFactory(SslConfig.createSslSocketFactory(x509TrustManager), x509TrustManager)
                .hostnameVerifier(SslConfig.getHostnameVerifier());

        // 添加 interceptor
        builder.addInterceptor(new TokenInterceptor());
        // OkHttp runs application interceptors in the order they are added, so each request passes
        // TokenInterceptor, then this one, then RequestInterceptor.
        builder.addInterceptor(new ParamInterceptor());
        builder.addInterceptor(new RequestInterceptor());

        okHttpClient = builder.build();
    }

}
