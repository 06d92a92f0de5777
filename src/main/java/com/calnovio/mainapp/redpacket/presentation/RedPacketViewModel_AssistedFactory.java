/*
 * Builds RedPacketViewModel instances for Hilt's view-model factory, taking an AppDataSource and a
 * RedPacketRepository from their providers when a view model is created rather than when this
 * factory is injected.
 */
package com.calnovio.mainapp.redpacket.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.redpacket.data.RedPacketRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RedPacketViewModel_AssistedFactory implements ViewModelAssistedFactory {
    private final Provider<AppDataSource> appDataSourceProvider;
    private final Provider<RedPacketRepository> repositoryProvider;

    @Inject
    RedPacketViewModel_AssistedFactory(Provider<AppDataSource> provider, Provider<RedPacketRepository> provider2) {
        this.appDataSourceProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call asks both providers again and returns a new view model.
        return new RedPacketViewModel(this.appDataSourceProvider.get(), this.repositoryProvider.get());
    }
}
