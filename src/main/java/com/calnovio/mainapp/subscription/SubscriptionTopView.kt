/*
 * Compound view that inflates subscription_top_view into itself on construction; @JvmOverloads
 * provides the two-argument constructor that XML inflation calls, with default style 0.
 */
package com.calnovio.mainapp.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.main.R

class SubscriptionTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.subscription_top_view, this)
    }
}
