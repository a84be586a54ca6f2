/*
 * Builds the page address by appending a fixed file name to UrlUtil's base.
 */
package app.constants;

import com.belriria.retail.model.http.api.UrlUtil;

/**
 * 存放在服务端的页面地址
 */
public class StorageKeys {

    /**
     * 隐私政策页面, 与接口同一服务地址
     */
    public static String getPrivacyPolicyUrl() {
        return UrlUtil.getUrl() + "privacy.html";
    }
}
