/*
 * Reads a device ID from the ASUS supplementary DID service over a raw binder call. getOaid binds
 * to the service through a BinderQueueConnection and blocks on that class's static queue until the
 * connection callback hands over the binder. AsusDidProxy then sends one transaction and reads a
 * string reply, and getOaid unbinds afterwards. Any failure is logged and yields null.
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

class AsusOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public AsusOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        // Always true, so the factory keeps this provider; an unavailable service only shows up as
        // a null from getOaid.
        return true;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
            intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
            // When bindService returns false, oaid stays null and nothing waits; when it returns
            // true, take() blocks with no timeout until the binder is queued.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                oaid = new AsusDidProxy(BinderQueueConnection.binderQueue.take()).readDid();
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.AsusImpl", e.getMessage());
        }
        return oaid;
    }

    static class AsusDidProxy implements IInterface {
        private final IBinder binder;

        AsusDidProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String readDid() {
            String did = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The token must match the descriptor the remote stub checks, or the service
                // rejects the call.
                data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                this.binder.transact(3, data, reply, 0);
                // readException rethrows any error the service wrote into the reply; it and any
                // other failure is caught below, leaving did null.
                reply.readException();
                did = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.AsusImpl", e.getMessage());
            }
            return did;
        }
    }
}
