/*
 * Groups two Uri lists with a Uri-to-String map; IdentityHashMap matches keys by reference, not by
 * equals.
 */
package com.calnovio.mainapp.aichat.data

import android.net.Uri

import java.util.IdentityHashMap

data class AIChatSelectedImgData (
    var selectedList: MutableList<Uri> = mutableListOf(),
    var uploadingList: MutableList<Uri> = mutableListOf(),
    var httpList: IdentityHashMap<Uri, String> = IdentityHashMap()
)
