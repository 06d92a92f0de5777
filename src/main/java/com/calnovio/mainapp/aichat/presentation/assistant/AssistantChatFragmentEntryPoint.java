/*
 * Lets Hilt's fragment component inject AssistantChatFragment: Hilt_AssistantChatFragment casts
 * its component to this interface and calls the method once, on first attach.
 */
package com.calnovio.mainapp.aichat.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantChatFragmentEntryPoint {
  void injectAssistantChatFragment(AssistantChatFragment assistantChatFragment);
}
