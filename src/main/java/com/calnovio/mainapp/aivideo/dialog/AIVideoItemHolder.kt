/*
 * Only keeps a Context and an AIVideoItemData as read-only properties.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.content.Context
import com.calnovio.mainapp.aivideo.data.AIVideoItemData

class AIVideoItemHolder(val context: Context, val data: AIVideoItemData) {

}
