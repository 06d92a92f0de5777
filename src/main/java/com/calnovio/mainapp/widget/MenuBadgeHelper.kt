package com.calnovio.mainapp.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MenuItem
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.WeakHashMap

/**
 * Red-dot badges of the home menu: a dot on a menu icon, and the bottom-bar badge that goes away
 * once its tab is opened.
 */
object MenuBadgeHelper {

    /** Clears the badge of the tab just selected. */
    @JvmStatic
    fun update(item: MenuItem, bottomBar: BottomNavigationView) {
        bottomBar.getBadge(item.itemId)?.let { badge ->
            badge.isVisible = false
            bottomBar.removeBadge(item.itemId)
        }
    }

    /** Draws a small red dot at the top-right corner of the icon (once). */
    @JvmStatic
    fun showBadge(icon: ImageView) {
        if (badged.containsKey(icon)) return
        val size = (icon.resources.displayMetrics.density * 6).toInt()
        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF3B30"))
        }
        val place = {
            dot.setBounds(icon.width - size, 0, icon.width, size)
        }
        if (icon.width > 0) place() else icon.post { place() }
        icon.overlay.add(dot)
        badged[icon] = dot
    }

    /** Icons that already carry a dot; weak, so icons of closed screens can be collected. */
    private val badged = WeakHashMap<ImageView, GradientDrawable>()
}
