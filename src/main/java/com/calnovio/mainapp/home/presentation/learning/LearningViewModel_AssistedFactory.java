/*
 * Creates LearningViewModel instances on request. The constructor stores two providers, and
 * create() asks each for a value at that moment and passes both to the view model's constructor.
 */
package com.calnovio.mainapp.home.presentation.learning;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.calnovio.mainapp.home.presentation.learning.data.LearningRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LearningViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<LearningRepository> learningRepositoryProvider;

  @Inject
  LearningViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<LearningRepository> learningRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.learningRepositoryProvider = learningRepositoryProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is accepted but not passed on. Each call pulls values from the
    // providers afresh, so whether two view models share one AppDataSource or repository depends
    // on how those providers are scoped.
    return new LearningViewModel(appDataSourceProvider.get(), learningRepositoryProvider.get());
  }
}
