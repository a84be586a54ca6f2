/*
 * Settles which of four language codes (ja, zh, en, ko) the app uses. A saved preference wins;
 * otherwise the device language is used if it is supported, else "zh". Codes map to native display
 * names and to Locale objects, and unknown codes fall back to Simplified Chinese. The device
 * language is read from the system-wide Resources, so it is not affected by the app's own locale
 * settings.
 */
package com.belriria.retail.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.belriria.retail.model.prefs.PreferenceHelperImpl;

import java.util.Locale;

public class LanguageUtils {

    public static final String LANGUAGE_JAPANESE = "ja";
    public static final String LANGUAGE_ZH = "zh";
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_KO = "ko";


    /**
     * Null or empty gives "", while any other unknown code, such as "fr", gives "简体中文" just like
     * "zh".
     */
    public static String convertLanguageStr(String language) {
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        if (TextUtils.equals(language, LANGUAGE_ZH)) {
            return "简体中文";
        } else if (TextUtils.equals(language, LANGUAGE_EN)) {
            return "English";
        } else if (TextUtils.equals(language, LANGUAGE_KO)) {
            return "한국어";
        } else if (TextUtils.equals(language, LANGUAGE_JAPANESE)) {
            return "日本語";
        } else {
            return "简体中文";
        }
    }

    /**
     * acquiring  language
     * 获取当前语言
     *
     * @return saved language, or the supported system language
     */
    public static String getLanguage() {
        // A saved value is returned as it is, without checking it against the four supported
        // codes.
        String language = PreferenceHelperImpl.getPreferenceHelperImpl().getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = getSysLanguage();
            // For example, a device set to French gives "fr", which is not supported, so "zh" is
            // returned; the fallback is not saved.
            if (TextUtils.equals(language, LANGUAGE_ZH)
                    || TextUtils.equals(language, LANGUAGE_EN)
                    || TextUtils.equals(language, LANGUAGE_KO)
                    || TextUtils.equals(language, LANGUAGE_JAPANESE)) {
                return language;
            } else {
                return LANGUAGE_ZH;
            }
        }
        return language;
    }

    private static Locale getLocal(Configuration config) {
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }


    /**
     * language must not be null, because equals is called on it; any code outside the four gives
     * SIMPLIFIED_CHINESE.
     */
    public static Locale getLocaleByLanguage(String language){
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if (language.equals(LANGUAGE_ZH)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals(LANGUAGE_EN)) {
            locale = Locale.ENGLISH;
        } else if (language.equals(LANGUAGE_KO)) {
            locale = Locale.KOREAN;
        } else if (language.equals(LANGUAGE_JAPANESE)) {
            locale = Locale.JAPANESE;
        }
        return locale;

    }

    /**
     * 获取系统语言
     *
     * @return language code
     */
    public static String getSysLanguage() {
        return getSystemLanguage().getLanguage();
    }

    /**
     * Resources.getSystem() reports the device configuration, so an app whose own resources use
     * another locale still sees the device language here.
     */
    private static Locale getSystemLanguage() {
        //此处一定要使用系统框架提供的Resources
        return getLocal(Resources.getSystem().getConfiguration());
    }
}
