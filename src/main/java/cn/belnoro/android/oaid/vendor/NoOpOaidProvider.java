/*
 * Fallback that reports no support and returns null; the factory caches it when no vendor provider
 * applies.
 */
package cn.belnoro.android.oaid.vendor;

import cn.belnoro.android.oaid.OaidProvider;

class NoOpOaidProvider implements OaidProvider {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }
}
