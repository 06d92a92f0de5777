/*
 * Builds AICreatorRepository objects for the dependency graph. get pulls an AICreatorAPi from the
 * held provider and passes it to newInstance, so every get call asks the provider again and
 * returns a new repository.
 */
package com.calnovio.mainapp.home.presentation.creator.data;

import javax.inject.Provider;

public final class AICreatorRepository_Factory implements Provider {
  private final Provider<AICreatorAPi> aiCreatorApiProvider;

  public AICreatorRepository_Factory(Provider<AICreatorAPi> aiCreatorApiProvider) {
    this.aiCreatorApiProvider = aiCreatorApiProvider;
  }

  @Override
  public AICreatorRepository get() {
    return newInstance(aiCreatorApiProvider.get());
  }

  public static AICreatorRepository_Factory create(Provider<AICreatorAPi> aiCreatorApiProvider) {
    return new AICreatorRepository_Factory(aiCreatorApiProvider);
  }

  /**
   * This static path needs no factory instance: create wraps a provider for later use, while this
   * method takes an API that has already been resolved.
   */
  public static AICreatorRepository newInstance(AICreatorAPi aiCreatorApi) {
    return new AICreatorRepository(aiCreatorApi);
  }
}
