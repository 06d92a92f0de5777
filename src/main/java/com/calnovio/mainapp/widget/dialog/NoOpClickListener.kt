/*
 * A single shared click listener that ignores every click.
 */
package com.calnovio.mainapp.widget.dialog

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // 空实现
    }
}
