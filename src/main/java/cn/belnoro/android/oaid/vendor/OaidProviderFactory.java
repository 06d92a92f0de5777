/*
 * Chooses a vendor OAID provider from the device's manufacturer, brand and ROM system properties,
 * and caches the result in a static field. The checks run in a fixed order, and the first match
 * wins. A provider that reports no support, or no match at all, is replaced by NoOpOaidProvider,
 * so callers always get a non-null provider.
 */
package cn.belnoro.android.oaid.vendor;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.belnoro.android.AppContextHolder;
import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

public final class OaidProviderFactory {
    /**
     * Set on the first call and returned from then on, so the device checks run once per process.
     */
    private static OaidProvider instance;

    // Picks the vendor-specific provider once and caches it; falls back to a no-op provider.
    public static OaidProvider getProvider(Context context) {
        OaidProvider oaidProvider = null;
        // Non-Application contexts are turned into the application context before being stored in
        // a provider; a null context passes through unchanged.
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        if (instance != null) {
            return instance;
        }

        // Order matters: a device matching several rules gets the first one. For example, a HONOR
        // brand or a non-empty ro.build.version.emui property selects Huawei before any later rule
        // is tried.
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR") || !TextUtils.isEmpty(AppContextHolder.getSystemProperty("ro.build.version.emui", ""))) {
            oaidProvider = new HuaweiOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("REDMI") || !TextUtils.isEmpty(AppContextHolder.getSystemProperty("ro.miui.ui.version.name", ""))|| Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK") || Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
            oaidProvider = new XiaomiOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(AppContextHolder.getSystemProperty("ro.vivo.os.version", ""))) {
            oaidProvider = new VivoOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(AppContextHolder.getSystemProperty("ro.build.version.opporom", ""))|| Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
            oaidProvider = new OppoOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("MEIZU") || Build.BRAND.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
            oaidProvider = new MeizuOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
            oaidProvider = new SamsungOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("NUBIA")) {
            oaidProvider = new NubiaOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("ASUS") || Build.BRAND.equalsIgnoreCase("ASUS")) {
            oaidProvider = new AsusOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("ZUK") || Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA") || Build.BRAND.equalsIgnoreCase("MOTOLORA")) {
            oaidProvider = new LenovoOaidProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("ZTE") || Build.BRAND.equalsIgnoreCase("ZTE")) {
            oaidProvider = new ZteOaidProvider(context);
        } else {
            boolean isCoolPadEquipment = false;
            // The Coolpad check is the last one; any exception inside it leaves the flag false and
            // no provider chosen.
            try {
                if (Build.MANUFACTURER.equalsIgnoreCase("COOLPAD") || Build.BRAND.equalsIgnoreCase("COOLPAD")) {
                    isCoolPadEquipment = true;
                }
            } catch (Exception e) {
            }

            if (isCoolPadEquipment) {
                oaidProvider = new CoolpadOaidProvider(context);
            }
        }

        instance = oaidProvider;
        // Null or unsupported, such as Nubia below API 29, is replaced by the no-op provider, and
        // that choice is cached too.
        if (oaidProvider == null || !oaidProvider.isSupported()) {
            instance = new NoOpOaidProvider();
        } else {
            GELog.i("GE.OAIDFactory", "Manufacturer interface has been found: " + instance.getClass().getName());
        }

        return instance;
    }
}
