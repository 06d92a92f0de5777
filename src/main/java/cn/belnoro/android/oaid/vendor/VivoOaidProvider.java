/*
 * Reads the OAID from a content provider rather than a bound service: one query on a fixed URI,
 * taking the "value" column of the first row. Support is decided by a system property, not by
 * package presence.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.belnoro.android.AppContextHolder;
import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class VivoOaidProvider implements OaidProvider {
    private final Context context;

    public VivoOaidProvider(Context context) {
        this.context = context;
    }

    /**
     * Only the exact string "1" counts as supported.
     */
    @Override
    public boolean isSupported() {
        // The ROM announces the identifier provider with this system property.
        return "1".equals(AppContextHolder.getSystemProperty("persist.sys.identifierid.supported", "0"));
    }

    @Override
    public String getOaid() {
        String oaid = null;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            // A null projection asks for all columns; the provider may also return null, handled
            // below.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // An empty result makes moveToFirst false and oaid stays null.
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("value");
                // getColumnIndex returns -1 when the column is absent, so this guards getString.
                if (column >= 0) {
                    oaid = cursor.getString(column);
                    GELog.i("GE.VivoImpl", "OAID query success: " + oaid);
                }
            }
        } catch (Throwable e) {
            GELog.e("GE.VivoImpl", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return oaid;
    }
}
