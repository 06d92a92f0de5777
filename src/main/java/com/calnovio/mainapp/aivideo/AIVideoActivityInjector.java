package com.calnovio.mainapp.aivideo;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIVideoActivity.class)
@GeneratedEntryPoint
@InstallIn
public interface AIVideoActivityInjector {
  /**
   * Entry point that fills the injected members of AIVideoActivity.
   */
  void inject(AIVideoActivity activity);
}
