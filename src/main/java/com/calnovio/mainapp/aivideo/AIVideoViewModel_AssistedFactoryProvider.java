/*
 * Provider that hands out AIVideoViewModel_AssistedFactory objects. Its get method forwards the
 * two stored providers to the static create, which builds a new factory around them. Every get
 * therefore returns a fresh factory that shares the same two providers.
 */
package com.calnovio.mainapp.aivideo;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.aivideo.data.AIVideoRepository;

import javax.inject.Provider;

public final class AIVideoViewModel_AssistedFactoryProvider implements Provider {
  private final Provider<AIVideoRepository> videoRepositoryProvider;
  
  private final Provider<AppDataSource> appDataSourceProvider;
  
  AIVideoViewModel_AssistedFactoryProvider(Provider<AppDataSource> appDataSourceProvider, Provider<AIVideoRepository> videoRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }
  
  @Override
  public Object get() {
    return create(this.appDataSourceProvider, this.videoRepositoryProvider);
  }
  
  /**
   * Static, so a component can build the factory from its own providers without first constructing
   * this provider.
   */
  public static AIVideoViewModel_AssistedFactory create(Provider<AppDataSource> appDataSourceProvider, Provider<AIVideoRepository> videoRepositoryProvider) {
    return new AIVideoViewModel_AssistedFactory(appDataSourceProvider, videoRepositoryProvider);
  }
}
