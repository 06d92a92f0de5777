package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface SubscriptionCenterActivityEntryPoint {
    /**
     * Called from onCreate, before super.onCreate, once per activity instance.
     */
    void injectSubscriptionCenterActivity(SubscriptionCenterActivity subscriptionCenterActivity);
}
