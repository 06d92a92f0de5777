/*
 * On every click, passes its ComplainFragment to l.V with false and 1.
 */
package com.calnovio.mainapp.setting

import android.view.View
import cn.belnoro.android.l

internal class ComplainBackClickListener(private val fragment: ComplainFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        l.V(fragment, false, 1)
    }

}
