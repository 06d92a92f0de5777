/*
 * Hilt entry point on FragmentComponent. Hilt_AIVideoFragment casts its component to this type and
 * calls inject on the first attach.
 */
package com.calnovio.mainapp.aivideo.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIVideoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIVideoFragmentInjector {
  void inject(AIVideoFragment fragment);
}
