/*
 * Declares the fragment component hook that injects SubscriptionFragment.
 * Hilt_SubscriptionFragment calls it on the fragment's first attach.
 */
package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = SubscriptionFragment.class
)
public interface SubscriptionFragmentEntryPoint {
    void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
