/*
 * Handles taps on items of the home page's newest card (view id cardMusicHomeNewest) inside
 * AIMusicDiscoverFragment. Every item handler stops when checkNetwork(true) is false. Otherwise it
 * mutates the passed AIMusicItemData, redraws that item with updateItem, and reports the action to
 * the fragment's view model. The item is updated before the redraw so the card shows fresh counts.
 * onItemDelete plays the song through the global play event, onItemShare opens it through the
 * detail play event, onItemSelected records the like, and onDismiss opens the full newest list.
 */
package com.calnovio.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.calnovio.mainapp.aimusic.card.AIMusicItemMenuListener
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.main.R

/**
 * AI音乐首页最新卡片的监听器
 */
class AIMusicNewestCardListener(
    private val discoverFragment: AIMusicDiscoverFragment
) : AIMusicItemMenuListener {

    override fun onItemDelete(data: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        // A false result ends the call before any state changes.
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布播放事件
        data.play += 1
        // The play count goes up before the post; 3 plays become 4 in the posted item.
        AIMusicLiveBus.postGlobalPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
        card.updateItem(data)

        discoverFragment.viewModel.listMusicClick(data.music_id)
    }

    override fun onItemSelected(isSelect: Boolean, data: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新喜欢数据
        data.is_like = isSelect
        val likeNum = data.like
        // Selecting adds one like and deselecting removes one: 2 becomes 3 or 1.
        data.like = if (isSelect) likeNum + 1 else likeNum - 1

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
        card.updateItem(data)

        discoverFragment.viewModel.listMusicLike(data.music_id, isSelect)
    }

    override fun onItemShare(data: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布详情播放事件
        data.isNewPlay = true
        data.play += 1
        // isNewPlay and the raised count are set first, so the detail event sees both.
        AIMusicLiveBus.postDetailPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
        card.updateItem(data)

        discoverFragment.viewModel.listMusicClick(data.music_id)
    }

    override fun onDismiss() {
        discoverFragment.mainNavigator.openAiMusicNewList(AIMusicTabItemData("newest", "最新"))
    }
}
