/*
 * Copies cookies from each response into PreferenceHelperImpl, where AddCookiesInterceptor reads
 * them for later requests; the response itself passes through unchanged.
 */
package com.belriria.retail.model.http.manage;

import com.belriria.retail.model.prefs.PreferenceHelperImpl;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        List<String> headers = response.headers("Set-Cookie");
        String cookieValue = "";
        if (!headers.isEmpty()) {
            for (String header : headers) {
                // Keeps only the text before the first semicolon and re-adds one, so
                // "JSESSIONID=abc; Path=/" is stored as "JSESSIONID=abc;".
                cookieValue = header.split(";")[0];
                PreferenceHelperImpl.getPreferenceHelperImpl().setCookie(cookieValue+";");
            }
        }

        return response;
    }
}
