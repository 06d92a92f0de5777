/*
 * Declares the member-injection method on Hilt's fragment component.
 * Hilt_LearningCenterClassListFragment casts its component to this interface and calls it once on
 * first attach.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterClassListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearningCenterClassListEntryPoint {

    void injectLearningCenterClassListFragment(LearningCenterClassListFragment fragment);
}
