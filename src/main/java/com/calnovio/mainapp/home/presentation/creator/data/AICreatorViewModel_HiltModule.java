/*
 * Places AICreatorViewModel_AssistedFactory in a string-keyed map of ViewModel factories in the
 * ViewModelComponent, so a lookup by the view model's fully qualified class name finds the factory
 * that builds it.
 */
package com.calnovio.mainapp.home.presentation.creator.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = AICreatorViewModel.class
)
public interface AICreatorViewModel_HiltModule {
  /**
   * The key must equal AICreatorViewModel's fully qualified name character for character, or the
   * factory lands under a different map entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AICreatorViewModel_AssistedFactory factory);
}
