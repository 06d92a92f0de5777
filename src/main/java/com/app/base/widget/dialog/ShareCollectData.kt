/*
 * Holds the page, ids and media type that identify a shared post.
 */
package com.app.base.widget.dialog

data class ShareCollectData(
	val page: String,
	val gid: String,
	val postId: String,
	val activityId: String?,
	val mediaType: String
)
