/*
 * Registers BindPhoneViewModel_AssistedFactory in the ViewModelComponent's string-keyed map of
 * ViewModel factories. The key is the ViewModel's fully qualified class name written as a literal,
 * so it has to follow that class if it is renamed or moved.
 */
package com.calnovio.mainapp.bindPhone.data;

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
@OriginatingElement(topLevelClass = BindPhoneViewModel.class)
public interface BindPhoneViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    BindPhoneViewModel_AssistedFactory factory);
}
