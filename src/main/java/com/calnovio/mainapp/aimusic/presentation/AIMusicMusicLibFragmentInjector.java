/*
 * Hilt entry point installed in FragmentComponent. Its inject method populates the injected
 * members of an AIMusicMusicLibFragment from the fragment component.
 */
package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicMusicLibFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicMusicLibFragmentInjector {
  void inject(AIMusicMusicLibFragment fragment);
}
