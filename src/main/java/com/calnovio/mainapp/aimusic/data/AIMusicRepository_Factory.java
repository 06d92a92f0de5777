/*
 * Supplies AIMusicRepository objects built around an AIMusicApi taken from a provider.
 */
package com.calnovio.mainapp.aimusic.data;

import javax.inject.Provider;

public final class AIMusicRepository_Factory implements Provider<AIMusicRepository> {
  private final Provider<AIMusicApi> musicApiProvider;

  public AIMusicRepository_Factory(Provider<AIMusicApi> musicApiProvider) {
    this.musicApiProvider = musicApiProvider;
  }

  @Override
  public AIMusicRepository get() {
    // The API provider is queried on every get, and a new repository is built each time.
    // newInstance serves callers that already hold an AIMusicApi.
    return newInstance(musicApiProvider.get());
  }

  public static AIMusicRepository_Factory create(Provider<AIMusicApi> musicApiProvider) {
    return new AIMusicRepository_Factory(musicApiProvider);
  }

  public static AIMusicRepository newInstance(AIMusicApi musicApi) {
    return new AIMusicRepository(musicApi);
  }
}
