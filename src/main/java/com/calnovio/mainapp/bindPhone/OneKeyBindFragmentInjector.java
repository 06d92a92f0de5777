/*
 * Hilt entry point on FragmentComponent. Hilt_OneKeyBindFragment casts its component to this type
 * and injects the fragment on the first attach.
 */
package com.calnovio.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OneKeyBindFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OneKeyBindFragmentInjector {
  void inject(OneKeyBindFragment fragment);
}
