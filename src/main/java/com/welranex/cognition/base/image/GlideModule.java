/*
 * Application-wide Glide setup, found through the GlideModule annotation. applyOptions sizes an
 * LRU memory cache and an internal disk cache, and registerComponents sends every
 * GlideUrl-to-InputStream load through its own OkHttp client. Manifest parsing is off, so modules
 * declared in the manifest are not loaded.
 */
package com.welranex.cognition.base.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    /**
     * 关闭清单解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
//        设置LRU算法大小
        builder.setMemoryCache(new LruResourceCache(
                new MemorySizeCalculator.Builder(context).build().getMemoryCacheSize()));
        // The disk cache is capped at 100 MiB (104,857,600 bytes) in a glide-image-cache folder of
        // the internal cache dir. The memory cache above is sized from the device's heap limit.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide-image-cache", 1024 * 1024 * 100));
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Connect and read each time out only after ten minutes, and OkHttp may retry a connection
        // that fails.
        OkHttpClient build = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(build);
        // replace drops the default loaders for this model-to-data pair, so this client serves all
        // such loads instead of being one option among several.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
    }
}
