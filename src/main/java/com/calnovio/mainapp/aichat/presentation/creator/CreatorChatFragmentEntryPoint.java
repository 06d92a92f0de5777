package com.calnovio.mainapp.aichat.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreatorChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatorChatFragmentEntryPoint {
  void injectCreatorChatFragment(CreatorChatFragment creatorChatFragment);
}
