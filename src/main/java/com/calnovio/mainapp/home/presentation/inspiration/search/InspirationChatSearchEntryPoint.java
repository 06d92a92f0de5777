/*
 * Declares the one injection method that InspirationChatSearchFragment's base class calls, after
 * casting generatedComponent() to this type, to fill the fragment's dependencies on first attach.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = InspirationChatSearchFragment.class
)
@GeneratedEntryPoint
public interface InspirationChatSearchEntryPoint {
  void inject(InspirationChatSearchFragment fragment);
}
