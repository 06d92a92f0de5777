/*
 * Queries the Meizu Flyme content provider for the OAID and reads it from the first row's value
 * column. A missing or empty cursor, or any exception, gives null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class MeizuOaidProvider implements OaidProvider {
    private final Context context;

    public MeizuOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getOaid() {
        String res = null;
        try {
            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            // The key "oaid" goes in as a selection argument with a null selection, so the
            // provider itself interprets it.
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
            // A null cursor means the provider is absent; an empty one means no row, and both
            // return null at once.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            // If there is no value column, getColumnIndex returns -1, getString throws, and the
            // catch leaves res null.
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            GELog.i("GE.MeizuImpl", "OAID query success: " + oaid);
            cursor.close();
            res = oaid;
        } catch (Throwable e) {
            GELog.e("GE.MeizuImpl", e.getMessage());
        }
        return res;
    }
}
