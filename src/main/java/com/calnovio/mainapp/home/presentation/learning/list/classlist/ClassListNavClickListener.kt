/*
 * Backs the left button of the class list title bar by closing the given fragment through
 * exitFragment.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.belnoro.android.exitFragment

class ClassListNavClickListener(private val fragment: LearningCenterClassListFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // 1.点击返回按钮，返回上一部页面
        fragment.exitFragment()
    }
}
