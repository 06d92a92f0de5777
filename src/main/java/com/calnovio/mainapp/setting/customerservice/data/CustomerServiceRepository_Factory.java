/*
 * Provider that builds a CustomerServiceRepository from the CustomerServiceApi provider it was
 * created with.
 */
package com.calnovio.mainapp.setting.customerservice.data;

import javax.inject.Provider;

public final class CustomerServiceRepository_Factory implements Provider<CustomerServiceRepository> {
    private final Provider<CustomerServiceApi> chatApiProvider;

    public CustomerServiceRepository_Factory(Provider<CustomerServiceApi> chatApiProvider) {
        this.chatApiProvider = chatApiProvider;
    }

    @Override
    public CustomerServiceRepository get() {
        // Resolves the API on every call and constructs a new repository each time, so callers get
        // no shared instance from this class.
        return newInstance(chatApiProvider.get());
    }

    public static CustomerServiceRepository_Factory create(
            Provider<CustomerServiceApi> chatApiProvider) {
        return new CustomerServiceRepository_Factory(chatApiProvider);
    }

    public static CustomerServiceRepository newInstance(CustomerServiceApi chatApi) {
        return new CustomerServiceRepository(chatApi);
    }
}
