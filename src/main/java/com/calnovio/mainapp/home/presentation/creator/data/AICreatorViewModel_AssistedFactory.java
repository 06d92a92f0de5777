/*
 * Builds AICreatorViewModel for the lifecycle ViewModel machinery. The two held providers are
 * resolved only when create runs, so each view model gets an AppDataSource and an
 * AICreatorRepository from whatever scope those providers carry.
 */
package com.calnovio.mainapp.home.presentation.creator.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory implements ViewModelAssistedFactory<AICreatorViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AICreatorRepository> repository;

  @Inject
  AICreatorViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AICreatorRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @NonNull
  @Override
  public AICreatorViewModel create(SavedStateHandle handle) {
    // Resolves the data source first and then the repository on every call, and nothing is cached
    // between calls.
    return new AICreatorViewModel(appDataSource.get(), repository.get());
  }
}
