/*
 * Hilt entry point in the fragment component, used by Hilt_DistributionIntroduceFragment to inject
 * a DistributionIntroduceFragment.
 */
package com.calnovio.mainapp.setting.distribution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DistributionIntroduceFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DistributionIntroduceFragmentInjector {
    void inject(DistributionIntroduceFragment fragment);
}
