/*
 * Wraps the shared Gson from GsonUtils: toJson writes any value, and fromJson delegates to
 * fromType. fromType returns null for empty input and logs and swallows parse errors.
 */
package com.app.base.data.utils;

import android.text.TextUtils;

import com.calnovio.common.xlog.xLog;
import com.calnovio.library.net.gson.GsonUtils;

import java.lang.reflect.Type;

/**
 * JSON conversion with the app's shared Gson. Reading never throws: empty or malformed text
 * gives null.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GsonUtils.gson().toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromType(json, clazz);
    }

    public static <T> T fromType(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.gson().fromJson(json, type);
        } catch (Exception e) {
            xLog.e("JsonUtils", "fromJson error -->" + e + " json:" + json);
            return null;
        }
    }
}
