/*
 * Holds one AI music track as a Parcelable value that can be passed between Android components.
 * Track details such as ids, URLs, lyrics, counts and flags sit beside display and playback state
 * such as progress, extend, auto-play and waiting flags. Every property has a default, so an
 * instance can be built with no arguments and filled in later through its mutable fields.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the primary constructor properties
 * only. Any new field must therefore go in the constructor to survive parcelling, and its type
 * must be one that Parcelize can write, which includes the nested progress and bundle objects.
 */
@Parcelize
data class AIMusicItemData(
    val user_id: Int = 0,
    var music_id: String = "",
    var title: String = "",
    var duration: Float = 0F,
    var tags: List<String> = emptyList(),
    var cover_url: String = "",
    var mp3_url: String = "",
    var mp4_url: String = "",
    var lyric: String = "",
    var share_url: String = "",
    var status: Int = 0,
    var created_at: Long = 0,
    var play: Int = 0,
    var like: Int = 0,
    var is_like: Boolean = false,
    var instrumental: Boolean = false,
    var can_download: Boolean = false,
    var failure_reason: String = "",
    var part_label: String = "",
    var create_type: Int = 1,
    var curProgressData: AIMusicCurPlayProgressData? = null,
    var isNewPlay: Boolean = false,
    var isExtend: Boolean = false,
    var isShowExtendInfo: Boolean = true,
    var isAutoPlay: Boolean = false,
    var bottomWaitTipList: List<String> = emptyList(),
    var musicBundleData: AIMusicBundleData? = null,
    var sys_task_id: String = "",
    var waiting: Boolean = false,
    var speed: Boolean? = false,
    var showSpeed: Boolean = false,
    var v_tag: String = "",
) : Parcelable
{
	// Replaces the data-class toString with one that prints every property in declaration order,
	// so a new field must also be added here by hand.
	override fun toString (): String
	{
		// A default instance prints as "AIMusicItemData(user_id=0, music_id=, title=,
		// duration=0.0, ...", and a null speed or nested object is printed as null.
		return StringBuilder("AIMusicItemData(")
			.append("user_id=" ).append( user_id ).append( ", ")
			.append("music_id=" ).append( music_id ).append( ", ")
			.append("title=" ).append( title ).append( ", ")
			.append("duration=" ).append( duration ).append( ", ")
			.append("tags=" ).append( tags ).append( ", ")
			.append("cover_url=" ).append( cover_url ).append( ", ")
			.append("mp3_url=" ).append( mp3_url ).append( ", ")
			.append("mp4_url=" ).append( mp4_url ).append( ", ")
			.append("lyric=" ).append( lyric ).append( ", ")
			.append("share_url=" ).append( share_url ).append( ", ")
			.append("status=" ).append( status ).append( ", ")
			.append("created_at=" ).append( created_at ).append( ", ")
			.append("play=" ).append( play ).append( ", ")
			.append("like=" ).append( like ).append( ", ")
			.append("is_like=" ).append( is_like ).append( ", ")
			.append("instrumental=" ).append( instrumental ).append( ", ")
			.append("can_download=" ).append( can_download ).append( ", ")
			.append("failure_reason=" ).append( failure_reason ).append( ", ")
			.append("part_label=" ).append( part_label ).append( ", ")
			.append("create_type=" ).append( create_type ).append( ", ")
			.append("curProgressData=" ).append( curProgressData ).append( ", ")
			.append("isNewPlay=" ).append( isNewPlay ).append( ", ")
			.append("isExtend=" ).append( isExtend ).append( ", ")
			.append("isShowExtendInfo=" ).append( isShowExtendInfo ).append( ", ")
			.append("isAutoPlay=" ).append( isAutoPlay ).append( ", ")
			.append("bottomWaitTipList=" ).append( bottomWaitTipList ).append( ", ")
			.append("musicBundleData=" ).append( musicBundleData ).append( ", ")
			.append("sys_task_id=" ).append( sys_task_id ).append( ", ")
			.append("waiting=" ).append( waiting ).append( ", ")
			.append("speed=" ).append( speed ).append( ", ")
			.append("showSpeed=" ).append( showSpeed ).append( ", ")
			.append("v_tag=" ).append( v_tag )
			.append(")" )
			.toString()
	}
}
