package com.calnovio.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BindAccountActivity.class)
@GeneratedEntryPoint
@InstallIn
public interface BindAccountActivityInjector {
  /**
   * Entry point that fills the injected members of BindAccountActivity.
   */
  void inject(BindAccountActivity activity);
}
