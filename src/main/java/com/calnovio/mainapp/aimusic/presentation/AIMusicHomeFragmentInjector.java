/*
 * Entry point installed in FragmentComponent. Calling inject on the fragment component supplies
 * the injected members of an AIMusicHomeFragment instance.
 */
package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicHomeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicHomeFragmentInjector {
  void inject(AIMusicHomeFragment fragment);
}
