/*
 * Builds AIImageDetailViewModel instances for a ViewModelAssistedFactory caller; the factory keeps
 * no state and takes no dependencies.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class AIImageDetailViewModel_AssistedFactory implements ViewModelAssistedFactory {
  @Inject
  AIImageDetailViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, so each call returns a new view model with no restored
    // state.
    return new AIImageDetailViewModel();
  }
}
