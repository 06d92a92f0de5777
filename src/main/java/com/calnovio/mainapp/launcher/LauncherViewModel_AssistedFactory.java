package com.calnovio.mainapp.launcher;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.calnovio.mainapp.data.MainRepository;
import com.calnovio.mainapp.data.MainViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LauncherViewModel_AssistedFactory implements ViewModelAssistedFactory {
    private final Provider<MainRepository> repositoryProvider;

    @Inject
    LauncherViewModel_AssistedFactory(Provider<MainRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle arg0) {
        // The SavedStateHandle is ignored. A repository is taken from the provider on each create
        // call, not at construction.
        // The launcher's view model is MainViewModel (LauncherActivity uses it; no LauncherViewModel exists).
        return new MainViewModel(repositoryProvider.get());
    }
}
