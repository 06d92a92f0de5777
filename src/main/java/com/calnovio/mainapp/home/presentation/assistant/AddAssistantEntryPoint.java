/*
 * Declares the hook the fragment component uses to inject an AddAssistantFragment;
 * Hilt_AddAssistantFragment casts its component to this type and calls it on first attach.
 */
package com.calnovio.mainapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddAssistantFragment.class)
public interface AddAssistantEntryPoint {
  void injectAddAssistantFragment(AddAssistantFragment addAssistantFragment);
}
