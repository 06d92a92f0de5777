/*
 * Gives the fragment component an inject method for LearningCenterNew2Fragment, which
 * Hilt_LearningCenterNew2Fragment reaches by casting its component to this type on first attach.
 */
package com.calnovio.mainapp.home.presentation.learning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = LearningCenterNew2Fragment.class
)
@GeneratedEntryPoint
public interface LearningCenterNew2EntryPoint {
  void inject(LearningCenterNew2Fragment fragment);
}
