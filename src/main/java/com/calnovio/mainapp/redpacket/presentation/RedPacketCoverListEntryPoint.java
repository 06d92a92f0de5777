package com.calnovio.mainapp.redpacket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment's component is cast to this to inject RedPacketCoverListFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface RedPacketCoverListEntryPoint {
    void injectRedPacketCoverListFragment(RedPacketCoverListFragment redPacketCoverListFragment);
}
