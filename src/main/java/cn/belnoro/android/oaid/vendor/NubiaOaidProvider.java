/*
 * Fetches the OAID from Nubia's identity content provider by calling its getOAID method. It works
 * only on API level 29 and above. The returned Bundle is accepted only when its code is 0, and the
 * ID comes from the id key. Other outcomes and exceptions give null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class NubiaOaidProvider implements OaidProvider {
    private final Context context;

    public NubiaOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        // Below API 29 this is false, so the factory replaces this provider with the no-op one.
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        if (Build.VERSION.SDK_INT < 29) {
            GELog.i("GE.NubiaImpl", "Only supports Android 10.0 and above for Nubia");
        } else {
            try {
                Uri uri = Uri.parse("content://cn.nubia.identity/identity");
                ContentProviderClient contentProviderClient = context.getContentResolver().acquireContentProviderClient(uri);
                // A null client means the provider is not installed; null is returned without a
                // call.
                if (contentProviderClient == null) {
                    return null;
                }
                Bundle result = contentProviderClient.call("getOAID", null, null);
                // ContentProviderClient.close exists only from API 24; older levels need release.
                if (Build.VERSION.SDK_INT >= 24) {
                    contentProviderClient.close();
                } else {
                    contentProviderClient.release();
                }
                if (result == null) {
                    GELog.i("GE.NubiaImpl", "OAID query failed: bundle is null");
                    oaid = null;
                } else {
                    // A missing code defaults to -1, so only an explicit 0 counts as success; for
                    // any other code, oaid stays null.
                    if (result.getInt("code", -1) == 0) {
                        oaid = result.getString("id");
                    }
                    GELog.i("GE.NubiaImpl", "OAID query success: " + oaid);
                }
            } catch (Throwable e) {
                GELog.e("GE.NubiaImpl", e.getMessage());
            }
        }
        return oaid;
    }
}
