package com.calnovio.mainapp.widget.drawer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The home screen's drawer layout. Views inside it (such as [DrawerContent]) can follow the
 * drawer by registering a [DrawerStateListener]; system-window insets are handed to the children
 * through [DrawerInsetsListener].
 */
class HomeDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /** Slide, state, open and close events of the drawer. */
    interface DrawerStateListener : DrawerListener

    init {
        if (ViewCompat.getFitsSystemWindows(this)) {
            setOnApplyWindowInsetsListener(DrawerInsetsListener(this))
        }
    }

    fun registerDrawerStateListener(listener: DrawerStateListener) {
        addDrawerListener(listener)
    }

    /** Passes the insets to the children; draw tells whether a status bar is drawn behind them. */
    @SuppressLint("RestrictedApi")
    fun applyWindowInsets(insets: WindowInsets, draw: Boolean) {
        setChildInsets(insets, draw)
    }
}
