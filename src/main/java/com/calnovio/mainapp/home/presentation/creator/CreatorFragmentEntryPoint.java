/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * CreatorFragment instance gets its dependencies injected.
 */
package com.calnovio.mainapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CreatorFragment.class)
@GeneratedEntryPoint
public interface CreatorFragmentEntryPoint {
  void inject(CreatorFragment creatorFragment);
}
