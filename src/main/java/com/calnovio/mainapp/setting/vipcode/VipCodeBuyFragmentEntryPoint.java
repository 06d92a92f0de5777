package com.calnovio.mainapp.setting.vipcode;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface VipCodeBuyFragmentEntryPoint {
    /**
     * Called once per fragment instance, from injectIfNeeded on its first attach.
     */
    void injectVipCodeBuyFragment(VipCodeBuyFragment vipCodeBuyFragment);
}
