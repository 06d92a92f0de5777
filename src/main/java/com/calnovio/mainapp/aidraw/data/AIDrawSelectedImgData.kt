/*
 * Tracks selected and uploading image Uris, plus per-Uri strings and quote lists.
 */
package com.calnovio.mainapp.aidraw.data

import android.net.Uri
import java.util.IdentityHashMap

/**
 * IdentityHashMap keys match only the same Uri instance, never an equal copy.
 */
data class AIDrawSelectedImgData(
    var selectedList:  MutableList<Uri> = mutableListOf(),
    var uploadingList:  MutableList<Uri> = mutableListOf(),
    var httpList: IdentityHashMap<Uri,String> = IdentityHashMap(),
    var quoteList: IdentityHashMap<Uri, MutableList<String>> = IdentityHashMap(),
)
