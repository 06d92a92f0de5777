/*
 * Static helper that builds a RedPacketViewModel_AssistedFactory from its two providers, reaching
 * the factory's package-private injected constructor through a public method.
 */
package com.calnovio.mainapp.redpacket.presentation;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.redpacket.data.RedPacketRepository;

import javax.inject.Provider;

public final class RedPacketViewModel_AssistedFactory_Factory {
    public static RedPacketViewModel_AssistedFactory create(Provider<AppDataSource> provider, Provider<RedPacketRepository> provider2) {
        return new RedPacketViewModel_AssistedFactory(provider, provider2);
    }
}
