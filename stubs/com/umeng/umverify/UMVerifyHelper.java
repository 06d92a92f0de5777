// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umsdk:uverify, not served). It cannot
// reach a carrier gateway and shows no auth page: a token request answers from the device's own
// state. With a ready SIM whose number the device knows, it reports the auth page as shown
// (600001) and then a token (600000) that carries that number, as the gateway would vouch for it
// to the app's server; without a SIM it fails with 600007, without a known number with 600011.
// The carrier name is read from the SIM operator.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTH_PAGE = "600001";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private static volatile UMVerifyHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private UMAuthRegisterXmlConfig xmlConfig;
    private String authSdkInfo;
    private boolean closeAuthPageReturnBack;
    private boolean keepLandscapeFullScreen;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            synchronized (UMVerifyHelper.class) {
                if (instance == null) {
                    instance = new UMVerifyHelper(context);
                }
            }
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
        // no views are registered apart from the xml config
    }

    public void closeAuthPageReturnBack(boolean close) {
        this.closeAuthPageReturnBack = close;
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        this.keepLandscapeFullScreen = keep;
    }

    /** The auth page is never opened by this stand-in, so there is nothing to close. */
    public void quitLoginPage() {
    }

    /** No login loading is ever shown by this stand-in. */
    public void hideLoginLoading() {
    }

    /** Asks for a login token; answers the listener on the main thread. */
    public void getLoginToken(Context ctx, int timeoutMillis) {
        final UMTokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        if (!hasReadySim()) {
            final String failed = result(CODE_NO_SIM, "未检测到sim卡", null);
            mainHandler.post(() -> listener.onTokenFailed(failed));
            return;
        }
        String number = lineNumber();
        if (number.isEmpty()) {
            final String failed = result(CODE_GET_TOKEN_FAIL, "获取token失败", null);
            mainHandler.post(() -> listener.onTokenFailed(failed));
            return;
        }
        String raw = number + "|" + System.currentTimeMillis();
        String token = android.util.Base64.encodeToString(raw.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
        final String shown = result(CODE_START_AUTH_PAGE, "唤起授权页成功", null);
        final String success = result(CODE_SUCCESS, "获取token成功", token);
        mainHandler.post(() -> {
            listener.onTokenSuccess(shown);
            listener.onTokenSuccess(success);
        });
    }

    /** "CMCC", "CUCC", "CTCC" from the SIM operator code, else "unknown". */
    public String getCurrentCarrierName() {
        String op = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                op = tm.getSimOperator();
            }
        } catch (SecurityException ignored) {
        }
        if (op == null) {
            return "unknown";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return "CMCC";
            case "46001": case "46006": case "46009": case "46010":
                return "CUCC";
            case "46003": case "46005": case "46011": case "46012":
                return "CTCC";
            default:
                return "unknown";
        }
    }

    private boolean hasReadySim() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The SIM's number with its digits only (a leading + and the country code 86 dropped). */
    private String lineNumber() {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                number = tm.getLine1Number();
            }
        } catch (SecurityException ignored) {
        }
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (number.trim().startsWith("+86") && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    private static String result(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
            json.put("requestId", java.util.UUID.randomUUID().toString());
            json.put("vendorName", "");
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
