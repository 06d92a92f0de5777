/*
 * Holds one AI video task as a Parcelable data class, mixing server fields (ids, URLs, status,
 * failure text) with UI-only flags for prompt folding, queue waiting and speed display. isImgValid
 * checks width and height before whRate divides by width.
 */
package com.calnovio.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoItemData (
    var video_id: String = "",                          // 视频id
    var video_url: String = "",                         // 最终视频链接
    var updated_at: String = "",                        // 视频修改时间
    var prompt: String = "",                            // 用户prompt
    var image_url: String = "",                         // 图片链接
    var image_end_url: String = "",                     // 终点图片链接
    var status : Int = 1,                               // 视频任务状态
    var thumbnail_url: String = "",                     // 封面图片链接
    var last_frame_url: String = "",                    // 视频的最后一帧图片
    var failure_reason: String = "",                    // 错误展示的文本内容
    var share_url: String = "",                         // 视频分享链接
    var loop: Boolean = false,
    var expand_prompt: Boolean = false,                 // prompt折叠展开
    var width: Int = 18,                                // 图片宽度
    var height: Int = 10,                               // 图片高度
    var temp_id: Int = 0,
    var bottomWaitTipList : List<String> = listOf(),      // bottom 滚动文字
    val error: String = "",
    val errorCode:Int = 0,
    var waiting : Boolean = false,                        // 排队等待效果
    var showSpeed: Boolean = false,                       // 当前cell 播放速度效果
    var speed: Boolean? = false,                           // 是否速度模式
    val pid : List<Int>? = listOf()
 ): Parcelable {

    /**
     * Both sides must be positive, and the defaults 18 and 10 pass.
     */
    fun isImgValid(): Boolean {
        return this.height > 0 && this.width > 0
    }

    // 高宽比
    fun whRate(): Float {
        // With the defaults, 10 / 18 ≈ 0.556. Float division means width 0 gives Infinity or NaN,
        // not an exception.
        return this.height * 1.0f / this.width
    }
}
