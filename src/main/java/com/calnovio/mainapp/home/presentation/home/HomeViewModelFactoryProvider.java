/*
 * Static helper that builds a HomeViewModel_AssistedFactory from two providers. It forwards them
 * unresolved to the factory's package-private constructor.
 */
package com.calnovio.mainapp.home.presentation.home;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.data.HomeRepository;

import javax.inject.Provider;

public final class HomeViewModelFactoryProvider {
    public static HomeViewModel_AssistedFactory create(Provider<AppDataSource> sappDataSource, Provider<HomeRepository> shomeRepository) {
        return new HomeViewModel_AssistedFactory(sappDataSource, shomeRepository);
    }
}
