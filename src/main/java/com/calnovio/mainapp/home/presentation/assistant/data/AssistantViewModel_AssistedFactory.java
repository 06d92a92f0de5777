/*
 * Builds AssistantViewModel instances for Hilt's view-model factory, holding providers for
 * AppDataSource and AssistantRepository rather than the instances themselves.
 */
package com.calnovio.mainapp.home.presentation.assistant.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory implements ViewModelAssistedFactory<AssistantViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AssistantRepository> repository;

  @Inject
  AssistantViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AssistantRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public AssistantViewModel create(@NonNull SavedStateHandle handle) {
    // Both providers are resolved only here, so each view model receives whatever instances the
    // providers hand out at the moment it is created.
    return new AssistantViewModel(appDataSource.get(), repository.get());
  }
}
