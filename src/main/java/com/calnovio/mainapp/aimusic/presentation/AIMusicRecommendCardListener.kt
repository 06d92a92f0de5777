/*
 * Handles taps on items of the home page's recommend card (view id cardMusicHomeRecommend) inside
 * AIMusicDiscoverFragment. Each item handler returns early when checkNetwork(true) reports false.
 * Otherwise it edits the passed AIMusicItemData in place, refreshes it on the card via updateItem,
 * and sends the action to the fragment's view model. The edit comes before the refresh so the card
 * shows updated numbers. onItemDelete plays the song through the global play event, onItemShare
 * opens it through the detail play event, onItemSelected toggles the like, and onDismiss opens the
 * full recommend list.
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
 * AI音乐首页推荐卡片的监听器
 */
class AIMusicRecommendCardListener(
    private val discoverFragment: AIMusicDiscoverFragment
) : AIMusicItemMenuListener {

    override fun onItemDelete(data: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        // Nothing is changed or sent when this check fails.
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布播放事件
        data.play += 1
        // The incremented count travels with the event; 20 plays become 21.
        AIMusicLiveBus.postGlobalPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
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
        // One like is added on select and removed on deselect: 9 becomes 10 or 8.
        data.like = if (isSelect) likeNum + 1 else likeNum - 1

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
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
        // Setting isNewPlay before posting lets the detail play event carry the flag.
        AIMusicLiveBus.postDetailPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
        card.updateItem(data)

        discoverFragment.viewModel.listMusicClick(data.music_id)
    }

    override fun onDismiss() {
        discoverFragment.mainNavigator.openAiMusicNewList(AIMusicTabItemData("recommend", "推荐"))
    }
}
