/*
 * Hilt entry point on ActivityComponent. Hilt_AIVideoActivity casts its component to this type and
 * calls inject during onCreate.
 */
package com.calnovio.mainapp.aivideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIVideoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIVideoActivityInjector {
  void inject(AIVideoActivity activity);
}
