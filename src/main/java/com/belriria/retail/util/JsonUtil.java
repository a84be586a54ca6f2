/*
 * Wraps fastjson parsing and serialization so that failures become return values instead of
 * exceptions. The checks return false, and the converters return null. The object form of
 * toJsonIndent serializes with toJson and then passes the string to the string form, which
 * re-parses it with field order kept and pretty-prints it.
 */
package com.belriria.retail.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;

public class JsonUtil {
    /**
     * 判断字符串是否是JSON格式
     */
    public static boolean isJSON(String string) {
        // Any non-null result of JSON.parse counts as JSON here; unlike the two checks below, the
        // kind of value is not examined.
        boolean isJSON = false;
        try {
            // 可以将json字符串转换成java对象的转换器
            Object obj = JSON.parse(string);
            // 是json格式
            if (obj != null) {
                isJSON = true;
            }
        } catch (Exception e) {
            // A parse error yields false, the same as the initial value.
            return isJSON;
        }
        return isJSON;
    }

    /**
     * JSONArray
     */
    public static boolean isJSONArray(String string) {
        try {
            Object jsonObject = JSON.parse(string);
            if (jsonObject instanceof JSONArray) {
                // true为JSONArray
                return true;
            } else {
                // false为其他
                return false;
            }
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * JSONObject
     */
    public static boolean isJSONObject(String string) {
        try {
            Object jsonObject = JSON.parse(string);
            if (jsonObject instanceof JSONObject) {
                // true为JSONObject
                return true;
            } else {
                // false为其他
                return false;
            }
        } catch (Exception exception) {
            return false;
        }
    }

    public static <T> List<T> parseArray(String jsonstr, Class<T> clazz) {
        List<T> list = null;
        try {
            // Null or empty input is not parsed and yields null, so null means either "no input"
            // or "parse failed", and callers must check for it.
            if (!TextUtils.isEmpty(jsonstr)) {
                list = JSON.parseArray(jsonstr, clazz);
            }
        } catch (Exception e) {
            // Only this converter prints its failure; parseJson, toJson and the indent methods
            // swallow theirs silently.
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T parseJson(String jsonstr, Class<T> clazz) {
        T list = null;
        try {
            if (!TextUtils.isEmpty(jsonstr)) {
                list = JSON.parseObject(jsonstr, clazz);
            }
        } catch (Exception e) {
        }
        return list;
    }

    public static String toJson(Object object) {
        String jsonstr = null;
        try {
            if (object != null) {
                jsonstr = JSON.toJSONString(object);
            }
        } catch (Exception e) {
        }
        return jsonstr;
    }

    /**
     * 缩进一个Json
     */
    public static String toJsonIndent(String jsonstr) {
        String jsonstr2 = null;
        try {
            if (jsonstr != null) {
                // OrderedField keeps keys in input order, so the indented output lists them as
                // they appeared.
                Object obj = JSON.parse(jsonstr, Feature.OrderedField);
                // Only objects and arrays are indented; any other parsed value leaves the result
                // null.
                if (obj instanceof JSONObject) {
                    jsonstr2 = JSON.toJSONString(obj, true);
                } else if (obj instanceof JSONArray) {
                    jsonstr2 = JSON.toJSONString(obj, true);
                }
            }
        } catch (Exception e) {
        }
        return jsonstr2;
    }

    /**
     * 缩进一个json
     */
    public static String toJsonIndent(Object object) {
        String jsonstr = null;
        try {
            if (object != null) {
                // If toJson returns null, the string overload's null check returns null without
                // parsing.
                jsonstr = toJsonIndent(toJson(object));
            }
        } catch (Exception e) {
        }
        return jsonstr;
    }
}
