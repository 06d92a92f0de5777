/*
 * Builds the request maps for the cover endpoints of RedPacketApi, passing keys such as
 * "cover_key" and "cursor". Each call then runs optionalExtractor on what the API returns.
 */
package com.calnovio.mainapp.redpacket.data

import com.calnovio.library.net.rxjava.optionalExtractor

import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

@ActivityScoped
class RedPacketRepository @Inject constructor(private val packetApi: RedPacketApi) {

    /**
     * Sends limit and cursor as a map, with a default limit of 50 per request.
     */
    fun coverPageList(limit: Int = 50, cursor: String = "") = packetApi.coverPageList(
        params = mapOf(
            "limit" to limit,
            "cursor" to cursor
        )
    ).optionalExtractor()

    fun broughtCover(coverKey: String) = packetApi.broughtCover(
        params = mapOf(
            "cover_key" to coverKey
        )
    ).optionalExtractor()

    fun getCoverDetail(coverKey: String) = packetApi.getCoverDetail(
        params = mapOf(
            "cover_key" to coverKey
        )
    ).optionalExtractor()
}
