/*
 * Describes a selectable voice role with derived Chinese labels for gender and locale.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoiceRoleData(
    val default:Boolean = false,
    val voice_id:Int = 0,
    val voice:String = "aolly",
    //角色名称
    val name:String = "小美",
    //性别
    val gender:String = "Female",
    val image_url:String = "",
    //语言 : CH & EN
    val locale:String = "",
    val mp3_url:String = "",
    //为知道哪个是正在播放的Item
    var isPlaying:Boolean = false
): Parcelable {
    /**
     * Any gender except VOICE_MAN shows the female label.
     */
    val genderText get() = if(gender == VOICE_MAN) "男" else "女"
    /**
     * Locales other than VOICE_US, including empty, show Chinese.
     */
    val localeText get() = if(locale == VOICE_US) "，英文" else "，中文"
}
