/*
 * Builds AIDrawRepository for Dagger from an AIDrawApi provider.
 */
package com.calnovio.mainapp.aidraw.data;

import javax.inject.Provider;

public final class AIDrawRepository_Factory implements Provider<AIDrawRepository> {
  private final Provider<AIDrawApi> drawApiProvider;

  public AIDrawRepository_Factory(Provider<AIDrawApi> drawApiProvider) {
    this.drawApiProvider = drawApiProvider;
  }

  @Override
  public AIDrawRepository get() {
    // Each call pulls an AIDrawApi from the provider and returns a new repository, so nothing is
    // cached here.
    return newInstance(drawApiProvider.get());
  }

  public static AIDrawRepository_Factory create(Provider<AIDrawApi> drawApiProvider) {
    return new AIDrawRepository_Factory(drawApiProvider);
  }

  public static AIDrawRepository newInstance(AIDrawApi drawApi) {
    return new AIDrawRepository(drawApi);
  }
}
