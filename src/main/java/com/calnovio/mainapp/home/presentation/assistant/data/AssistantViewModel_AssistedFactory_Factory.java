/*
 * Provider for AssistantViewModel_AssistedFactory; it keeps the two dependency providers and hands
 * them on unchanged, so each get builds a new assisted factory.
 */
package com.calnovio.mainapp.home.presentation.assistant.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory_Factory implements Provider<AssistantViewModel_AssistedFactory> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AssistantRepository> repositoryProvider;

  public AssistantViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AssistantRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssistantViewModel_AssistedFactory get() {
    // The providers themselves are passed, not their values, so AppDataSource and
    // AssistantRepository are requested only later, when the assisted factory's create runs.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  /**
   * Static shortcut for the constructor; newInstance below likewise just calls the assisted
   * factory's constructor.
   */
  public static AssistantViewModel_AssistedFactory_Factory create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AssistantRepository> repositoryProvider) {
    return new AssistantViewModel_AssistedFactory_Factory(appDataSourceProvider, repositoryProvider);
  }

  public static AssistantViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AssistantRepository> repositoryProvider) {
    return new AssistantViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
