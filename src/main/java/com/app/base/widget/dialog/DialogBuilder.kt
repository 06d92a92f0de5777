/*
 * Holds the settings for a list dialog: the items, a click callback that receives an Int and a
 * CharSequence, and a callback that receives the Dialog and its RecyclerView. The style settings
 * have defaults that outside code can read but not change.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.app.base.R

class DialogBuilder(val context: Context) {
    var items: List<CharSequence>? = null
    var onItemClick: ((Int, CharSequence) -> Unit)? = null
    var onViewCreated: ((Dialog, RecyclerView) -> Unit)? = null

    // 默认值
    var cancelText: CharSequence = l.g0(R.string.cancel)
        /**
         * With a private setter, only code in this class can change these defaults, so callers
         * always see the values listed here.
         */
        private set
    var title: CharSequence = ""
        private set
    var gravity: Int = Gravity.CENTER
        private set
    var textColor: Int = Color.parseColor("#333333")
        private set
    var itemColor: Int = Color.WHITE
        private set
    var cancelable: Boolean = true
        private set
}
