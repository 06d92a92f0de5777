/*
 * Declares the method the activity component implements, so Hilt_AIDrawActivity can cast its
 * component to this interface and inject an AIDrawActivity.
 */
package com.calnovio.mainapp.aidraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIDrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIDrawActivityInjector {
  void injectAIDrawActivity(AIDrawActivity aiDrawActivity);
}
