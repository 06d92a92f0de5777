/*
 * Declares the hook the fragment component uses to inject VipCodeBuyFragment.
 * Hilt_VipCodeBuyFragment calls it on the fragment's first attach.
 */
package com.calnovio.mainapp.setting.vipcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = VipCodeBuyFragment.class
)
public interface VipCodeBuyFragmentEntryPoint {
    void injectVipCodeBuyFragment(VipCodeBuyFragment vipCodeBuyFragment);
}
