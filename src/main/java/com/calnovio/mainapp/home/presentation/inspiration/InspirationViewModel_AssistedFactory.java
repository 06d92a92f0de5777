/*
 * Builds InspirationViewModel from an AppDataSource and an InspirationRepository. The providers
 * are kept from construction and resolved only inside create, so the scope of each provider
 * decides whether separate view models share instances.
 */
package com.calnovio.mainapp.home.presentation.inspiration;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InspirationViewModel_AssistedFactory implements ViewModelAssistedFactory {
    private final Provider<AppDataSource> appDataSource;
    private final Provider<InspirationRepository> inspirationRepository;

    @Inject
    InspirationViewModel_AssistedFactory(Provider<AppDataSource> appDataSource, Provider<InspirationRepository> inspirationRepository) {
        this.appDataSource = appDataSource;
        this.inspirationRepository = inspirationRepository;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        // Resolves the data source first and then the repository on every call. The result is
        // returned under the plain ViewModel type, so callers that need InspirationViewModel must
        // cast.
        return new InspirationViewModel(appDataSource.get(), inspirationRepository.get());
    }
}
