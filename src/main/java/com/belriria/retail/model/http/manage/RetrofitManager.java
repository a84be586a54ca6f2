/*
 * Builds Retrofit service proxies that all share one lazily created OkHttpClient with a disk cache
 * and 20-second timeouts. Calls pass through response logging, the lang header, cookie capture and
 * cookie/URL rewriting, in that order. Logging is outermost, so it sees the response after the
 * others have run, and AddCookiesInterceptor runs last, so it decides the final URL and Cookie
 * header.
 */
package com.belriria.retail.model.http.manage;

import androidx.annotation.NonNull;

import com.belriria.retail.App;
import com.belriria.retail.model.http.api.UrlUtil;
import com.belriria.retail.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Set once under the class lock; it is volatile so the unlocked null check in getOkHttpClient
     * sees a fully built client.
     */
    private volatile static OkHttpClient mOkHttpClient;

    /**
     * In seconds; used for connect, read and write alike.
     */
    private static final long CONNECT_TIMEOUT = 20L;

    private static final String TAG = "RetrofitManager";

    private static final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        @NonNull
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (!LogUtils.isLog()) {
                return response;
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return response;
            }

            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            // Reading a clone leaves the buffered bytes in place for the Gson converter
            // downstream; the text is decoded as UTF-8 whatever charset the response declares.
            String result = buffer.clone().readString(Charset.forName("UTF-8"));
            HttpUrl url = response.request().url();
            LogUtils.e(TAG, "URL === " + url + "\nresult  ===" + result);
            return response;
        }
    };

    /**
     * 构建全局唯一OkHttpClient
     */
    private static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                File cacheFile = new File(App.getContext().getCacheDir(), "HttpCache");
                // Long.MAX_VALUE as the maximum size puts no practical cap on the cache.
                Cache cache = new Cache(cacheFile, Long.MAX_VALUE);
                // Second check inside the lock: a thread that waited here finds the client already
                // built and keeps it.
                if (mOkHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                            .addInterceptor(mLoggingInterceptor)
                            .addInterceptor(new HeaderInterceptor())
                            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                            .addInterceptor(new ReceivedCookiesInterceptor())
                            .addInterceptor(new AddCookiesInterceptor());
                    mOkHttpClient = builder.build();
                }
            }
        }
        return mOkHttpClient;
    }

    /**
     * 创建ApiService实例
     */
    public static <T> T create(final Class<T> service) {
        // A new Retrofit is built on each call but reuses the shared client. The base URL is read
        // now, though AddCookiesInterceptor re-points requests at UrlUtil.getUrl() when they run.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlUtil.getUrl())
                .client(getOkHttpClient())
                // 增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create())
                //增加返回值为Observable<T>的支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
