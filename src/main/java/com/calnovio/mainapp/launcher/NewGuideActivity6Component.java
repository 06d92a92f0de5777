/*
 * Entry point in Hilt's ActivityComponent that the guide base activity casts its component to in
 * order to inject NewGuideActivity6.
 */
package com.calnovio.mainapp.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NewGuideActivity6.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface NewGuideActivity6Component {
    void injectNewGuideActivity6(NewGuideActivity6 activity);
}
