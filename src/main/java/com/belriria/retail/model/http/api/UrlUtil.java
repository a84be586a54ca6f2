/*
 * Picks the service base URL and referer host from a static debug flag, and a set retail.url
 * system property overrides the URL.
 */
package com.belriria.retail.model.http.api;

public class UrlUtil {

    private static String CN_HOST = "https://webapi.retail.example/retail/";

    private static String CN_HOST_DEBUG = "http://test-app.retail.example/retail/";

    public static final String RK_HOST = "https://app.kr.retail.example/retail/";

    private static String REFERER = "app.retail.example";

    private static String REFERER_DEBUG = "test-app.retail.example";

    private static boolean isDebug;

    public static String getReferer() {
        return isDebug ? REFERER_DEBUG : REFERER;
    }

    public static String getUrl() {
        // 系统属性 retail.url 可把服务地址指向别处 (例如本机的替身服务)
        String url = System.getProperty("retail.url");
        if (url != null) {
            return url;
        }
        return isDebug ? CN_HOST_DEBUG : CN_HOST;
    }

    /**
     * The flag is a plain static field that starts false, so release hosts are returned until this
     * is called with true.
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
