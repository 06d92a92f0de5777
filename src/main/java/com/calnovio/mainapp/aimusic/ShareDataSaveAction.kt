/*
 * Saves the clicked view as a card via the activity's videoViewModel, reaching the activity
 * through ShareDataMenuSetup, ShareDataHandler and DetailMusicPlayerSetup.
 */
package com.calnovio.mainapp.aimusic

import android.view.View

/**
 * 导出图片逻辑
 */
class ShareDataSaveAction(private val outer: ShareDataMenuSetup) : Function1<View, Unit>{
    override fun invoke(view: View) {
       outer.outer.outer.activity.videoViewModel.saveCard( outer.outer.outer.activity, view)
    }

}
