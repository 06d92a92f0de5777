/*
 * Supplies AICreatorViewModel_AssistedFactory instances. It keeps providers for AppDataSource and
 * AICreatorRepository and hands the providers themselves, not resolved values, to each new
 * factory, so nothing is resolved until that factory's create runs.
 */
package com.calnovio.mainapp.home.presentation.creator.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AICreatorRepository> repositoryProvider;

  public AICreatorViewModel_AssistedFactory_Factory(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AICreatorViewModel_AssistedFactory get() {
    // Passes the provider objects through unchanged. Each get call yields a separate factory
    // instance, and all of them share the same two providers.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  public static AICreatorViewModel_AssistedFactory_Factory create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory_Factory(appDataSourceProvider, repositoryProvider);
  }

  /**
   * Does the same construction as get, but can be called statically with any pair of providers. No
   * null check happens here.
   */
  public static AICreatorViewModel_AssistedFactory newInstance(
      javax.inject.Provider<AppDataSource> appDataSourceProvider,
      javax.inject.Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
