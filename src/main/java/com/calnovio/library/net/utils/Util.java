/*
 * Static helpers that collect device, app and session facts and pack them into request metadata: a
 * shared JSON object of common parameters, a user-agent string and several identifiers. The device
 * id, session id, screen size, user agent and parameter object are each computed once and kept in
 * static fields, where an empty string (or null for the JSON object) means "not computed yet".
 * Most lookups reach the Android context through NetLibary's singleton, so they return fallbacks
 * or empty values until that context is available. Failures are swallowed and replaced by defaults
 * such as "", null, 1 or "1.0.0".
 */
package com.calnovio.library.net.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.calnovio.common.xlog.xLog;
import com.calnovio.library.net.NetLibary;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * 杂项，基础获取（ip地址，手机型号，os版本等）
 */

public class Util {
    /**
     * Cached device id, also persisted in the "xng_net" preferences; empty until getDevicesId
     * succeeds.
     */
    private static String DEVICEID = "";
    private static String USERAGENT = "";
    private static String SESSIONID = "";
    private static String resolution = "";

    /**
     * Cached result of getPublicParam, returned by reference, so every caller shares and can
     * modify the same object.
     */
    private static JSONObject PUBLIC_PARAM;   //获取基本数据参数
    /**
     * When true, the next getPublicParam call rebuilds the cached object instead of reusing it.
     */
    private static boolean needRefreshParam;    //判断参数是否需要刷新

