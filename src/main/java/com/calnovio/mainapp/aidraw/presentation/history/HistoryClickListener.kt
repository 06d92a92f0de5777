/*
 * Back-button listener for the history screen that hands its fragment to l.V with false and 1.
 */
package com.calnovio.mainapp.aidraw.presentation.history

import android.view.View
import cn.belnoro.android.l

internal class HistoryClickListener(private val fragment: AIDrawHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        l.V(fragment, false, 1)
    }
}
