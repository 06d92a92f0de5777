/*
 * Static way to build an AIDrawViewModel_AssistedFactory from the three providers, passed on
 * unchanged and in the same order, reaching the factory's package-private constructor.
 */
package com.calnovio.mainapp.aidraw.presentation.draw;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.calnovio.mainapp.aidraw.data.AIDrawRepository;

import javax.inject.Provider;

public final class AIDrawViewModelAssistedFactoryProvider {
  public static AIDrawViewModel_AssistedFactory create(
      Provider<AppDataSource> dataSourceProvider,
      Provider<AIDrawRepository> repositoryProvider,
      Provider<UploadImageCompression> compressionProvider) {
    return new AIDrawViewModel_AssistedFactory(dataSourceProvider, repositoryProvider, compressionProvider);
  }
}
