/*
 * Creates AIMusicViewModel instances by pulling an AppDataSource and an AIMusicRepository from
 * injected providers each time a view model is requested.
 */
package com.calnovio.mainapp.aimusic;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.aimusic.data.AIMusicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIMusicViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIMusicRepository> aiMusicRepositoryProvider;

  @Inject
  AIMusicViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIMusicRepository> aiMusicRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.aiMusicRepositoryProvider = aiMusicRepositoryProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Both providers are asked again on every call. The SavedStateHandle is not passed on, so the
    // view model gets no saved state from here.
    return new AIMusicViewModel(appDataSourceProvider.get(), aiMusicRepositoryProvider.get());
  }
}
