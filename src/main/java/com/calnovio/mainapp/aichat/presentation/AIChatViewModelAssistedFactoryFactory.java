/*
 * Supplies the assisted factory that builds AIChatViewModel, holding three dependency providers
 * and handing them on unresolved so that nothing is fetched until a ViewModel is created.
 */
package com.calnovio.mainapp.aichat.presentation;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.calnovio.mainapp.aichat.data.AIChatRepository;

import javax.inject.Provider;

public final class AIChatViewModelAssistedFactoryFactory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIChatRepository> aiChatRepositoryProvider;

  private final Provider<UploadImageCompression> uploadImageCompressionProvider;

  public AIChatViewModelAssistedFactoryFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIChatRepository> aiChatRepositoryProvider,
      Provider<UploadImageCompression> uploadImageCompressionProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.aiChatRepositoryProvider = aiChatRepositoryProvider;
    this.uploadImageCompressionProvider = uploadImageCompressionProvider;
  }

  /**
   * Each call returns a fresh factory, and the providers themselves are passed rather than their
   * current values, so every create call on that factory reads them again.
   */
  @Override
  public AIChatViewModel_AssistedFactory get() {
    return newInstance(appDataSourceProvider, aiChatRepositoryProvider, uploadImageCompressionProvider);
  }

  /**
   * Static form of get that needs no instance of this class; it only constructs the factory and
   * performs no lookups.
   */
  public static AIChatViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AIChatRepository> aiChatRepositoryProvider,
      Provider<UploadImageCompression> uploadImageCompressionProvider) {
    return new AIChatViewModel_AssistedFactory(appDataSourceProvider, aiChatRepositoryProvider, uploadImageCompressionProvider);
  }
}
