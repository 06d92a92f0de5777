package com.calnovio.mainapp.redpacket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment's component is cast to this to inject BroughtRedPacketFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface BroughtRedPacketEntryPoint {
    void injectBroughtRedPacketFragment(BroughtRedPacketFragment broughtRedPacketFragment);
}
