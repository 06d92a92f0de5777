/*
 * Hilt entry point on FragmentComponent. Hilt_BindTelephoneFragment casts its component to this
 * type and injects the fragment on the first attach.
 */
package com.calnovio.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BindTelephoneFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindTelephoneFragmentInjector {
  void inject(BindTelephoneFragment fragment);
}
