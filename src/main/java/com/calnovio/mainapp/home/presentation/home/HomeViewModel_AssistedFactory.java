/*
 * Builds HomeViewModel from an AppDataSource and a HomeRepository. The providers are stored at
 * construction and resolved only when create runs, so the scope of each provider decides whether
 * calls share instances.
 */
package com.calnovio.mainapp.home.presentation.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.data.HomeRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<HomeRepository> homeRepository;

  @Inject
  HomeViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<HomeRepository> homeRepository) {
    this.appDataSource = appDataSource;
    this.homeRepository = homeRepository;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Resolves the data source first and then the repository on each call. The new view model is
    // returned under the plain ViewModel type.
    return new HomeViewModel(appDataSource.get(), homeRepository.get());
  }
}
