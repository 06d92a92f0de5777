/*
 * Opens the add-teacher screen through the fragment's navigator when invoked as the AIGC guide's
 * confirm.
 */
package com.calnovio.mainapp.home.presentation.learning

internal class GuideAigcConfirmAction(
    private val fragment: LearningCenterNewFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openAddTeacher()
    }
}
