package com.calnovio.mainapp.home.presentation.inspiration.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InspirationDrawFragment.class
)
public interface InspirationDrawFragmentEntryPoint {
  /**
   * The fragment component is cast to this interface to inject InspirationDrawFragment's members.
   */
  void inject(InspirationDrawFragment fragment);
}
