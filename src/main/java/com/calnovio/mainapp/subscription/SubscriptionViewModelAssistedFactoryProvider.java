/*
 * A static method that wraps the given repository provider in a new
 * SubscriptionViewModel_AssistedFactory on every call.
 */
package com.calnovio.mainapp.subscription;

import com.calnovio.mainapp.data.MainRepository;

import javax.inject.Provider;

public final class SubscriptionViewModelAssistedFactoryProvider {
    public static SubscriptionViewModel_AssistedFactory create(Provider<MainRepository> provider) {
        return new SubscriptionViewModel_AssistedFactory(provider);
    }
}
