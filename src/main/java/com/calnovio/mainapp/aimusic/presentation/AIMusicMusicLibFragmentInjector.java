package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicMusicLibFragment.class)
@GeneratedEntryPoint
@InstallIn
public interface AIMusicMusicLibFragmentInjector {
  /**
   * Entry point that fills the injected members of AIMusicMusicLibFragment.
   */
  void inject(AIMusicMusicLibFragment fragment);
}
