/*
 * Base card view whose bind runs onBind then afterBind, logging any exception instead of
 * rethrowing it. Subclasses override applyLayoutScale, which onBind calls only when the screen
 * scale level is above 1.0.
 */
package com.app.base.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import com.android.base.utils.android.ScreenAdapter

open class BaseCard @JvmOverloads constructor(
  context : Context, attrs : AttributeSet?, defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  open fun bind(data : Any) {
    try {
      onBind(data)
      afterBind(data)
    }
    catch(err : Exception) {
      Logger.debug("error: $err")
    }
  }

  protected open fun onBind(data : Any) {
    if(ScreenAdapter.getScaleLevel() > 1.0f) {
      applyLayoutScale()
    }
  }

  protected open fun applyLayoutScale() {}

  protected open fun afterBind(data : Any) {}
}
