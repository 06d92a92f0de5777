/*
 * Static helper that creates an InspirationViewModel_AssistedFactory from two providers without
 * resolving either of them.
 */
package com.calnovio.mainapp.home.presentation.inspiration;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationRepository;

import javax.inject.Provider;

public final class InspirationViewModelFactoryProvider {
    /**
     * Both providers are stored as given. Neither this method nor the constructor checks them for
     * null.
     */
    public static InspirationViewModel_AssistedFactory create(Provider<AppDataSource> sappDataSource, Provider<InspirationRepository> sinspirationRepository) {
        return new InspirationViewModel_AssistedFactory(sappDataSource, sinspirationRepository);
    }
}
