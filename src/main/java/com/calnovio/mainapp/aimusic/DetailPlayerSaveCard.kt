/*
 * On a menu view click, walks three parent links up to AIMusicActivity and asks its videoViewModel
 * to save the clicked view as a card.
 */
package com.calnovio.mainapp.aimusic

import android.view.View

internal class DetailPlayerSaveCard(
    private val parent: DetailPlayerMenuInit
) : (View) -> Unit {
    override fun invoke(view: View) {
        parent.parent.parent.activity.videoViewModel.saveCard(parent.parent.parent.activity, view)
    }
}
