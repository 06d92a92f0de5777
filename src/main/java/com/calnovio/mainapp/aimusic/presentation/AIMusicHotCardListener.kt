/*
 * Handles taps on items of the home page's hot card (view id cardMusicHomeHot) inside
 * AIMusicDiscoverFragment. Each item handler gives up when checkNetwork(true) is false. Otherwise
 * it changes the passed AIMusicItemData in place, puts it back into the card with replaceItem at
 * the same position and index it came from, and tells the fragment's view model. onItemFavorite
 * opens the song through the detail play event, onItemPlay plays it through the global play event,
 * onItemStateChanged sets the like state, and onRefresh opens the full hot list.
 */
package com.calnovio.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.card.AIMusicHomeHotCard
import com.calnovio.mainapp.aimusic.card.AIMusicItemActionListener
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.main.R

/**
 * AI音乐首页热门卡片的监听器
 */
class AIMusicHotCardListener(
    private val discoverFragment: AIMusicDiscoverFragment
) : AIMusicItemActionListener {

    override fun onItemFavorite(position: Int, index: Int, cData: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext

        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布详情播放事件
        cData.isNewPlay = true
        cData.play += 1
        // The flag and the raised play count are set before posting, so the event carries both.
        AIMusicLiveBus.postDetailPlay(cData)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
        // position and index are passed through unchanged, so the slot that is replaced is the one
        // the tap came from.
        card.replaceItem(position, index, cData)

        discoverFragment.viewModel.listMusicClick(cData.music_id)
    }

    override fun onItemStateChanged(isChecked: Boolean, position: Int, index: Int, cData: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新喜欢数据
        cData.is_like = isChecked
        val likeNum = cData.like
        // A like adds one and an unlike removes one: 7 becomes 8 or 6.
        cData.like = if (isChecked) likeNum + 1 else likeNum - 1

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
        card.replaceItem(position, index, cData)

        discoverFragment.viewModel.listMusicLike(cData.music_id, isChecked)
    }

    override fun onItemPlay(position: Int, index: Int, cData: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布播放事件
        cData.play += 1
        AIMusicLiveBus.postGlobalPlay(cData)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
        card.replaceItem(position, index, cData)

        discoverFragment.viewModel.listMusicClick(cData.music_id)
    }

    override fun onRefresh() {
        discoverFragment.mainNavigator.openAiMusicHot()
    }
}
