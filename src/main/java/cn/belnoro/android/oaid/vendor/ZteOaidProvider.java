package cn.belnoro.android.oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

/**
 * ZTE (and other MSA devices) answer through the MSA id service (com.mdid.msa).
 */
class ZteOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public ZteOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        try {
            return context != null && context.getPackageManager().getPackageInfo("com.mdid.msa", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            GELog.e("GE.ZteImpl", e.getMessage());
            return false;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            String packageName = context.getPackageName();
            // The service has to be started for this package before it accepts a binding.
            Intent start = new Intent("com.bun.msa.action.start.service");
            start.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
            start.putExtra("com.bun.msa.param.pkgname", packageName);
            start.putExtra("com.bun.msa.param.runinset", true);
            context.startService(start);

            Intent intent = new Intent("com.bun.msa.action.bindto.service");
            intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
            intent.putExtra("com.bun.msa.param.pkgname", packageName);
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                oaid = new MsaIdProxy(BinderQueueConnection.binderQueue.take()).readOaid();
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.ZteImpl", e.getMessage());
        }
        return oaid;
    }

    static final class MsaIdProxy implements IInterface {
        private final IBinder binder;

        MsaIdProxy(IBinder binder) {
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
                data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                this.binder.transact(3, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.ZteImpl", e.getMessage());
            }
            return oaid;
        }
    }
}
