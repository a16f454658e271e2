/*
 * Keeps one Retrofit client at a time, pointed at one of three hosts, and hands out cached service
 * proxies for it through a lazily created singleton. getService compares the requested base with
 * the current one; when it changes, setBase drops the cached client and every proxy, and
 * buildRetrofit rebuilds against the new host. The URL helpers map the same base codes to host
 * strings without touching the cache.
 */
package com.brivetor.lib_common.data.api;

import com.brivetor.lib_common.data.http.LogInterceptor;
import com.brivetor.utils.LogUtils2;
import com.brivetor.process.constant.CommonHost;

import interceptor.CommonInterceptor;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManagement {



    /**
     * Marker with no members and source retention; it documents that an int must be one of the
     * BASE_ codes but enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HOST_BASE {

    }

    /**
     * These values serve only as switch keys in baseHost and in comparisons with currentBase, so
     * they must stay distinct.
     */
    public static final int BASE_ROP = 15;
    public static final int BASE_UBP = 8;
    public static final int BASE_FILE = 12;

    private final MediaType imageType = MediaType.parse("image/*");
    private static final String TAG = "RetrofitManagement";

    /**
     * Starts at 0, which matches no BASE_ code, so the first getService call always goes through
     * setBase; for example, getService(x, 15) sees that 15 != 0 and switches.
     */
    private static int currentBase;
    /**
     * Cleared on every base switch, so proxies built for an earlier host are never returned.
     */
    private final Map<Class, Object> services = new ConcurrentHashMap<>();

    private Retrofit retrofit;

    private RequestBody intBody(int i) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(i));
    }

    private RequestBody longBody(long i) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(i));
    }

    private RequestBody imageBody(File f) {
        return RequestBody.create(MediaType.parse("image/*"), f);
    }

    private RequestBody stringBody(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /**
     * Any other value, including the initial 0, throws IllegalArgumentException.
     */
    private String baseHost(@HOST_BASE int base) {
        switch (base) {
            case BASE_ROP: {
                return CommonHost.HOST_ROP;
            }
            case BASE_UBP: {
                return CommonHost.HOST_UBP;
            }
            case BASE_FILE: {
                return CommonHost.HOST_FILE;
            }
            default: {
                throw new IllegalArgumentException("base必须为HOST_FILE,或者HOSE_ROP,或者HOST_UBP");
            }
        }
    }

    public static RetrofitManagement getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the client once per base and reuses it until setBase clears it. Read and connect
     * timeouts are 60 s each, and logging is added only when LogUtils2.enabled is set.
     */
    private Retrofit buildRetrofit() {
        if (retrofit == null) {
            CommonInterceptor interceptor = new CommonInterceptor();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .addInterceptor(interceptor);

            if (LogUtils2.enabled) {
                builder.addInterceptor(new LogInterceptor());
            }
            OkHttpClient client = builder.build();
            // The host is read from the static field rather than passed in, so setBase must run
            // before the client is built.
            String baseUrl = baseHost(currentBase);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return retrofit;
    }

    public void setDebugMode(boolean isDebug) {
    }

    /**
     * Clearing both the proxy cache and the client forces the next buildRetrofit to use the new
     * host; clearing only one would let old-host proxies or the old client survive.
     */
    private void setBase(@HOST_BASE int base) {
        services.clear();
        retrofit = null;
        this.currentBase = base;
    }

    /**
     * Synchronized so that a base switch and the cache fill cannot interleave. Alternating calls,
     * such as base 15, then 8, then 15, rebuild the client each time.
     */
    synchronized <T> T getService(Class<T> clz, @HOST_BASE int base) {
        //判断是否修改了base
        if (base != currentBase) {
            setBase(base);
            final T service = buildRetrofit().create(clz);
            services.put(clz, service);
        }

        T service;
        if (services.containsKey(clz)) {
            service = (T) services.get(clz);
            if (service == null) {
                service = buildRetrofit().create(clz);
                services.put(clz, service);
            }
        } else {
            service = buildRetrofit().create(clz);
            services.put(clz, service);
        }
        return service;
    }


    /**
     * @param path 基于/HD的路径
     */
    public String buildHdUrl(@HOST_BASE int base, String path) {
        // Concatenates with no separator between the host and HD, so path "a/b" yields host +
        // "HD/a/b", and a leading slash in path gives a double slash; the method neither reads nor
        // changes currentBase.
        return baseHost(base) + "HD" + "/" + path;
    }

    public String buildTbUrl(@HOST_BASE int base, String path) {
        return baseHost(base) + "TB" + "/" + path;
    }

    /**
     * 从文件服务器获取地址
     *
     * @param path base文件服务器后的路径
     */
    public String buildFileUrl(String path) {
        return buildHdUrl(BASE_FILE, path);
    }

    /**
     * The holder class loads on the first getInstance call, and the JVM initializes it exactly
     * once, even under concurrent access.
     */
    private static class SingletonHolder {
        private static final RetrofitManagement INSTANCE = new RetrofitManagement();
    }

}
