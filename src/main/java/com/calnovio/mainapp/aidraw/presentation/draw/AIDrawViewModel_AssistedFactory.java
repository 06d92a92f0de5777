/*
 * Builds AIDrawViewModel instances for Hilt's ViewModel factory, holding providers for the data
 * source, repository and image compression.
 */
package com.calnovio.mainapp.aidraw.presentation.draw;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.calnovio.mainapp.aidraw.data.AIDrawRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIDrawViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> dataSourceProvider;

  private final Provider<AIDrawRepository> repositoryProvider;

  private final Provider<UploadImageCompression> compressionProvider;

  /**
   * Stores the providers only; nothing is resolved until create runs.
   */
  @Inject
  AIDrawViewModel_AssistedFactory(Provider<AppDataSource> dataSourceProvider,
      Provider<AIDrawRepository> repositoryProvider,
      Provider<UploadImageCompression> compressionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.compressionProvider = compressionProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new AIDrawViewModel(
        dataSourceProvider.get(),
        repositoryProvider.get(),
        compressionProvider.get());
  }
}
