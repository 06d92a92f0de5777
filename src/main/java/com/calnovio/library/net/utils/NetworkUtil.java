/*
 * Reports whether the device is online and what kind of network it uses, as one of the fixed
 * strings below. Both public methods go through activeNetworkInfo(), which reads the connectivity
 * service through NetLibary's context and turns any failure into null. isConnected() treats a
 * missing context as online, while getNetworkType() then reports "none". Cellular connections are
 * split by radio subtype in mobileType().
 */
package com.calnovio.library.net.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calnovio.common.xlog.xLog;
import com.calnovio.library.net.NetLibary;

/**
 * Connectivity of the device, read through NetLibary's context.
 */
public final class NetworkUtil {

    /**
     * These constants are the only values getNetworkType() can return, including the ones it gets
     * through mobileType().
     */
    public static final String NETWORK_NONE = "none";
    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_2G = "2g";
    public static final String NETWORK_3G = "3g";
    public static final String NETWORK_4G = "4g";
    public static final String NETWORK_5G = "5g";
    public static final String NETWORK_MOBILE = "mobile";
    public static final String NETWORK_ETHERNET = "ethernet";
    public static final String NETWORK_UNKNOWN = "unknown";

    private NetworkUtil() {
    }

    /**
     * Returns null when there is no context, no ConnectivityManager or no active network, or when
     * the lookup throws, for example with a SecurityException. Callers treat null as not
     * connected.
     */
    @SuppressLint("MissingPermission")
    private static NetworkInfo activeNetworkInfo() {
        Context context = NetLibary.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            xLog.e("xng_net", "activeNetworkInfo error -->" + e);
            return null;
        }
    }

    /**
     * True when a network is connected. Before NetLibary has a context nothing can be checked and
     * the network is assumed to be there, so that requests are still tried.
     */
    public static boolean isConnected() {
        if (NetLibary.getInstance().getContext() == null) {
            return true;
        }
        // Once a context exists, any lookup failure counts as disconnected rather than as
        // connected.
        NetworkInfo info = activeNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The kind of the active network: "wifi", "2g", "3g", "4g", "5g", "mobile", "ethernet",
     * "unknown", or "none" when there is none.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetworkInfo();
        // Unlike isConnected(), a missing context also ends here, so the type is "none" even
        // though isConnected() returned true.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            // For cellular only the subtype decides the generation, e.g.
            // TelephonyManager.NETWORK_TYPE_LTE gives "4g".
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NETWORK_UNKNOWN;
        }
    }

    private static String mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is counted with LTE as "4g".
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            // Any subtype not listed, such as NETWORK_TYPE_UNKNOWN, is reported as the generic
            // "mobile" and not as "unknown".
            default:
                return NETWORK_MOBILE;
        }
    }
}
