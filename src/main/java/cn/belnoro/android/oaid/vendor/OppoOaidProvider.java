/*
 * Reads an open id from the com.heytap.openid IdentifyService by binding it and calling it through
 * OpenIdProxy with the app's package name, the SHA-1 of its signing certificate and the id type
 * "OUID". isSupported only checks that the package is installed. The binder is taken from the
 * static BinderQueueConnection.binderQueue shared with the other binder-based providers, and the
 * service is unbound after the read. Failures are logged and give null.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.security.MessageDigest;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

class OppoOaidProvider implements OaidProvider {
    private final Context context;
    private final BinderQueueConnection connection;

    public OppoOaidProvider(Context context) {
        this.context = context;
        this.connection = new BinderQueueConnection();
    }

    @Override
    public boolean isSupported() {
        try {
            // A missing package throws NameNotFoundException, caught below as unsupported.
            return context != null && context.getPackageManager().getPackageInfo("com.heytap.openid", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            GELog.e("GE.OppoImpl", e.getMessage());
            return false;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            // Naming both package and class makes the intent resolve only to that service.
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            // When bindService returns false, nothing is taken from the queue and null is
            // returned.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // The service checks the caller's package and signing certificate (SHA-1).
                oaid = new OpenIdProxy(BinderQueueConnection.binderQueue.take())
                        .readId(context.getPackageName(), signatureSha1(), "OUID");
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.OppoImpl", e.getMessage());
        }
        return oaid;
    }

    @SuppressWarnings("deprecation")
    private String signatureSha1() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        // Only signatures[0] is hashed, so any further certificates are ignored.
        byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // OR-ing 0x100 forces three hex digits so the substring keeps a leading zero: byte
            // 0x0A gives 0x10A, "10a", then "0a"; byte -1 gives 0xFF | 0x100 = 0x1FF, "1ff", then
            // "ff".
            builder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return builder.toString();
    }

    /**
     * Hand-written client: token, transaction code 1 and argument order must match what the
     * service reads.
     */
    static final class OpenIdProxy implements IInterface {
        private final IBinder binder;

        OpenIdProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String readId(String packageName, String sign, String type) {
            String id = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                // Written in order after the token: package name, signature hash, id type.
                data.writeString(packageName);
                data.writeString(sign);
                data.writeString(type);
                this.binder.transact(1, data, reply, 0);
                // Rethrows an exception reported by the service, so id stays null via the catch.
                reply.readException();
                id = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                GELog.e("GE.OppoImpl", e.getMessage());
            }
            return id;
        }
    }
}
