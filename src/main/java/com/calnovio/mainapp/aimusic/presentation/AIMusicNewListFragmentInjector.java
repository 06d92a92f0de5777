package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicNewListFragment.class)
@GeneratedEntryPoint
@InstallIn
public interface AIMusicNewListFragmentInjector {
  /**
   * Entry point that fills the injected members of AIMusicNewListFragment.
   */
  void inject(AIMusicNewListFragment fragment);
}
