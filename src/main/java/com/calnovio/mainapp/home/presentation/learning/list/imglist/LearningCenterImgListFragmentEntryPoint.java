package com.calnovio.mainapp.home.presentation.learning.list.imglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LearningCenterImgListFragment.class
)
public interface LearningCenterImgListFragmentEntryPoint {
  /**
   * The fragment component is cast to this interface to inject LearningCenterImgListFragment's members.
   */
  void inject(LearningCenterImgListFragment fragment);
}
