/*
 * Click handler that passes its hot fragment, with the fixed arguments false and 1, to l.V.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.view.View
import cn.belnoro.android.l

internal class AIMusicHotClickListener(
    private val hotFragment: AIMusicHotMainFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        l.V(hotFragment, false, 1)
    }

}
