package com.calnovio.mainapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFragment.class
)
public interface SearchFragmentEntryPoint {
  /**
   * The fragment component is cast to this interface to inject SearchFragment's members.
   */
  void inject(SearchFragment fragment);
}
