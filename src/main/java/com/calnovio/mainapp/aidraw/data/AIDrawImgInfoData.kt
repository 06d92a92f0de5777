/*
 * Parcelable record of a drawing's inputs (prompt text, size ratio, image URL lists, and the
 * chosen prompt ids and parameters), with every field defaulting to empty.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only sref_img_urls and cref_img_urls are val and fixed after construction; check_params starts
 * as null rather than empty, so readers must null-check it.
 */
@Parcelize
class AIDrawImgInfoData (var draw_type: String = "",
                         //尺寸比例屬性:橫板、長版、方圖
                         var dimensions: String = "",
                        //圖片url清單
                         var img_urls: List<String> = emptyList(),
                        //風格化 url清單-> sref
                         val sref_img_urls: List<String> = emptyList(),
                        //角色一致 url清單-> cref
                         val cref_img_urls: List<String> = emptyList(),
                        //使用者提詞
                         var input_text: String = "",
                         //選中的id
                         var check_prompt_ids: List<Int> = emptyList(),
                         //選中的參數
                         var check_params: CheckParams?=null
             ):Parcelable
