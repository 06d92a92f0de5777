/*
 * Builds the AI music discover page: once the view is ready it shows a loading indicator, asks the
 * view model for home data, and fills four cards from the reply. Each section (choice, recommend,
 * hottest, newest) is bound with a fixed title and its own click listener only when its show flag
 * is set and it has items; otherwise its card is hidden. A non-empty error message skips every
 * card and is shown as a toast. The companion exposes the view model to Java callers through a
 * static method.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.android.base.utils.android.views.setGone
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.card.AIMusicHomeHotCard
import com.calnovio.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.calnovio.mainapp.aimusic.data.musicHomeCardDataToMusicHomeHotData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AIMusicDiscoverFragment : Hilt_AIMusicDiscoverFragment() {

    /**
     * Reading the view model here triggers its lazy creation by viewModels(), so the fragment must
     * be attached when this is called.
     */
    companion object {
        @JvmStatic
        fun getViewModel(aimusicDiscoverFragment: AIMusicDiscoverFragment): AIMusicViewModel {
            return aimusicDiscoverFragment.viewModel
        }
    }

    /**
     * Injected by Hilt during attach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mainNavigator: AppNavigator

    /**
     * Scoped to this fragment's ViewModelStore, so it survives configuration changes but is not
     * shared with the activity.
     */
    internal val viewModel: AIMusicViewModel by viewModels()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // The loading indicator is cleared at the start of the callback, so it goes away on both
        // success and error.
        showDefaultLoading()
        viewModel.musicHome { musicHomeResData ->
            dismissLoading()
            // An empty errorMsg marks success; any text, even whitespace, goes to the toast
            // branch.
            if (musicHomeResData.errorMsg.isEmpty()) {
                // choice
                musicHomeResData.choice.let { choice ->
                    if (choice.show && choice.items.isNotEmpty()) {
                        // A card shows only when both conditions hold; for example, show=true with
                        // zero items still hides it. requireView() throws if the view is gone when
                        // the callback runs.
                        val cardMusicHomeChoice = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
                        cardMusicHomeChoice.setTitle("精选")
                        cardMusicHomeChoice.setClickListener(AIMusicChoiceCardListener(this))
                        cardMusicHomeChoice.bind(choice)
                    } else {
                        val cardMusicHomeChoice = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
                        // Hiding covers both a false show flag and an empty items list.
                        cardMusicHomeChoice.setGone()
                    }
                }

                // recommend
                musicHomeResData.recommend.let { recommend ->
                    if (recommend.show && recommend.items.isNotEmpty()) {
                        val cardMusicHomeRecommend = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
                        cardMusicHomeRecommend.setTitle("推荐")
                        // Each card gets its own listener type, built with this fragment so the
                        // listener can reach it.
                        cardMusicHomeRecommend.setClickListener(AIMusicRecommendCardListener(this))
                        cardMusicHomeRecommend.bind(recommend)
                    } else {
                        val cardMusicHomeRecommend = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
                        cardMusicHomeRecommend.setGone()
                    }
                }

                // hot
                musicHomeResData.hottest.let { hottest ->
                    if (hottest.show && hottest.items.isNotEmpty()) {
                        val cardMusicHomeHot = requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
                        cardMusicHomeHot.setTitle("热度上升最快")
                        cardMusicHomeHot.setClickListener(AIMusicHotCardListener(this))
                        // Unlike the other three cards, the hot card binds converted data rather
                        // than the section object directly.
                        cardMusicHomeHot.bind(musicHomeCardDataToMusicHomeHotData(hottest))
                    } else {
                        val cardMusicHomeHot = requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
                        cardMusicHomeHot.setGone()
                    }
                }

                // newest
                musicHomeResData.newest.let { newest ->
                    if (newest.show && newest.items.isNotEmpty()) {
                        val cardMusicHomeNewest = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
                        cardMusicHomeNewest.setTitle("最新")
                        cardMusicHomeNewest.setClickListener(AIMusicNewestCardListener(this))
                        cardMusicHomeNewest.bind(newest)
                    } else {
                        val cardMusicHomeNewest = requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
                        cardMusicHomeNewest.setGone()
                    }
                }
            } else {
                // On failure no card is bound or hidden, so each keeps whatever visibility it
                // already had.
                ToastUtil.showToast(musicHomeResData.errorMsg)
            }
        }
    }

    /**
     * Returns the layout resource id typed as Any, matching the base class's getContentLayout
     * signature.
     */
    override fun getContentLayout(): Any = R.layout.fragment_ai_music_discover
}
