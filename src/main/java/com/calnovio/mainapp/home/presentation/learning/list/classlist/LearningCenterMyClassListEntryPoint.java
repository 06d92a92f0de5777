/*
 * Declares the member-injection method on Hilt's fragment component.
 * Hilt_LearningCenterMyClassListFragment casts its component to this interface and calls it once
 * on first attach.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterMyClassListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearningCenterMyClassListEntryPoint {

    void injectLearningCenterMyClassListFragment(LearningCenterMyClassListFragment fragment);
}
