/*
 * Opens the shared learning course list with a Stable Diffusion title and asks the base fragment
 * to load the list keyed by "AI_draw_sd".
 */
package com.calnovio.mainapp.home.presentation.learning.list.draw

import android.os.Bundle
import android.view.View
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterDrawSDFragment : Hilt_LearningCenterDrawSDFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // The safe call leaves the bar untitled when NbLearningList is missing from the layout.
        view.findViewById<AppNavigationBar>(R.id.NbLearningList)?.setCenterTitle("Stable Diffusion")

        loadCourseList("AI_draw_sd")
    }
}
