/*
 * Click handler that passes its new-list fragment, with the fixed arguments false and 1, to l.V.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.view.View
import cn.belnoro.android.l

internal class AIMusicNewListClickListener(
    private val newListFragment: AIMusicNewListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        l.V(newListFragment, false, 1)
    }
}
