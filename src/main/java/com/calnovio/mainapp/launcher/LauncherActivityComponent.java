/*
 * Entry point in Hilt's ActivityComponent through which the launcher base activity injects a
 * LauncherActivity's fields.
 */
package com.calnovio.mainapp.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LauncherActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LauncherActivityComponent {
    void injectLauncherActivity(LauncherActivity activity);
}
