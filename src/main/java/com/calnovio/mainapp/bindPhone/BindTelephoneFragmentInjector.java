package com.calnovio.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BindTelephoneFragment.class)
@GeneratedEntryPoint
@InstallIn
public interface BindTelephoneFragmentInjector {
  /**
   * Entry point that fills the injected members of BindTelephoneFragment.
   */
  void inject(BindTelephoneFragment fragment);
}
