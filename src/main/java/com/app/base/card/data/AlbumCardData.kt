/*
 * Carries an album card's title, cover and video URLs, and video size, all defaulting to empty or
 * zero.
 */
package com.app.base.card.data

data class AlbumCardData(
    val title: String = "",
    var coverUrl: String = "",
    var videoUrl: String = "",
    var du: Int = 0,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0
)
