/*
 * Installed in the activity component, this hook injects PlanListActivity. Hilt_PlanListActivity
 * calls it in onCreate, before the base onCreate runs.
 */
package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = PlanListActivity.class
)
public interface PlanListActivityEntryPoint {
    void injectPlanListActivity(PlanListActivity planListActivity);
}
