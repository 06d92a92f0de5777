/*
 * One page of covers; items defaults to empty when absent.
 */
package com.calnovio.mainapp.redpacket.data

data class RedPacketData(val items: List<RedPacketCover> = listOf())
