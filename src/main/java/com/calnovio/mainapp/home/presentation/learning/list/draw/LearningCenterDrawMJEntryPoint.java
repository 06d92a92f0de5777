/*
 * Declares the member-injection method on Hilt's fragment component.
 * Hilt_LearningCenterDrawMJFragment casts its component to this interface and calls it once on
 * first attach.
 */
package com.calnovio.mainapp.home.presentation.learning.list.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterDrawMJFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearningCenterDrawMJEntryPoint {

    void injectLearningCenterDrawMJFragment(LearningCenterDrawMJFragment fragment);
}
