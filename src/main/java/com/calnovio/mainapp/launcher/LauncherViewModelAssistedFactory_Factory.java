/*
 * Dagger provider that makes a LauncherViewModel_AssistedFactory holding the repository provider.
 * get() and the static newInstance build the same object. A new instance is returned on every
 * call.
 */
package com.calnovio.mainapp.launcher;

import com.calnovio.mainapp.data.MainRepository;

import javax.inject.Provider;

public final class LauncherViewModelAssistedFactory_Factory implements Provider {
    private final Provider<MainRepository> repositoryProvider;

    public LauncherViewModelAssistedFactory_Factory(Provider<MainRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LauncherViewModel_AssistedFactory get() {
        // Passes on the provider itself, not a repository, so repositories are only fetched later,
        // when view models are created.
        return new LauncherViewModel_AssistedFactory(repositoryProvider);
    }

    public static LauncherViewModel_AssistedFactory newInstance(Provider<MainRepository> repositoryProvider) {
        return new LauncherViewModel_AssistedFactory(repositoryProvider);
    }
}
