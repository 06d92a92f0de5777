/*
 * Turns every click on the attached view into a call of V on the held ClassOutlineFragment.
 */
package com.calnovio.mainapp.subscription

import android.view.View
import cn.belnoro.android.V

internal class OutlineClickListener(private val fragment:ClassOutlineFragment) :View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.V()
    }
}
