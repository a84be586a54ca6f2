/*
 * Sets a Referer header, moves the request onto the scheme, host and port of the current base URL,
 * and attaches the cookie string that ReceivedCookiesInterceptor saved in PreferenceHelperImpl, so
 * cookies from earlier responses are sent on later requests.
 */
package com.belriria.retail.model.http.manage;

import android.text.TextUtils;

import com.belriria.retail.model.http.api.UrlUtil;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {

    public Request buildRequest(Chain chain) {
        Request request = chain.request();
        HttpUrl url = request.url();
        Headers headers = request.headers();
        Request.Builder builder = request.newBuilder();
        String baseUrl = UrlUtil.getUrl();
        if(headers.size() == 0) {
            builder.header("Referer", UrlUtil.getReferer());
            return  builder.build();
        }
        builder.header("Referer", UrlUtil.getReferer());
        // Redirect the request to the currently configured base URL
        HttpUrl newBaseUrl = HttpUrl.parse(baseUrl);
        // Only scheme, host and port change, and the path and query stay. For example, a request
        // for /api/x?y=1 on an http host keeps that path and query but takes the base's scheme and
        // host, with port 443 when an https base names no port. The base must parse, since
        // HttpUrl.parse returns null otherwise.
        HttpUrl newUrl = url.newBuilder()
                .scheme(newBaseUrl.scheme())
                .host(newBaseUrl.host())
                .port(newBaseUrl.port())
                .build();
        builder.url(newUrl);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = buildRequest(chain);
        Request.Builder builder = request.newBuilder();
        String cookie = PreferenceHelperImpl.getPreferenceHelperImpl().loadCookie();
        if (!TextUtils.isEmpty(cookie)) {
            //添加cookie
            builder.header("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
