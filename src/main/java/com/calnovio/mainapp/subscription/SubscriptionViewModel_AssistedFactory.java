/*
 * Builds SubscriptionViewModel instances for the view model factory, taking MainRepository from a
 * provider.
 */
package com.calnovio.mainapp.subscription;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.calnovio.mainapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory implements ViewModelAssistedFactory {
    private final Provider<MainRepository> repositoryProvider;

    @Inject
    SubscriptionViewModel_AssistedFactory(Provider<MainRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Calls get on the provider for each new view model and ignores the SavedStateHandle, so
        // SubscriptionViewModel receives only the repository.
        return new SubscriptionViewModel(this.repositoryProvider.get());
    }
}
