/*
 * Declares the fragment-component entry point that Hilt_HomeDrawerFragment casts its component to.
 * It calls inject once to fill HomeDrawerFragment's fields.
 */
package com.calnovio.mainapp.home.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeDrawerFragment.class
)
public interface HomeDrawerFragmentEntryPoint {
  void inject(HomeDrawerFragment homeDrawerFragment);
}
