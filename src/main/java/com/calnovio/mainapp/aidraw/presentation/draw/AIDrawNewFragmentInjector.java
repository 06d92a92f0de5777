/*
 * Declares the injection method the fragment component implements; Hilt_AIDrawNewFragment casts
 * its component to this interface to inject an AIDrawNewFragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIDrawNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIDrawNewFragmentInjector {
  void injectAIDrawNewFragment(AIDrawNewFragment aiDrawNewFragment);
}
