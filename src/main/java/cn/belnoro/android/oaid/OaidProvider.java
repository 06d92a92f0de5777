package cn.belnoro.android.oaid;

/**
 * Reads the device's OAID (anonymous advertising id) through one vendor's service.
 */
public interface OaidProvider {
    /** True when this device offers the vendor's OAID service. */
    boolean isSupported();

    /** The OAID, or null when it cannot be read. May block while a service binds. */
    String getOaid();
}
