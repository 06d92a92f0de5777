/*
 * On every click, passes its UserCenterFragment to l.V with false and 1.
 */
package com.calnovio.mainapp.setting

import android.view.View
import cn.belnoro.android.l

internal class UserCenterBackClickListener(private val fragment: UserCenterFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        l.V(fragment, false, 1)
    }

}
