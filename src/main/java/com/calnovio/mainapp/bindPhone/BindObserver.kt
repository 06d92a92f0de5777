/*
 * Handles bus values for BindAccountActivity: type picks the action, and target must be that
 * activity.
 */
package com.calnovio.mainapp.bindPhone

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calnovio.lib.collect.utils.MmkvUtils

class BindObserver<T>( val type:Int,  val target: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when(type) {
            0 -> {
                // Assumes the channel posts Booleans; any other value throws ClassCastException.
                val needShowBindPhone = t as Boolean
                if (needShowBindPhone) {
                    (target as BindAccountActivity).run {
                        val manager: FragmentManager = supportFragmentManager
                        // A null name with the inclusive flag pops the whole back stack. The
                        // trigger page named by the stored from_page value then opens on an empty
                        // stack, using "" when that value is absent.
                        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        mainNavigator.showTriggerPage(MmkvUtils.decodeString("from_page") ?: "")
                    }
                }
            }
            1 -> {
                val showLoading = t as Boolean
                if (showLoading) {
                    (target as BindAccountActivity).dismissLoading()
                }
            }
            else -> {
                // Only types 0 and 1 are handled.
                throw NullPointerException()
            }
        }
    }
}
