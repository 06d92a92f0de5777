/*
 * Builds AIChatViewModel on request as a Hilt ViewModel assisted factory, pulling the app data
 * source, chat repository and image compression from their providers at creation time rather than
 * at injection time.
 */
package com.calnovio.mainapp.aichat.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.calnovio.mainapp.aichat.data.AIChatRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIChatViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIChatRepository> aiChatRepositoryProvider;

  private final Provider<UploadImageCompression> uploadImageCompressionProvider;

  @Inject
  AIChatViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIChatRepository> aiChatRepositoryProvider,
      Provider<UploadImageCompression> uploadImageCompressionProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.aiChatRepositoryProvider = aiChatRepositoryProvider;
    this.uploadImageCompressionProvider = uploadImageCompressionProvider;
  }

  /**
   * The SavedStateHandle is not passed on, so the ViewModel gets no saved state from here; each
   * call asks every provider anew, once per ViewModel built.
   */
  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    return new AIChatViewModel(appDataSourceProvider.get(), aiChatRepositoryProvider.get(), uploadImageCompressionProvider.get());
  }
}
