/*
 * Dagger provider that builds a new RedPacketRepository on every get() call, fetching a
 * RedPacketApi from the wrapped provider each time; create and newInstance are static shortcuts
 * for making the factory or the repository directly.
 */
package com.calnovio.mainapp.redpacket.data;

import javax.inject.Provider;

public final class RedPacketRepository_Factory implements Provider {
    private final Provider<RedPacketApi> packetApiProvider;

    public RedPacketRepository_Factory(Provider<RedPacketApi> provider) {
        this.packetApiProvider = provider;
    }

    public static RedPacketRepository_Factory create(Provider<RedPacketApi> provider) {
        return new RedPacketRepository_Factory(provider);
    }

    public static RedPacketRepository newInstance(RedPacketApi redPacketApi) {
        return new RedPacketRepository(redPacketApi);
    }

    @Override
    public RedPacketRepository get() {
        return newInstance(this.packetApiProvider.get());
    }
}
