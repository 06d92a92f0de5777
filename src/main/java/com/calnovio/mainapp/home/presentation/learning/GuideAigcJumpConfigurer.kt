/*
 * Points the AIGC guide builder's confirm callback at an action that opens the add-teacher screen
 * through the fragment.
 */
package com.calnovio.mainapp.home.presentation.learning

import com.calnovio.mainapp.home.presentation.dialog.GuideAIGCBuilder

internal class GuideAigcJumpConfigurer(
    private val fragment: LearningCenterNewFragment
) : (GuideAIGCBuilder) -> Unit {
    override fun invoke(builder: GuideAIGCBuilder) {
        builder.onConfirm = GuideAigcConfirmAction(fragment)
    }
}
