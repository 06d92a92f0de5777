/*
 * Provider that builds an AssistantRepository from an AssistantApi provider; get asks that
 * provider for an API on each call and passes it to newInstance, so every get returns a new
 * repository.
 */
package com.calnovio.mainapp.home.presentation.assistant.data;

import javax.inject.Provider;

public final class AssistantRepository_Factory implements Provider<AssistantRepository> {
  private final Provider<AssistantApi> assistantApiProvider;

  public AssistantRepository_Factory(Provider<AssistantApi> assistantApiProvider) {
    this.assistantApiProvider = assistantApiProvider;
  }

  @Override
  public AssistantRepository get() {
    return newInstance(assistantApiProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static AssistantRepository_Factory create(Provider<AssistantApi> assistantApiProvider) {
    return new AssistantRepository_Factory(assistantApiProvider);
  }

  public static AssistantRepository newInstance(AssistantApi assistantApi) {
    return new AssistantRepository(assistantApi);
  }
}
