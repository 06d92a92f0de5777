/*
 * Adds MainViewModel_AssistedFactory to the ViewModelComponent's map of ViewModel factories, keyed
 * by MainViewModel's fully qualified name written as a string literal, which must be kept in step
 * with that class.
 */
package com.calnovio.mainapp.data;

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
@OriginatingElement(topLevelClass = MainViewModel.class)
public interface MainViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.calnovio.mainapp.data.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    MainViewModel_AssistedFactory factory);
}
