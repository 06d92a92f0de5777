/*
 * Declares the member-injection method on Hilt's fragment component.
 * Hilt_LearningCenterChatFragment casts its component to this interface and calls it once on first
 * attach.
 */
package com.calnovio.mainapp.home.presentation.learning.list.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterChatFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearningCenterChatEntryPoint {

    void injectLearningCenterChatFragment(LearningCenterChatFragment fragment);
}
