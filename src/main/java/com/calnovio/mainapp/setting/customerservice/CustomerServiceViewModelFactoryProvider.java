/*
 * Supplies the assisted factory for CustomerServiceViewModel by passing the data source and
 * repository providers straight through to it. It holds only providers, so nothing is resolved
 * when the factory is built, and each get returns a new factory.
 */
package com.calnovio.mainapp.setting.customerservice;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.setting.customerservice.data.CustomerServiceRepository;

import javax.inject.Provider;

public final class CustomerServiceViewModelFactoryProvider implements Provider<CustomerServiceViewModel_AssistedFactory> {
    private final Provider<AppDataSource> appDataSourceProvider;

    private final Provider<CustomerServiceRepository> repositoryProvider;

    public CustomerServiceViewModelFactoryProvider(Provider<AppDataSource> appDataSourceProvider,
                                                   Provider<CustomerServiceRepository> repositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CustomerServiceViewModel_AssistedFactory get() {
        // The providers themselves are handed over, not their values, which defers resolving the
        // data source and repository until the factory creates a view model.
        return newInstance(appDataSourceProvider, repositoryProvider);
    }

    /**
     * Static path that builds a factory from any pair of providers without needing an instance of
     * this class.
     */
    public static CustomerServiceViewModel_AssistedFactory newInstance(Provider<AppDataSource> appDataSourceProvider,
                                                                       Provider<CustomerServiceRepository> repositoryProvider) {
        return new CustomerServiceViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
    }
}
