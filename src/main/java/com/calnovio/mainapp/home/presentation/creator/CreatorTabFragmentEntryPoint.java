/*
 * Declares the fragment-component entry point whose inject method fills the dependencies of a
 * CreatorTabFragment when its Hilt base class first attaches.
 */
package com.calnovio.mainapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CreatorTabFragment.class)
@GeneratedEntryPoint
public interface CreatorTabFragmentEntryPoint {
  void inject(CreatorTabFragment creatorTabFragment);
}
