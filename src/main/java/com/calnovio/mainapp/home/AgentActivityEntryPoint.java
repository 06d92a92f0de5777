/*
 * Entry point in the activity component through which Hilt_AgentActivity injects the fields of an
 * AgentActivity during onCreate.
 */
package com.calnovio.mainapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AgentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AgentActivityEntryPoint {
  void inject(AgentActivity agentActivity);
}
