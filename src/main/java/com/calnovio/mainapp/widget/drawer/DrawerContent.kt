/*
 * A MotionLayout whose animation follows a HomeDrawerLayout's drawer: it listens for drawer events
 * and turns the slide offset into motion progress.
 */
package com.calnovio.mainapp.widget.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class DrawerContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : MotionLayout(context, attrs, 0), HomeDrawerLayout.DrawerStateListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? HomeDrawerLayout)?.registerDrawerStateListener(this)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // For example, an offset of 0.5 puts the scene halfway between its start and end.
        progress = slideOffset
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }
}
