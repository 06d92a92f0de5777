/*
 * Hilt entry point in the fragment component whose one method injects the members of a
 * NewChatFragment, as BxtChatFragmentEntryPoint does for BxtFragment.
 */
package com.calnovio.mainapp.aichat.presentation.newchat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewChatFragmentEntryPoint {
  void injectNewChatFragment(NewChatFragment newChatFragment);
}
