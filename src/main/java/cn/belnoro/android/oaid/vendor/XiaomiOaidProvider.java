/*
 * Reads the OAID by reflection on a framework class present only on some ROMs. The constructor
 * loads and instantiates that class once; if that fails, idProvider stays null, which both
 * isSupported and getOaid check.
 */
package cn.belnoro.android.oaid.vendor;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class XiaomiOaidProvider implements OaidProvider {
    private final Context context;
    private Class<?> idProviderClass;
    /**
     * Null when the class is missing or cannot be instantiated.
     */
    private Object idProvider;

    @SuppressLint("PrivateApi")
    public XiaomiOaidProvider(Context context) {
        this.context = context;
        // MIUI exposes the ids through a framework class; it is absent on other ROMs.
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // Needs an accessible no-argument constructor; otherwise the catch logs and leaves
            // idProvider null.
            idProvider = idProviderClass.newInstance();
        } catch (Throwable e) {
            GELog.e("GE.XiaomiImpl", e.getMessage());
        }
    }

    @Override
    public boolean isSupported() {
        return idProvider != null;
    }

    @Override
    public String getOaid() {
        if (idProvider == null) {
            return null;
        }
        String oaid = null;
        try {
            // Looked up on every call; the method must be public and take a Context.
            Method method = idProviderClass.getMethod("getOAID", Context.class);
            // A non-String result throws ClassCastException, caught below, leaving null.
            oaid = (String) method.invoke(idProvider, context);
            GELog.i("GE.XiaomiImpl", "OAID query success: " + oaid);
        } catch (Throwable e) {
            GELog.e("GE.XiaomiImpl", e.getMessage());
        }
        return oaid;
    }
}
