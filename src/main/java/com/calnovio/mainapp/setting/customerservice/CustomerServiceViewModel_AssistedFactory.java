/*
 * Creates CustomerServiceViewModel instances for the Hilt view model factory. It keeps providers
 * for the app data source and the repository and resolves both only when a view model is
 * requested.
 */
package com.calnovio.mainapp.setting.customerservice;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.setting.customerservice.data.CustomerServiceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CustomerServiceViewModel_AssistedFactory implements ViewModelAssistedFactory<CustomerServiceViewModel> {
    private final Provider<AppDataSource> appDataSourceProvider;

    private final Provider<CustomerServiceRepository> repositoryProvider;

    @Inject
    CustomerServiceViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider,
                                             Provider<CustomerServiceRepository> repositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public CustomerServiceViewModel create(@NonNull SavedStateHandle arg) {
        // Calls get on both providers for every view model created. The SavedStateHandle argument
        // is ignored, so nothing from saved state reaches the view model.
        return new CustomerServiceViewModel(appDataSourceProvider.get(), repositoryProvider.get());
    }
}
