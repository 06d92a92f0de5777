/*
 * Builds BindPhoneViewModel instances on request. The repository provider is held, not resolved,
 * so each create call fetches a repository at that point; the SavedStateHandle argument is
 * accepted but not passed to the ViewModel.
 */
package com.calnovio.mainapp.bindPhone.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BindPhoneViewModel_AssistedFactory implements ViewModelAssistedFactory<BindPhoneViewModel> {
  private final Provider<BindPhoneRepository> bindPhoneRepository;

  @Inject
  BindPhoneViewModel_AssistedFactory(Provider<BindPhoneRepository> bindPhoneRepository) {
    this.bindPhoneRepository = bindPhoneRepository;
  }

  @NonNull
  @Override
  public BindPhoneViewModel create(@NonNull SavedStateHandle handle) {
    return new BindPhoneViewModel(bindPhoneRepository.get());
  }
}
