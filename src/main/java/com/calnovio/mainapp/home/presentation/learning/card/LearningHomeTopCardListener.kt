/*
 * Callback through which the top card's adapter reports which group was tapped.
 */
package com.calnovio.mainapp.home.presentation.learning.card

import com.calnovio.mainapp.home.presentation.learning.data.ClassEntryGroupData

interface LearningHomeTopCardListener {
    fun onGroupClick(groupData: ClassEntryGroupData)
}
