/*
 * Reads an OAID from the com.samsung.android.deviceidservice package by binding its
 * DeviceIdService by explicit class name and making one transaction through SamsungDeviceIdProxy.
 * isSupported only checks that the package is installed. The binder is taken from the static
 * BinderQueueConnection.binderQueue and the service is unbound after the read; failures are logged
 * and give null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class SamsungOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public SamsungOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        try {
            // A missing package throws NameNotFoundException, caught below as unsupported.
            return context != null && context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            GELog.e("GE.SamsungImpl", e.getMessage());
            return false;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent();
            // The intent has no action; package and class alone select the service.
            intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
            // When binding fails nothing is taken from the queue and null is returned.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // Waits for the binder on the static queue, then unbinds only after the read
                // returns.
                oaid = new SamsungDeviceIdProxy(BinderQueueConnection.binderQueue.take()).readOaid();
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.SamsungImpl", e.getMessage());
        }
        return oaid;
    }

    /**
     * Hand-written client: token and transaction code 1 must match the service.
     */
    static final class SamsungDeviceIdProxy implements IInterface {
        private final IBinder binder;

        SamsungDeviceIdProxy(IBinder binder) {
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
                data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows a service-side exception, so the catch leaves oaid null.
                reply.readException();
                oaid = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.SamsungImpl", e.getMessage());
            }
            return oaid;
        }
    }
}
