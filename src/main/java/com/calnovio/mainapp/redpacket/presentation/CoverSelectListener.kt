/*
 * Routes a cover tap in the list to the fragment's navigator, which opens the brought red packet
 * screen for that cover's coverKey.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.calnovio.mainapp.redpacket.data.RedPacketCover
import com.calnovio.mainapp.redpacket.widget.CoverClickListener

class CoverSelectListener internal constructor(private val fragment: RedPacketCoverListFragment) :
    CoverClickListener {
    override fun onCoverClick(data: RedPacketCover) {
        fragment.navigator.openBroughtRedPacket(data.coverKey)
    }
}
