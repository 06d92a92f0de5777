/*
 * Parcelable state of one selected image: its Uri, upload failure, quote scope and display flags.
 */
package com.calnovio.mainapp.aidraw.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each new item gets its own fresh default quote list holding "all".
 */
@Parcelize
data class AIDrawSelectedImgCardItemData(
    var imgUri: Uri,//图片的Uri
    var isUploadFail: Boolean = false,//是否上传失败
    var quoteContent: MutableList<String> = arrayListOf("all"),//引用内容
    var showQuoteContent: Boolean = false,//展示引用内容
    var isOK: Boolean = false // 是否选择了引用范围
) : Parcelable
