/*
 * Builds a LearningViewModel_AssistedFactory from the two providers it is given, passing them
 * through unchanged so nothing is resolved until the factory creates a view model.
 */
package com.calnovio.mainapp.home.presentation.learning;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.presentation.learning.data.LearningRepository;

import javax.inject.Provider;

public final class LearningViewModelAssistedFactoryProvider implements Provider {
  /**
   * Static, so callers need no instance; each call returns a new factory holding the same provider
   * objects.
   */
  public static LearningViewModel_AssistedFactory provideAssistedFactory(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<LearningRepository> learningRepositoryProvider) {
    return new LearningViewModel_AssistedFactory(appDataSourceProvider, learningRepositoryProvider);
  }

  @Override
  public Object get() {
    // No providers are held here; instances come from the static factory method.
    throw new UnsupportedOperationException();
  }
}
