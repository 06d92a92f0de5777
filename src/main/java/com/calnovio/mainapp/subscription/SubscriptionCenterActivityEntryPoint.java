/*
 * Installed in the activity component, this hook injects SubscriptionCenterActivity.
 * Hilt_SubscriptionCenterActivity calls it in onCreate, ahead of the base class's onCreate.
 */
package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = SubscriptionCenterActivity.class
)
public interface SubscriptionCenterActivityEntryPoint {
    void injectSubscriptionCenterActivity(SubscriptionCenterActivity subscriptionCenterActivity);
}
