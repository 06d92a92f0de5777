/*
 * Describes one course lesson as a Parcelable value that can travel between Android components
 * inside a Bundle or Intent.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a lesson counts as unlocked unless is_unlock says otherwise.
 */
@Parcelize
data class ClassItemData(
    val id:Int = 0,  // 课程单元id
    val chapter_name:String = "",  // 章节课程
    val course_id:String = "",  // 课程id
    val class_name:String = "",  // 课程名字
    val course_type:String = "",  // 课程类型
    val cover_url:String = "",  // 课程封面
    val video_url:String = "",  // 课程链接url
    val duration:Int = 0,
    val is_unlock:Boolean = true,  // 课时解锁
):Parcelable
