/*
 * Top-card listener that sends a clicked group to the navigator's class-list screen for that
 * group.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.calnovio.mainapp.home.presentation.learning.card.LearningHomeTopCardListener
import com.calnovio.mainapp.home.presentation.learning.data.ClassEntryGroupData

class LearningGroupCardClickHandler internal constructor(
        private val fragment: LearningCenterNew2Fragment
    ) : LearningHomeTopCardListener {

        override fun onGroupClick(imgData: ClassEntryGroupData) {
            // Both group_name and group_key are passed exactly as the clicked card holds them.
            fragment.mainNavigator.openLearningClassList(imgData.group_name, imgData.group_key)
        }
    }
