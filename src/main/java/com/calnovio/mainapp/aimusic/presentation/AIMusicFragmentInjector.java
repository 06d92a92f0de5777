/*
 * Hilt entry point on FragmentComponent whose single inject method populates the injected members
 * of an AIMusicFragment from its fragment component.
 */
package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicFragmentInjector {
  void inject(AIMusicFragment fragment);
}
