/*
 * Used as a view's click listener, it makes that view clickable while onClick does nothing.
 */
package com.calnovio.mainapp.bindPhone

import android.view.View

internal class OneKeyClickListener(private val fragment: OneKeyBindFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // 仅消费点击事件
    }
}
