package com.calnovio.mainapp.home.presentation.inspiration.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InspirationChatListFragment.class
)
public interface InspirationChatListFragmentEntryPoint {
  /**
   * The fragment component is cast to this interface to inject InspirationChatListFragment's members.
   */
  void inject(InspirationChatListFragment fragment);
}
