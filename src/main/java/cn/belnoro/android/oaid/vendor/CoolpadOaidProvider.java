/*
 * Obtains a device ID from the Coolpad device ID service. getOaid binds with an explicit
 * component, waits on BinderQueueConnection's shared queue for the binder, and asks
 * CoolpadDeviceIdProxy to query the ID for this app's package name before unbinding. Errors are
 * logged and give null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

public class CoolpadOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public CoolpadOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        // Always true; a missing service is reported only as a null result from getOaid.
        return true;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService"));
            // A false return skips the wait and leaves oaid null; otherwise take() blocks until
            // onServiceConnected's executor task queues the binder.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // The caller's own package name is sent, so the service can answer per app.
                oaid = new CoolpadDeviceIdProxy(BinderQueueConnection.binderQueue.take()).queryDeviceId(context.getPackageName());
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.CoolpadImpl", e.getMessage());
        }
        return oaid;
    }

    static class CoolpadDeviceIdProxy implements IInterface {
        private final IBinder binder;

        CoolpadDeviceIdProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String queryDeviceId(String packageName) {
            String deviceId = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The token must come first, before the package name, because the remote stub
                // reads the descriptor before any arguments.
                data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                data.writeString(packageName);
                this.binder.transact(2, data, reply, 0);
                // Rethrows any exception the service put in the reply; it is caught below and
                // deviceId stays null.
                reply.readException();
                deviceId = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.CoolpadImpl", e.getMessage());
            }
            return deviceId;
        }
    }
}
