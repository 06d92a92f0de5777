/*
 * Forwards every click to l.V with the fragment, false and 1, and ignores which view was clicked.
 */
package com.calnovio.mainapp.setting.customerservice

import android.view.View
import cn.belnoro.android.l

class FragmentClickListener(private val fragment: CustomerServiceFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        l.V(fragment, false, 1)
    }
}
