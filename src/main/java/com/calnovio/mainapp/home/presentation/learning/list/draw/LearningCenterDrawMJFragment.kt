/*
 * Opens the shared learning course list with a Midjourney title and asks the base fragment to load
 * the list keyed by "AI_draw_mj".
 */
package com.calnovio.mainapp.home.presentation.learning.list.draw

import android.os.Bundle
import android.view.View
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterDrawMJFragment : Hilt_LearningCenterDrawMJFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The safe call skips the title when the layout has no NbLearningList view.
        view.findViewById<AppNavigationBar>(R.id.NbLearningList)?.setCenterTitle("Midjourney")
        loadCourseList("AI_draw_mj")
    }
}
