/*
 * Item click handler for the learning adapter that passes a course click to the fragment only when
 * a network check passes.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData

class LearningItemClickHandler internal constructor(
      private val fragment: LearningCenterNew2Fragment
    ) : LearningCenterNew2Adapter.OnItemClickListener {
        override fun onClick(data: ClassItemNewData, view: View) {
            // If the check fails, the click is dropped and onCourseClick never runs.
            if (!AppContext.networkChecker().checkNetwork(true)) return
            fragment.onCourseClick(data, view)
        }
    }
