package com.calnovio.library.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calnovio.library.net.callbacks.ApiHandler;

/**
 * Process-wide state of the network library: the application context, the identity values that go
 * into the public request parameters (product, channel, oaid) and the hooks the app installs for
 * API errors and unparsable bodies. The app fills it once at start-up through {@link #init}.
 */
public final class NetLibary {

    private static final NetLibary INSTANCE = new NetLibary();

    private static volatile String sProduct = "";
    private static volatile String sChannel = "";
    private static volatile String sOaid = "";

    /**
     * Main-thread handler, made on first use; ApiHandler implementations post their UI work to it.
     */
    private volatile Handler handler;

    private volatile Context context;
    private volatile ApiHandler apiHandler;
    private volatile ErrorDataAdapter errorDataAdapter;

    private NetLibary() {
    }

    public static NetLibary getInstance() {
        return INSTANCE;
    }

    /**
     * @param context          any context; only its application context is kept
     * @param product          product name sent in the user agent and the public parameters
     * @param channel          distribution channel
     * @param apiHandler       receives error codes; null leaves them unhandled
     * @param errorDataAdapter builds the value for unparsable bodies; null yields null
     */
    public void init(Context context, String product, String channel, ApiHandler apiHandler,
                     ErrorDataAdapter errorDataAdapter) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sProduct = product == null ? "" : product;
        sChannel = channel == null ? "" : channel;
        this.apiHandler = apiHandler;
        this.errorDataAdapter = errorDataAdapter;
        // product and channel are part of the cached public parameters.
        com.calnovio.library.net.utils.Util.setNeedRefreshParam(true);
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public ApiHandler getApiHandler() {
        return apiHandler;
    }

    public ErrorDataAdapter getErrorDataAdapter() {
        return errorDataAdapter;
    }

    public static String getProduct() {
        return sProduct;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static String getOaid() {
        return sOaid;
    }

    /**
     * The OAID arrives asynchronously from the vendor SDK; the public parameters are rebuilt with
     * it on the next request.
     */
    public static void setOaid(String oaid) {
        sOaid = oaid == null ? "" : oaid;
        com.calnovio.library.net.utils.Util.setNeedRefreshParam(true);
    }
}
