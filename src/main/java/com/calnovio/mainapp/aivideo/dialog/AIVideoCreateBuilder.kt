/*
 * Pairs a Context and an AIVideoItemData with an optional callback that receives
 * AIVideoCreateParamsData.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.content.Context
import com.calnovio.mainapp.aivideo.data.AIVideoCreateParamsData
import com.calnovio.mainapp.aivideo.data.AIVideoItemData

class AIVideoCreateBuilder(val context: Context, val data: AIVideoItemData) {

    /**
     * Null until assigned.
     */
    var clickCallback : ((AIVideoCreateParamsData)-> Unit)? = null

}
