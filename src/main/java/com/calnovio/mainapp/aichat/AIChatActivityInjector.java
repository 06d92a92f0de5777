/*
 * Declares the activity-scoped entry point for injecting AIChatActivity; Hilt_AIChatActivity casts
 * its activity component to this interface and calls it while the activity is created.
 */
package com.calnovio.mainapp.aichat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIChatActivityInjector {
  /**
   * Activity-component entry point that Hilt_AIChatActivity uses to inject AIChatActivity.
   */
  void injectAIChatActivity(AIChatActivity aiChatActivity);
}
