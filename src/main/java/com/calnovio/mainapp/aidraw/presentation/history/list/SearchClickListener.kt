/*
 * Calls V on the held search fragment for every click, whatever view was clicked.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.view.View
import cn.belnoro.android.V

internal class SearchClickListener(private val fragment: AIDrawHistorySearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.V()
    }
}
