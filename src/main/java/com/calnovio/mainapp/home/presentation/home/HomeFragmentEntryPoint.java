/*
 * Declares the fragment-component entry point that Hilt_HomeFragment casts its component to. Its
 * inject fills HomeFragment's fields on first attach.
 */
package com.calnovio.mainapp.home.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentEntryPoint {
  void inject(HomeFragment homeFragment);
}
