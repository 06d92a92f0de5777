/*
 * Keeps the home activity in step with its drawer. Opening and closing update the activity's
 * drawer flag and show or hide the left mask view. Sliding rounds the main container's corners,
 * and closing squares them again.
 */
package com.calnovio.mainapp.home

import android.view.View
import cn.belnoro.android.l
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.drawer.HomeDrawerLayout
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class HomeDrawerListener(private val activity: HomeActivity) : HomeDrawerLayout.DrawerStateListener {

    /**
     * State changes are ignored; only the open, close and slide callbacks have effects.
     */
    override fun onDrawerStateChanged(newState: Int) {
        // 可根据需要实现
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.updateDrawerState(false)
        val containerHomeMain = activity.findViewById<QMUIConstraintLayout>(R.id.containerHomeMain)
        containerHomeMain.radius = 0
        activity.findViewById<View>(R.id.viewLeftMask).setGone()
    }

    override fun onDrawerOpened(drawerView: View) {
        activity.updateDrawerState(true)
        activity.findViewById<View>(R.id.viewLeftMask).setVisible()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        val containerHomeMain = activity.findViewById<QMUIConstraintLayout>(R.id.containerHomeMain)
        // Sets the radius on every slide callback, so the corners stay rounded from the first drag
        // until onDrawerClosed resets them to zero.
        containerHomeMain.radius = l.Q(25)
    }
}
