/*
 * Entry point installed in Hilt's FragmentComponent; the fragment base class casts its component
 * to this type to inject LearningCenterDetailFragment.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LearningCenterDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LearningCenterDetailFragmentComponent {
    void injectLearningCenterDetailFragment(LearningCenterDetailFragment fragment);
}
