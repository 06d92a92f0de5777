/*
 * Module installed in the activity-retained component that registers
 * AssistantViewModel_AssistedFactory in a multibound map of view-model factories.
 */
package com.calnovio.mainapp.home.presentation.assistant.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = AssistantViewModel.class
)
public interface AssistantViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.calnovio.mainapp.home.presentation.assistant.data.AssistantViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AssistantViewModel_AssistedFactory factory);
}
