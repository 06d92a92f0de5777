/*
 * Handles clicks on the detail page by passing the activity and two zeros to l.X, whichever view
 * was clicked.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail

import android.view.View
import cn.belnoro.android.l

/**
 * @Desc: 详情页面点击动作处理器
 */
internal class ImageDetailClickListener(activity: AIDrawImageDetailActivity):
    View.OnClickListener {
    private val activity:AIDrawImageDetailActivity=activity
    override fun onClick(view: View?) {
        l.X(activity, 0, 0)
    }
}
