/*
 * Handles taps on class list items: it first checks the network through the app context and, only
 * when that check passes, hands the item and the tapped view to the fragment's onItemClick.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Adapter
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData

class ClassListItemClickListener(private val fragment: LearningCenterClassListFragment) :
    LearningCenterNew2Adapter.OnItemClickListener {

    override fun onClick(data: ClassItemNewData, view: View) {
        // 1.判读网络
        if (!AppContext.getAppContext().checkNetwork(true)) return

        // 2.Item点击操作
        fragment.onItemClick(data, view)
    }
}
