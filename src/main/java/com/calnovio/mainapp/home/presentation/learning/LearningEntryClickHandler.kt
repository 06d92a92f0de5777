/*
 * Routes a tap on a learning entry to a destination chosen by its banner_tag: "aigc" and "book"
 * each open a guide dialog whose builder is filled in by a configurer given the hosting fragment,
 * while "club" asks the fragment's main navigator to open the add-teacher screen. Every branch
 * needs the network check to pass and NavigationGuard to allow the fragment's navigator to
 * navigate.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.app.base.AppContext
import com.calnovio.mainapp.home.presentation.dialog.GuideAIGCBuilder
import com.calnovio.mainapp.home.presentation.dialog.GuideAIGCDialog
import com.calnovio.mainapp.home.presentation.dialog.GuideProfileBuilder
import com.calnovio.mainapp.home.presentation.dialog.GuideProfileDialog
import com.calnovio.mainapp.home.presentation.learning.data.LearningEntryItemData
import com.calnovio.mainapp.utils.NavigationGuard

class LearningEntryClickHandler(private val fragment: LearningCenterNewFragment) :
    LearningCenterNewAdapter.OnItemClickListener {

    override fun onItemClick(data: LearningEntryItemData) {
        // The network check runs before the tag is read, so when it fails no branch runs, whatever
        // the tag.
        if (!AppContext.getAppContext().checkNetwork(true)) return
        // Tags other than the three listed match no branch, and the tap does nothing.
        when (data.banner_tag) {
            "aigc" -> {
                if (NavigationGuard.canNavigate(fragment.mainNavigator)) {
                    // The configurer runs inside apply before the dialog constructor gets the
                    // builder, so its settings are in place when the dialog is created.
                    GuideAIGCDialog(GuideAIGCBuilder(fragment.requireContext()).apply {
                        GuideAigcJumpConfigurer(fragment).invoke(this)
                    }).apply {
                        this.setCanceledOnTouchOutside(true)
                    }.show()
                }
            }
            "book" -> {
                if (NavigationGuard.canNavigate(fragment.mainNavigator)) {
                    GuideProfileDialog(GuideProfileBuilder(fragment.requireContext()).apply {
                        GuideProfileJumpConfigurer(fragment).invoke(this)
                    }).apply {
                        this.setCanceledOnTouchOutside(true)
                    }.show()
                }
            }
            // 社群
            "club" -> {
                if (NavigationGuard.canNavigate(fragment.mainNavigator)) {
                    fragment.mainNavigator.openAddTeacher()
                }
            }
        }
    }

}
