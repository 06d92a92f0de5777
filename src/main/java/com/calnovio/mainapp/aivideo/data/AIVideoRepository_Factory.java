/*
 * Dagger provider for AIVideoRepository. On each call, get takes an AIVideoApi from the stored
 * provider and hands it to newInstance, which calls the repository constructor.
 */
package com.calnovio.mainapp.aivideo.data;

import javax.inject.Provider;

public final class AIVideoRepository_Factory implements Provider {
  private final Provider<AIVideoApi> videoApiProvider;
  
  public AIVideoRepository_Factory(Provider<AIVideoApi> videoApiProvider) {
    this.videoApiProvider = videoApiProvider;
  }
  
  @Override
  public AIVideoRepository get() {
    return newInstance(this.videoApiProvider.get());
  }
  
  public static AIVideoRepository_Factory create(Provider<AIVideoApi> videoApiProvider) {
    return new AIVideoRepository_Factory(videoApiProvider);
  }
  
  /**
   * Static, so a component can build the repository from an API instance it already holds.
   */
  public static AIVideoRepository newInstance(AIVideoApi videoApi) {
    return new AIVideoRepository(videoApi);
  }
}
