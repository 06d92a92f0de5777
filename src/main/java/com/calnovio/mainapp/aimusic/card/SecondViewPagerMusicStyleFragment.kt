/*
 * Shows the style buttons for one sub-list page. It reads the AIMusicStyleSubListData argument. If
 * there are no styles it hides the card; otherwise it attaches a MusicStyleButtonListener and
 * binds the first button built by MusicStyleCache.
 */
package com.calnovio.mainapp.aimusic.card

import android.os.Bundle
import android.view.View
import app.log.Logger
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_music_style_second_view_pager.*

class SecondViewPagerMusicStyleFragment : BaseFragment() {
    override fun getContentLayout(): Any? = R.layout.fragment_music_style_second_view_pager

    private var subListData: AIMusicStyleSubListData? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // A missing argument falls back to a default AIMusicStyleSubListData, whose styles then
        // decide whether the card is shown.
        val data = arguments?.getParcelable<AIMusicStyleSubListData>(
            "SecondViewPagerMusicStyle"
        ) ?: AIMusicStyleSubListData()

        subListData = data

        try {
            // The card reference can be null, in which case nothing is bound.
            cardNoRegularMusicStyle?.apply {
                if (data.styles.isNullOrEmpty()) {
                    setGone()
                } else {
                    setVisible()
                    setBtnClickListener(MusicStyleButtonListener(this))
                    // Only index 0 of the built buttons is bound; an empty list throws and is
                    // caught below.
                    bind(MusicStyleCache.buildStyleContent(data).buttons[0])
                }
            }
        } catch (e: Exception) {
            // Any failure while binding is logged, leaving the card as far as it got.
            Logger.error("error: $e")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
