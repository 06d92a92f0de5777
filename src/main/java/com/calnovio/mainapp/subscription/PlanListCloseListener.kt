/*
 * Click listener that finishes the PlanListActivity it was constructed with.
 */
package com.calnovio.mainapp.subscription

import android.view.View

// 关闭页面
internal class PlanListCloseListener(private val activity: PlanListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
