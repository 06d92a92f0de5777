/*
 * Static helper that builds an AIMusicViewModel_AssistedFactory from two providers. It only stores
 * them, and neither provider is read until that factory's create runs.
 */
package com.calnovio.mainapp.aimusic;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.aimusic.data.AIMusicRepository;

import javax.inject.Provider;

public final class AIMusicViewModelAssistedFactoryProvider {
  public static AIMusicViewModel_AssistedFactory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIMusicRepository> aiMusicRepositoryProvider) {
    return new AIMusicViewModel_AssistedFactory(appDataSourceProvider, aiMusicRepositoryProvider);
  }
}
