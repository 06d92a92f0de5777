/*
 * Entry point in the activity component through which Hilt_HomeActivity injects the fields of a
 * HomeActivity during onCreate.
 */
package com.calnovio.mainapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivityEntryPoint {
  void inject(HomeActivity homeActivity);
}
