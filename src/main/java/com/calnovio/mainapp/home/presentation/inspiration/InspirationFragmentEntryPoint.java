/*
 * Declares the fragment-component entry point that Hilt_InspirationFragment casts its component
 * to. Its inject fills InspirationFragment's fields on first attach.
 */
package com.calnovio.mainapp.home.presentation.inspiration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InspirationFragment.class
)
public interface InspirationFragmentEntryPoint {
  void inject(InspirationFragment inspirationFragment);
}
