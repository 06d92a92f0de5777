package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicListFragment.class)
@GeneratedEntryPoint
@InstallIn
public interface AIMusicListFragmentInjector {
  /**
   * Entry point that fills the injected members of AIMusicListFragment.
   */
  void inject(AIMusicListFragment fragment);
}
