/*
 * Routes a view click to one of two actions on the detail fragment held in target, chosen by kind;
 * any other kind throws NullPointerException.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.view.View
import cn.belnoro.android.l

// Shared click listener for the detail fragment; kind selects the action.
class InspirationChatDetailClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // target must be an InspirationChatDetailFragment, or this cast throws
                // ClassCastException.
                val fragment = target as InspirationChatDetailFragment
                l.V(fragment, false, 1)
            }
            1 -> {
                val fragment = target as InspirationChatDetailFragment
                fragment.mainNavigator.openComplain(2)
            }
            else -> throw NullPointerException()
        }
    }
}
