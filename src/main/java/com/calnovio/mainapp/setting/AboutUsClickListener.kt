/*
 * Click listener whose kind selects the action: 0 hands the AboutUsFragment to l.V, and 1 opens
 * login when nobody is logged in or the complaint screen otherwise.
 */
package com.calnovio.mainapp.setting

import android.view.View
import cn.belnoro.android.l
import com.app.base.AppContext

class AboutUsClickListener(val kind: Int, val qmui: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any other kind throws on click.
        when (kind) {
            0 -> l.V(qmui as AboutUsFragment, false, 1) //返回按钮
            1 -> {//投诉
                if (!AppContext.appDataSource().userLogined()) {
                    (qmui as AboutUsFragment).sharedComponent.openLogin()
                } else {
                    (qmui as AboutUsFragment).sharedComponent.openComplain()
                }
            }
            else -> throw NullPointerException()
        }
    }

}
