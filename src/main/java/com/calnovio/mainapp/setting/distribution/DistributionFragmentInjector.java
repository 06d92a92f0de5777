/*
 * Hilt entry point in the fragment component; Hilt_DistributionFragment uses it to inject a
 * DistributionFragment on attach.
 */
package com.calnovio.mainapp.setting.distribution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DistributionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DistributionFragmentInjector {
    void inject(DistributionFragment fragment);
}
