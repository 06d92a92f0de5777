/*
 * Reads an OAID in two steps: first the global setting "pps_oaid", and only if that is empty, by
 * binding the com.huawei.hwid open-device-id service and sending one binder transaction through
 * HuaweiOpenDeviceIdProxy. isSupported only checks that the com.huawei.hwid package is installed.
 * The binder is taken from the static BinderQueueConnection.binderQueue, which the other
 * binder-based providers also use. Failures are logged and give null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class HuaweiOaidProvider implements OaidProvider {
    private final Context context;
    /**
     * Passed to bindService and unbindService; the bound binder is read from the class's static
     * queue, not from this instance.
     */
    private final BinderQueueConnection connection;

    public HuaweiOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        // The OAID service ships with HMS Core (com.huawei.hwid).
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, so the catch
            // below is the normal unsupported path.
            return context != null && context.getPackageManager().getPackageInfo("com.huawei.hwid", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            GELog.e("GE.HuaweiImpl", e.getMessage());
            return false;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            // Newer EMUI releases publish the id as a global setting, which needs no binding.
            oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            // isEmpty treats both an absent setting (null) and "" as missing, so either falls
            // through to the service.
            if (!TextUtils.isEmpty(oaid)) {
                GELog.i("GE.HuaweiImpl", "OAID query success: " + oaid);
                return oaid;
            }
            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent.setPackage("com.huawei.hwid");
            // When bindService returns false, nothing is taken from the queue and oaid stays null.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // Waits on the static queue for the binder the connection delivers, then reads
                // synchronously; unbinding comes only after the id is returned.
                oaid = new HuaweiOpenDeviceIdProxy(BinderQueueConnection.binderQueue.take()).readOaid();
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.HuaweiImpl", e.getMessage());
        }
        return oaid;
    }

    /**
     * Hand-written client for the service: the interface token and transaction code 1 must match
     * what the service expects.
     */
    static final class HuaweiOpenDeviceIdProxy implements IInterface {
        private final IBinder binder;

        HuaweiOpenDeviceIdProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String readOaid() {
            String oaid = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the service sent back before the string is read, so the
                // catch returns null.
                reply.readException();
                oaid = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.HuaweiImpl", e.getMessage());
            }
            return oaid;
        }
    }
}
