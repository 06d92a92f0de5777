/*
 * Hilt entry point for the fragment component; Hilt_BroughtRedPacketFragment casts its component
 * to this type and calls its one method to inject BroughtRedPacketFragment's members.
 */
package com.calnovio.mainapp.redpacket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = BroughtRedPacketFragment.class
)
@GeneratedEntryPoint
public interface BroughtRedPacketEntryPoint {
    void injectBroughtRedPacketFragment(BroughtRedPacketFragment broughtRedPacketFragment);
}
