/*
 * Routes one button click by an integer action code, casting the target to the dialog type that
 * code expects.
 */
package com.calnovio.mainapp.widget.dialog

import android.view.View
import com.calnovio.lib.collect.CollectManager

class DialogButtonListener(
    @JvmField val action: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0 and 3 dismiss a BindPhoneNoticeDialog and 1 runs the ActionDialog callback. Any
        // other code throws NullPointerException, and a target of the wrong type throws
        // ClassCastException.
        when (action) {
            0 -> (target as BindPhoneNoticeDialog).dismiss()
            1 -> (target as ActionDialog).getCallback()?.invoke()
            2 -> {
                (target as ActionDialog).getCallback()?.invoke()
                val fromPage = (target as ActionDialog).getMessage()
                // Builds a map such as page=message, type=button, name=binding_phone, using the
                // ActionDialog message as the page.
                val params = HashMap<String, String>()
                params["page"] = fromPage
                params["type"] = "button"
                params["name"] = "binding_phone"
                val level = CollectManager.DEFAULT_INDEX
            }
            3 -> (target as BindPhoneNoticeDialog).dismiss()
            else -> throw NullPointerException()
        }
    }
}
