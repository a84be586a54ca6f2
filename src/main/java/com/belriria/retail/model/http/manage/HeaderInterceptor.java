/*
 * Adds a "lang" header to every request, with its value taken from LanguageUtils and mapped to a
 * short code by getLanguage.
 */
package com.belriria.retail.model.http.manage;

import android.text.TextUtils;

import com.belriria.retail.util.LanguageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    /**
     * zh stays zh, ko becomes kr, en stays en and ja becomes jp; any other value, null included,
     * falls back to zh.
     */
    private String getLanguage() {
        String language = LanguageUtils.getLanguage();
        if (TextUtils.equals("zh", language)) {
            return "zh";
        } else if (TextUtils.equals("ko", language)) {
            return "kr";
        } else if (TextUtils.equals("en", language)) {
            return "en";
        } else if (TextUtils.equals("ja", language)) {
            return "jp";
        } else {
            return "zh";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any lang header already on the request.
        Request request = originalRequest.newBuilder()
                .header("lang", getLanguage())
                .build();
        return chain.proceed(request);
    }
}
