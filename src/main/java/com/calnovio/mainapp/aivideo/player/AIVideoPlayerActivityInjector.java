/*
 * Hilt entry point on ActivityComponent. Hilt_AIVideoPlayerActivity casts its component to this
 * type and calls inject in onCreate.
 */
package com.calnovio.mainapp.aivideo.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIVideoPlayerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIVideoPlayerActivityInjector {
  void inject(AIVideoPlayerActivity activity);
}
