/*
 * Builds AIVideoViewModel instances for the Hilt view-model factory. The injected constructor
 * receives providers for the app data source and the video repository. Each create call pulls one
 * value from both providers and passes them to the view model constructor. The SavedStateHandle
 * argument is not forwarded to the view model.
 */
package com.calnovio.mainapp.aivideo;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.aivideo.data.AIVideoRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIVideoViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AIVideoRepository> videoRepositoryProvider;
  
  private final Provider<AppDataSource> appDataSourceProvider;
  
  @Inject
  AIVideoViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider, Provider<AIVideoRepository> videoRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }
  
  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    return new AIVideoViewModel(this.appDataSourceProvider.get(), this.videoRepositoryProvider.get());
  }
}
