/*
 * Declares the Hilt entry point that the fragment component implements, letting the history
 * fragment's base class cast its component and inject.
 */
package com.calnovio.mainapp.aidraw.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIDrawHistoryFragment.class)

@GeneratedEntryPoint

@InstallIn(FragmentComponent.class)

public interface AIDrawHistoryFragmentEntryPoint {

  void inject(AIDrawHistoryFragment fragment);

}