    /**
     * 一个简单的url编码.
     *
     * @param url
     * @return 编码后的字符串
     */
    public static String URLEncode(String url) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into "+", and it leaves "*" alone, so that is escaped here; "a b*c" becomes "a+b%2Ac".
        return URLEncoder.encode(url).replace("*", "%2A");
    }

    /**
     * 获取一个随机生成的64位的数据字符串.
     *
     * @return 获取64long型随机数
     */
    public static String get64Long() {
        try {
            // Hex of a signed long without leading zeros, so the length varies from 1 to 16; a
            // negative value prints as its two's complement, e.g. -1 gives "ffffffffffffffff".
            return Long.toHexString(new Random().nextLong());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取设备id.
     *
     * @param context 安卓上下文
     * @return 获取安卓id
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getApplicationContext().getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * 获取版本号.
     *
     * @return 返回apk的versionCode
     */
    public static int getAppVersionCode() {
        try {
            return NetLibary.getInstance().getContext().getPackageManager().getPackageInfo(NetLibary.getInstance().getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
            // Fallback when the package info cannot be read, for example before NetLibary holds a
            // context.
            return 1;
        }
    }

    /**
     * 获取版本号.
     *
     * @return 返回apk的versionName
     */
    public static String getAppVersionName() {
        try {
            return NetLibary.getInstance().getContext().getPackageManager().getPackageInfo(NetLibary.getInstance().getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
            return "1.0.0";
        }
    }

    /**
     * 获取现在时间戳（int类型，单位s）.
     *
     * @return 获取系统时间的时间戳，数值型，单位为s
     */
    public static synchronized int getCurrentTimeSecond() {
        // Whole seconds since the epoch, narrowed to int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 获取现在时间戳（String类型）.
     *
     * @return 获取系统时间
     */
    public static synchronized String getCurrentTimeStamp() {
        return String.valueOf(getCurrentTimeSecond());
    }

    /**
     * 获取设备ip（IPv4地址，例如 192.168.0.1）.
     *
     * @return 返回设备IP地址
     */
    public static String getDeviceIpAddress() {
        try {
            // Returns the first IPv4 address that is neither loopback nor link-local, in the order
            // the interfaces are enumerated; a null interface enumeration throws inside the try
            // and also ends in null.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLinkLocalAddress() && !addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备mac地址.
     *
     * @param context 安卓上下文
     * @return 返回设备mac地址
     */
    public static String getDeviceMacAddress(Context context) {
        try {
            // Any exception here, such as a missing Wi-Fi service, is caught and yields null.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备id.
     *
     * @return 返回devicesId（设备id）
     */
    @SuppressLint("MissingPermission")
    public static String getDevicesId() {
        // Lookup order: memory cache, stored preference, ANDROID_ID, then on pre-M devices the
        // telephony device id and Build.SERIAL, and finally a random UUID.
        if (!TextUtils.isEmpty(DEVICEID)) {
            return DEVICEID;
        }
        try {
            if (NetLibary.getInstance().getContext() != null) {
                SharedPreferences preferences = NetLibary.getInstance().getContext().getSharedPreferences("xng_net", Context.MODE_PRIVATE);
                DEVICEID = preferences.getString("DEVICEID", "");
                if (TextUtils.isEmpty(DEVICEID)) {
                    DEVICEID = Settings.System.getString(NetLibary.getInstance().getContext().getContentResolver(), Settings.System.ANDROID_ID);
                    // A blank ANDROID_ID and this one fixed value are both handled as unusable and
                    // trigger the fallbacks.
                    if (TextUtils.isEmpty(DEVICEID) || DEVICEID.equals("9774d56d682e549c")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            TelephonyManager tm = ((TelephonyManager) NetLibary.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE));
                            if (tm != null) {
                                DEVICEID = tm.getDeviceId();
                            }
                            if (TextUtils.isEmpty(DEVICEID)) {
                                DEVICEID = Build.SERIAL;
                            }
                        }
                        if (TextUtils.isEmpty(DEVICEID)) {
                            DEVICEID = getUUId();
                        }
                    }

                    // Saved only when the preference was empty, so the first id found stays stable
                    // across launches until app data is cleared.
                    preferences.edit().putString("DEVICEID", DEVICEID).apply();
                }
            }
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
        }
        // Stays "" when NetLibary has no context yet, so a later call tries again.
        return DEVICEID;
    }

    public static String getDevicesModel() {
        // URL-encoded model, e.g. "Pixel 7" becomes "Pixel+7".
        return URLEncode(getDevicesName());
    }

    public static String getDevicesName() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String getDevicesOS() {
        try {
            return Build.DISPLAY;
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            // Missing ids and thrown exceptions (such as a denied permission) both come back as
            // "", never null.
            if (imei == null) {
                imei = "";
            }
            return imei;
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
            return "";
        }
    }

    /**
     * 获取进程名.
     *
     * @param context Android上下文对象
     * @return 获取进程name
     */
    private static String getProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            // Matches the running process by pid; null if the list has no entry for it.
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    public static JSONObject getPublicParam() {
        try {
            // Builds the object on first use or after setNeedRefreshParam(true); if a put throws,
            // the flag stays set and the old object, or null on a first build, is returned.
            if (needRefreshParam || PUBLIC_PARAM == null) {
                JSONObject json = new JSONObject();
                json.put("app_version", getAppVersionName());
                json.put("channel", NetLibary.getChannel());
                json.put("device", getDevicesModel().toLowerCase());
                json.put("brand", Build.BRAND);
                json.put("net", NetworkUtil.getNetworkType());
                json.put("os_version", Build.VERSION.RELEASE);
                json.put("resolution", getScreenSize());
                json.put("pf", "5");
                json.put("uid", getDevicesId());
                json.put("imei", getIMEI(NetLibary.getInstance().getContext()));
                json.put("android_id", getAndroidId(NetLibary.getInstance().getContext()));
                json.put("oa_id", NetLibary.getOaid());
                json.put("session_id", getSessiId());
                json.put("product", NetLibary.getProduct());
                PUBLIC_PARAM = json;
                needRefreshParam = false;
            }
            // Keys a caller added to the shared object would otherwise carry over into later
            // calls.
            PUBLIC_PARAM.remove("ext");
            PUBLIC_PARAM.remove("page");
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
        }
        return PUBLIC_PARAM;
    }


    public static String getRFC1123() {
        String result = "";
        try {
            DateTimeFormatter rfc1123 = DateTimeFormat.forPattern("E, dd MMM yyyy HH:mm:ss 'GMT'");
            // Locale.US keeps day and month abbreviations in English on any device locale, and
            // formatting in UTC matches the literal 'GMT' suffix; "" on failure.
            rfc1123 = rfc1123.withLocale(Locale.US);
            DateTime nowUtc = new DateTime(DateTimeZone.UTC);
            result = rfc1123.print(nowUtc);
        } catch (Exception e) {
        }
        return result;
    }

    public static String getScreenSize() {
        if (!TextUtils.isEmpty(resolution)) {
            return resolution;
        }
        if (NetLibary.getInstance().getContext() == null) {
            return "";
        }
        WindowManager wm = (WindowManager) NetLibary.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Format is width*height in pixels, e.g. "1080*2340"; cached, so later changes in
        // orientation or display are not reflected.
        resolution = metrics.widthPixels + "*" + metrics.heightPixels;
        return resolution;
    }

    /**
     * sessionId.
     *
     * @return 本次进程内固定的sessionId
     */
    public static String getSessiId() {
        if (!TextUtils.isEmpty(SESSIONID)) {
            return SESSIONID;
        }
        // Held in memory only, so a new id is made for each process start.
        SESSIONID = getUUId();

        return SESSIONID;
    }

    public static String getSystemLanguage() {
        try {
            // Language and country joined by "-", e.g. "en-US"; an empty country leaves a trailing
            // "-".
            return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String getUUId() {
        // 32 lowercase hex characters; URL encoding leaves them unchanged.
        return URLEncode(UUID.randomUUID().toString().replaceAll("-", "").toLowerCase());
    }

    public static boolean isMainProcess(Context context) {
        try {
            Context myContext = context.getApplicationContext();
            if (myContext != null) {
                return myContext.getPackageName().equals(getProcessName(myContext));
            }
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
        }
        return true;
    }

    /**
     * 简单的map转化成json，如果是null，返回空串.
     */
    public static <T> String mapToJson(Map<String, T> map) {
        // Returns "" for a null map, an empty map, or a conversion failure.
        String result = "";
        if (map != null) {
            try {
                if (!map.isEmpty()) {
                    result = new JSONObject(map).toString();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String packUserAgent() {
        // Built once and reused, so later changes in locale or app version are not picked up until
        // the process restarts.
        if (!TextUtils.isEmpty(USERAGENT)) {
            return USERAGENT;
        }

        String brand = "";
        String version = "";
        try {
            brand = Build.BRAND;
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            xLog.e("xng_net", e.toString());
        }

        String value = NetLibary.getProduct() + "/" + getAppVersionName() + " (android: " + version + " ; " + brand + ":" + getDevicesModel() + "; " + getDevicesOS()
                + "; " + getSystemLanguage() + ")";

        // CJK characters become "0" first, then the loop turns every control character except tab
        // and every character from 0x7F up into '0', leaving printable ASCII plus tab.
        value = replaceCn(value);   //中文字符替换为0
        int len = value.length();
        for (int pos = 0; pos < len; pos++) {
            char ch = value.charAt(pos);
            if ((ch <= 0x1F && ch != '\t') || ch >= 0x7F) {
                // replace swaps a single char for a single char, so the length and the indices of
                // the loop stay valid; "é" in a model name becomes "0".
                value = value.replace(ch, (char) (48));
            }
        }

        USERAGENT = value;
        return USERAGENT;
    }

    public static String replaceCn(String data) {
        // Each character in the range u4e00 to u9fa5 becomes one "0", so the string length does
        // not change.
        return data.replaceAll("[\\u4e00-\\u9fa5]", "0");
    }

    /**
     * Only sets the flag; the rebuild happens lazily on the next getPublicParam call.
     */
    public static void setNeedRefreshParam(boolean needRefresh) {
        needRefreshParam = needRefresh;
    }
}
