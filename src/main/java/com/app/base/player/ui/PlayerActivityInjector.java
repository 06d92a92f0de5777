/*
 * Hilt merges this entry point into the generated activity component; the cast in
 * Hilt_VideoPlayerActivity.onCreate works only because of that merge, and OriginatingElement ties
 * it to VideoPlayerActivity.
 */
package com.app.base.player.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoPlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayerActivityInjector {
  /**
   * Activity-component entry point that Hilt_VideoPlayerActivity uses to inject VideoPlayerActivity.
   */
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
