package com.calnovio.lib.collect.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

/**
 * Key-value storage of the collect library. Each store id (the MMKV "mmap id") is one
 * SharedPreferences file; calls without an id use the default store. Values written by
 * {@link #encode} survive process restarts. Reads before {@link #initMMkv} use the application
 * found by utilcode, so early callers (page bases) do not crash.
 */
public class MmkvUtils {
    private static final String DEFAULT_ID = "mmkv_default";
    private static volatile Context appContext;
    private static volatile boolean debug;

    private MmkvUtils() {
    }

    /**
     * Remembers the application for later reads and writes. Repeated calls only replace the
     * context and the debug flag.
     */
    public static void initMMkv(Application application, boolean isDebug) {
        if (application != null) {
            appContext = application.getApplicationContext();
        }
        debug = isDebug;
        LogUtils.logD("MmkvUtils", "initMMkv debug=" + isDebug);
    }

    private static SharedPreferences store(String mmapId) {
        Context context = appContext;
        if (context == null) {
            context = Utils.getApp();
            appContext = context;
        }
        String name = TextUtils.isEmpty(mmapId) ? DEFAULT_ID : "mmkv_" + mmapId;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores a string in the default store; null removes the key. */
    public static void encode(String key, String value) {
        encode(null, key, value);
    }

    public static void encode(String mmapId, String key, String value) {
        SharedPreferences.Editor editor = store(mmapId).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /** The stored string of the default store, or "" when none was stored. */
    public static String decodeString(String key) {
        return decodeString(null, key);
    }

    public static String decodeString(String mmapId, String key) {
        try {
            String value = store(mmapId).getString(key, "");
            return value == null ? "" : value;
        } catch (ClassCastException e) {
            return "";
        }
    }

    /** The stored float of the default store, or 0 when none was stored. */
    public static float decodeFloat(String key) {
        try {
            return store(null).getFloat(key, 0f);
        } catch (ClassCastException e) {
            return 0f;
        }
    }

    /**
     * A Parcelable stored as its marshalled parcel (Base64 text), rebuilt through the class's
     * CREATOR; null when absent or unreadable.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T decodeParcelable(String mmapId, String key, Class<T> clazz) {
        String encoded = decodeString(mmapId, key);
        if (TextUtils.isEmpty(encoded) || clazz == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creatorField = clazz.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) creatorField.get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (Exception e) {
            if (debug) {
                LogUtils.logE("MmkvUtils", "decodeParcelable " + key + ": " + e);
            }
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
