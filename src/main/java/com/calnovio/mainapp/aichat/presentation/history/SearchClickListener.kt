/*
 * Click listener that passes its search fragment, false and 1 to l.V, ignoring the view.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.view.View
import cn.belnoro.android.l

class SearchClickListener(private val fragment: AIChatHistorySearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        l.V(fragment, false, 1)
    }
}
