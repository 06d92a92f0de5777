/*
 * Entry point Hilt installs in the fragment component to inject AIChatHistoryFragment;
 * Hilt_AIChatHistoryFragment casts its component to this type and calls it once.
 */
package com.calnovio.mainapp.aichat.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIChatHistoryFragmentEntryPoint {
  void injectAIChatHistoryFragment(AIChatHistoryFragment aIChatHistoryFragment);
}
