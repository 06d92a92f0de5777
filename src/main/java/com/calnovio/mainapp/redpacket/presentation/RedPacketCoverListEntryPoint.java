/*
 * Hilt entry point for the fragment component; Hilt_RedPacketCoverListFragment casts its component
 * to this interface and calls its single method to inject RedPacketCoverListFragment.
 */
package com.calnovio.mainapp.redpacket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = RedPacketCoverListFragment.class
)
@GeneratedEntryPoint
public interface RedPacketCoverListEntryPoint {
    void injectRedPacketCoverListFragment(RedPacketCoverListFragment redPacketCoverListFragment);
}
