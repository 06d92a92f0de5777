/*
 * Closes the my-courses fragment through exitFragment when the left button of the title bar is
 * tapped.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.belnoro.android.exitFragment

class MyClassListNavClickListener(private val fragment: LearningCenterMyClassListFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // 1.操作返回上一页
        fragment.exitFragment()
    }
}
