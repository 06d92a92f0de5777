/*
 * Observes a boolean and switches the draw screen's dimmed state. True shows the behaviour mask
 * and gives the common container the black30alpha background; false hides the mask and restores
 * white. Views that aren't found are skipped.
 */
package com.calnovio.mainapp.aidraw

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.main.R

class AIDrawBackgroundObserver(private val activity: AIDrawActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        activity.findViewById<View>(R.id.bgBehaviorMask)?.setVisibleOrGone(t)
        activity.findViewById<ConstraintLayout>(R.id.common_container_id)?.apply {
            this.setBackgroundResource(if (t) R.color.black30alpha else R.color.white)
        }
    }
}
