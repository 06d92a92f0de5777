/*
 * Describes one generated drawing, with Gson JSON key names and Parcelable support; url,
 * paramList, whRate and isImgValid derive display values from the stored fields.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import cn.belnoro.android.l0

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading, so every constructor property, including the
 * lists and ParamInfo, must stay parcelable.
 */
@Parcelize
class AIDrawWorks(
    var id: Int = 0,
    @SerializedName("message_id") var messageId: String = "",
    @SerializedName("create_time") var createTime: Long = System.currentTimeMillis(),
    @SerializedName("img_url") var imgUrl: String = "",//图片地址
    @SerializedName("sref_img_urls") val srefImgUrls: List<String> = emptyList(),//风格参考图
    @SerializedName("cref_img_urls") val crefImgUrls: List<String> = emptyList(),//角色参考图
    @SerializedName("thumb_img_url") var imgThumbUrl: String = "",//图片缩略图地址
    var favorite: Boolean = false,//收藏
    @SerializedName("model_id") var modelId: Int = 1,//图片类型：如1代表mj
    @SerializedName("model_name") var modelName: String = "MJ-T",
    @SerializedName("session_id") var sessionId: String = "",//会话标志
    @SerializedName("input_text") var inputText: String = "",
    @SerializedName("prompt_img_urls") var promptImgUrl: List<String> = emptyList(),
    var prompt: String = "",
    var seed: String = "",
    @SerializedName("img_width") var imgWidth: Int = 0,//图宽
    @SerializedName("img_heigth") var imgHeight: Int = 0,//图高
    @SerializedName("draw_type") var drawType: String = "",
    var params: List<ParamInfo> = emptyList()
) : Parcelable {

    /**
     * True only when both sides are positive, so the default zero size counts as invalid.
     */
    fun isImgValid() = imgHeight > 0 && imgWidth > 0

    /**
     * An empty thumbnail falls back to the full image URL, and a non-empty one always wins.
     */
    val url: String
        get() = if (imgThumbUrl.isEmpty()) imgUrl else imgThumbUrl

    // 每个参数拼成 key + value
    val paramList: List<String>
        get() = ArrayList<String>().also { list ->
            params.l0 {
                for (info in this) {
                    // No separator is added, so key "a" with value "b" becomes "ab".
                    list.add("${info.key}${info.value}")
                }
            }
        }

    fun toAIDrawBundleData() = AIDrawBundleData(
        fromModelID = modelId, fromModelName = modelName
    )

    /**
     * Height over width, e.g. 1024 high by 512 wide gives 2.0; width 0 yields Infinity or NaN
     * rather than throwing, so check isImgValid first.
     */
    fun whRate() = imgHeight * 1f / imgWidth
}
