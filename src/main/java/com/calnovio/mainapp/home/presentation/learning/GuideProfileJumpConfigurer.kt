/*
 * Points the profile guide builder's confirm callback at an action that opens the add-teacher
 * screen through the fragment's navigator.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.calnovio.mainapp.home.presentation.dialog.GuideProfileBuilder

internal class GuideProfileJumpConfigurer(
    private val fragment: LearningCenterNewFragment
) : (GuideProfileBuilder) -> Unit {
    override fun invoke(builder: GuideProfileBuilder) {
        builder.onConfirm = GuideProfileConfirmAction(fragment)
    }
}
