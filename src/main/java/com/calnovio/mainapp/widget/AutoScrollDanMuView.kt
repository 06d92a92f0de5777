/*
 * Inflates the auto_scroll_dan_mu_view layout into itself on construction and holds a private
 * mutable list of DanMuData items.
 */
package com.calnovio.mainapp.widget

import com.calnovio.mainapp.data.model.DanMuData
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.main.R

class AutoScrollDanMuView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Starts empty, and being private, only this class can change it.
     */
    private val dataList = mutableListOf<DanMuData>()

    init {
        inflate(context, R.layout.auto_scroll_dan_mu_view, this)
    }

}
