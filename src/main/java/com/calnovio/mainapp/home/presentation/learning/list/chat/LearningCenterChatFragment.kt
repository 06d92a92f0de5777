/*
 * Reuses the base learning list screen for one fixed group: once the base class has prepared the
 * view, it sets a fixed centre title and loads the course list for the "AI_chat" key.
 */
package com.calnovio.mainapp.home.presentation.learning.list.chat

import android.os.Bundle
import android.view.View
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterChatFragment : Hilt_LearningCenterChatFragment() {


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The safe call skips the title if the layout has no navigation bar with this id.
        requireView().findViewById<AppNavigationBar>(R.id.NbLearningList)?.apply {
            setCenterTitle("ChatGPT")
        }
        loadCourseList("AI_chat")
    }

}
