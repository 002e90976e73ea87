/*
 * Creates and keeps one OkHttpClient and Retrofit instance per process from a NetConfig, and
 * builds service proxies on request. init saves the context and config, buildOkHttpClient sets
 * timeouts, socket factories, the interceptor chain, cache and retry, and buildRetrofit then
 * applies the base URL. getRetrofit retries the build from the saved config while retrofit is
 * null, so a provider used before init yields no services.
 */
package com.zensatro.chinatv.iptv.net;

import android.content.Context;

import com.zensatro.chinatv.iptv.net.config.NetConfig;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.zensatro.chinatv.iptv.net.interceptor.AuthResponseInterceptor;
import com.zensatro.chinatv.iptv.net.interceptor.ChineseConvertInterceptor;
import com.zensatro.chinatv.iptv.net.interceptor.CommonHeaderInterceptor;
import com.zensatro.chinatv.iptv.net.interceptor.DomainChangeInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * 应用上下文
     */
    private Context context;

    /**
     * 完成配置的OkHttpClient客户端
     */
    private OkHttpClient okHttpClient;

    /**
     * retrofit对象
     */
    private Retrofit retrofit;

    /**
     * 基本url
     */
    private String baseUrl;


    /**
     * Volatile, which lets the double-checked locking in getInstance publish a fully constructed
     * provider to every thread.
     */
    private static volatile RetrofitProvider instance;

    private RetrofitProvider() {

    }

    public static RetrofitProvider getInstance() {
        if (instance == null) {
            synchronized (RetrofitProvider.class) {
                if (instance == null) {
                    instance = new RetrofitProvider();
                }
            }
        }
        return instance;
    }

    private NetConfig config;

    /**
     * 初始化网络和助手
     */
    public void init(Context context, NetConfig config) {
        // Set before building, since the cache step of buildOkHttpClient takes the directory from
        // this context field.
        this.context = context;
        this.config = config;
        buildOkHttpClient(config);
    }

    /**
     * 获取http缓存路径
     */
    private static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + "AppHttpCache";
    }

    /**
     * 初始化okhttpClient
     */
    private void buildOkHttpClient(NetConfig config) {
        // A null config stops the build here, so retrofit stays null and createService fails with
        // a NullPointerException.
        if (config == null) {
            return;
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 超时配置
        if (config.getCallTimeout() > 0) {
            // When the call timeout is positive it replaces all three: 10000 gives read, write and
            // connect timeouts of 10000 ms.
            clientBuilder.readTimeout(config.getCallTimeout(), TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(config.getCallTimeout(), TimeUnit.MILLISECONDS);
            clientBuilder.connectTimeout(config.getCallTimeout(), TimeUnit.MILLISECONDS);
        } else {
            if (config.getReadTimeout() > 0) {
                clientBuilder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
            } else {
                // Unset or non-positive timeouts default to 20000 ms each; writeTimeout 4000 with
                // the others at 0 gives write 4000, read and connect 20000.
                clientBuilder.readTimeout(20000, TimeUnit.MILLISECONDS);
            }

            if (config.getWriteTimeout() > 0) {
                clientBuilder.writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);
            } else {
                clientBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS);
            }

            if (config.getConnectTimeout() > 0) {
                clientBuilder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
            } else {
                clientBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS);
            }
        }

        // https证书配置
        if (config.getSslSocketFactory() != null) {
            clientBuilder.sslSocketFactory(config.getSslSocketFactory());
        }

        // socket工厂
        if (config.getSocketFactory() != null) {
            clientBuilder.socketFactory(config.getSocketFactory());
        }

        // url动态替换配置
        if (config.getDomainResolver() != null) {
            DomainChangeInterceptor domainChangeInterceptor = new DomainChangeInterceptor(config.getDomainResolver());
            // The addInterceptor calls register interceptors in this order: domain mapping, logging,
            // auth, common headers, conversion, then extra ones from config. Keep that order when
            // inserting new ones.
            clientBuilder.addInterceptor(domainChangeInterceptor);
        }

        // 是否输出日志
        if (config.isLoggable()) {
            // 日志拦截器配置
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                    message -> TelneRiaLogger.debug("retrofitBack = " + message));
            // BODY level logs full bodies and headers. Placed after the domain interceptor in
            // insertion order, it logs the rewritten URL, while headers added by later
            // interceptors are not in its request log.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        AuthResponseInterceptor authResponseInterceptor = new AuthResponseInterceptor();
        clientBuilder.addInterceptor(authResponseInterceptor);

        clientBuilder.addInterceptor(new CommonHeaderInterceptor());
        ChineseConvertInterceptor convertInterceptor = new ChineseConvertInterceptor();
        clientBuilder.addInterceptor(convertInterceptor);

        // 其他配置的拦截器
        if (config.getInterceptors() != null && !config.getInterceptors().isEmpty()) {
            // Added after the built-in interceptors, these run last on the request and first on
            // the response.
            for (Interceptor interceptor : config.getInterceptors()) {
                clientBuilder.addInterceptor(interceptor);
            }
        }

        //缓存设置
        if (config.isCacheEnabled()) {
            // Non-positive sizes fall back to 10 * 1024 * 1024 = 10,485,760 bytes under
            // AppHttpCache in the app's cache directory.
            long cacheSize = config.getCacheSize() > 0 ? config.getCacheSize() : 10 * 1024 * 1024;//10 Mb
            File cacheDir = new File(getCacheDirPath(context));
            Cache cache = new Cache(cacheDir, cacheSize);
            clientBuilder.cache(cache);
        }

        //错误重试
        if (config.getRetryCount() > 0) {
            // Any positive count only enables OkHttp's connection retry; 1 and 5 behave the same.
            clientBuilder.retryOnConnectionFailure(true);
        }

        // 设置baseUrl
        baseUrl = config.getBaseUrl();

        // 创建默认okHttpClient
        okHttpClient = clientBuilder.build();
        // 创建retrofit实例
        buildRetrofit();
    }

    /**
     * 初始化retrofit
     */
    private void buildRetrofit() {
        try {
            // The Retrofit builder throws on a null base URL or one not ending in '/', and that
            // failure goes to the catch.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        } catch (Throwable e) {
            // After this, retrofit holds whatever it held before, null on a first failed build.
            e.printStackTrace();
        }
    }

    /**
     * 获取创建的默认retrofit实例
     */
    public Retrofit getRetrofit() {
        // Each call made while retrofit is null repeats the full build from the saved config.
        if (retrofit == null) {
            buildOkHttpClient(config);
        }
        return retrofit;
    }

    /**
     * 创建retrofit实例的service服务类对象
     *
     * @param serviceClz retrofit service服务类字节码
     */
    public <S> S createService(Class<S> serviceClz) {
        // Returns a Retrofit proxy for the interface, routed through the shared client configured
        // above.
        return getRetrofit().create(serviceClz);
    }

}
