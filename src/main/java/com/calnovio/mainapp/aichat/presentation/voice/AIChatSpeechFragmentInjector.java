/*
 * Declares the injection method that the fragment component implements, so that component can be
 * cast to this interface to fill an AIChatSpeechFragment.
 */
package com.calnovio.mainapp.aichat.presentation.voice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatSpeechFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIChatSpeechFragmentInjector {
  void injectAIChatSpeechFragment(AIChatSpeechFragment aiChatSpeechFragment);
}
