/*
 * Switches the home menu button's look according to an integer mode pushed to this Observer. Value
 * 1 shows the chat icon and hides the middle menu. Value 0 shows the middle menu again, sets the
 * home icon and adds its badge. Value 2 only sets the home icon. Any other value changes nothing.
 * Views are looked up on the activity at each change, so its layout must already be set.
 */
package com.calnovio.mainapp.home

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.MenuBadgeHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class HomeActivityObserver1(private val activity: HomeActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (value) {
            1 -> {
                ImageLoader.getInstance().display(
                    activity.findViewById<ImageView>(R.id.ivMenuHome),
                    ImageRequest.ofResource(R.drawable.icon_tabbar_chat)
                )
                activity.findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu).setGone()
            }
            0 -> {
                activity.findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu).setVisible()
                ImageLoader.getInstance().display(
                    activity.findViewById<ImageView>(R.id.ivMenuHome),
                    ImageRequest.ofResource(R.drawable.icon_menu_home_new)
                )
                // The badge is added only in mode 0, after the icon has been loaded into the same
                // view.
                MenuBadgeHelper.showBadge(activity.findViewById<ImageView>(R.id.ivMenuHome))
            }
            // Mode 2 leaves the middle menu visible or hidden, as the previous mode set it.
            2 -> {
                ImageLoader.getInstance().display(
                    activity.findViewById<ImageView>(R.id.ivMenuHome),
                    ImageRequest.ofResource(R.drawable.icon_menu_home_new)
                )
            }
        }
    }
}
