/*
 * Declares the fragment component hook that injects FinalSaleFragment. Hilt_FinalSaleFragment
 * calls it when the fragment first attaches.
 */
package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = FinalSaleFragment.class
)
public interface FinalSaleFragmentEntryPoint {
    void injectFinalSaleFragment(FinalSaleFragment finalSaleFragment);
}
