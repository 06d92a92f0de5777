/*
 * Callback that a cover card invokes with the RedPacketCover the user tapped.
 */
package com.calnovio.mainapp.redpacket.widget

import com.calnovio.mainapp.redpacket.data.RedPacketCover

interface CoverClickListener {

    fun onCoverClick(cover: RedPacketCover)
}
