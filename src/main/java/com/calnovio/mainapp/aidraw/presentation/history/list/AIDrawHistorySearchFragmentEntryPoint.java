/*
 * Declares the Hilt entry point that the fragment component implements, so the history search
 * fragment's base class can cast its component and inject.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIDrawHistorySearchFragment.class)

@GeneratedEntryPoint

@InstallIn(FragmentComponent.class)

public interface AIDrawHistorySearchFragmentEntryPoint {

  void inject(AIDrawHistorySearchFragment fragment);

}
