/*
 * Supplies AIImageDetailViewModel_AssistedFactory instances through the javax.inject Provider
 * interface. Both get and create build a fresh factory on every call, and nothing is cached.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail;

import javax.inject.Provider;

public final class AIImageDetailViewModelAssistedFactoryProvider implements Provider<AIImageDetailViewModel_AssistedFactory> {
  @Override
  public AIImageDetailViewModel_AssistedFactory get() {
    return create();
  }

  public static AIImageDetailViewModel_AssistedFactory create() {
    return new AIImageDetailViewModel_AssistedFactory();
  }
}
