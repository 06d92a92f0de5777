/*
 * Reads a device ID from the Lenovo/ZUI device ID service. getOaid binds to it by class name,
 * takes the binder from BinderQueueConnection's static queue once the connection callback delivers
 * it, and calls LenovoDeviceIdProxy.readDeviceId before unbinding. Every exception is logged and
 * turned into a null result.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class LenovoOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public LenovoOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        // Always true; the factory therefore never swaps this provider for the no-op one.
        return true;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent();
            // setClassName targets the exact service, so the bind goes only to that package.
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // take() waits with no timeout, and only when the bind was accepted.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                oaid = new LenovoDeviceIdProxy(BinderQueueConnection.binderQueue.take()).readDeviceId();
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.LenovoImpl", e.getMessage());
        }
        return oaid;
    }

    static final class LenovoDeviceIdProxy implements IInterface {
        private final IBinder binder;

        LenovoDeviceIdProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String readDeviceId() {
            String deviceId = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The descriptor written here must equal the one the remote interface expects, or
                // the transaction fails.
                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                this.binder.transact(1, data, reply, 0);
                // An exception sent back by the service is rethrown here and caught below, so
                // deviceId stays null.
                reply.readException();
                deviceId = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.LenovoImpl", e.getMessage());
            }
            return deviceId;
        }
    }
}
