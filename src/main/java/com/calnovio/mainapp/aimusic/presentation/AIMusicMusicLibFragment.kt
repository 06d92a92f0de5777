/*
 * Shows the music library screen from the fragment_ai_music_lib layout; setup and teardown are
 * left to its Hilt base class.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIMusicMusicLibFragment : Hilt_AIMusicMusicLibFragment() {

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_music_lib
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
