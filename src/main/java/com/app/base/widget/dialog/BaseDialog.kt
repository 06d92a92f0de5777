/*
 * Dialog with a fade-in animation that sizes its window from the screen just before showing;
 * subclasses change the ratios through the protected setters before show.
 */
package com.app.base.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.app.base.R
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.max
import kotlin.math.min

open class BaseDialog(
    context: Context,
    private val limitHeight: Boolean,
    themeResId: Int) : AppCompatDialog(context, themeResId) {

    init {
        window?.apply {
            attributes.windowAnimations = R.style.StyleAnimDialogFadeIn
        }
    }

    private var widthRatio: Float = .75f
    private var heightRatio: Float = .8f

    protected fun setHeightRatio(ration: Float) {
        heightRatio = ration
    }

    protected fun setWidthRatio(ration: Float) {
        widthRatio = ration
    }

    override fun show() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val minScreenSize = min(screenWidth, screenHeight)
        val maxScreenSize = max(screenWidth, screenHeight)
        window?.apply {
            // Width follows the shorter screen side, so it stays the same in both orientations:
            // 1080x2340 at 0.75 gives 810 px.
            attributes.width = (minScreenSize * widthRatio).toInt()
            // Height is only overridden above 0.8, so the default ratio keeps the theme's height.
            if (limitHeight && heightRatio > 0.8f) {
                attributes.height = (maxScreenSize * heightRatio).toInt()
            }
            // Reassigning pushes the edited layout params back to the window.
            attributes = attributes
        }
        super.show()
    }

}
