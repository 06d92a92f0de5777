/*
 * Lets the fragment component inject LearningCenterNewFragment; Hilt_LearningCenterNewFragment
 * casts its component to this interface and calls inject once, on first attach.
 */
package com.calnovio.mainapp.home.presentation.learning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = LearningCenterNewFragment.class
)
@GeneratedEntryPoint
public interface LearningCenterNewEntryPoint {
  void inject(LearningCenterNewFragment fragment);
}
