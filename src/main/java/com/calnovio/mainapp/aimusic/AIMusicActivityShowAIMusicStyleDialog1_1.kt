/*
 * Reaches the activity through its outer holder and dismisses the style dialog, doing nothing when
 * none is held.
 */
package com.calnovio.mainapp.aimusic

internal class AIMusicActivityShowAIMusicStyleDialog1_1(
    private val outer: AIMusicActivityShowAIMusicStyleDialog1
) : () -> Unit {

    override fun invoke() {
        outer.activity.styleDialog?.dismiss()
    }
}
