/*
 * Entry point on FragmentComponent. The fragment component implements inject to fill the injected
 * members of an AIMusicListFragment instance.
 */
package com.calnovio.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIMusicListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicListFragmentInjector {
  void inject(AIMusicListFragment fragment);
}
