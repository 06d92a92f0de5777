/*
 * Handles taps on items of the home page's featured card (view id cardMusicHomeChoice) inside
 * AIMusicDiscoverFragment. Each item handler stops first when checkNetwork(true) reports false.
 * Otherwise it changes the passed AIMusicItemData in place, redraws it with updateItem, and
 * reports the action to the fragment's view model. The data is changed before the redraw so the
 * card shows the new counts. onItemDelete plays the song through the global play event,
 * onItemShare opens it through the detail play event, onItemSelected sets the like state, and
 * onDismiss opens the full featured list.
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
 * AI音乐首页精选卡片的监听器
 */
class AIMusicChoiceCardListener(
    private val discoverFragment: AIMusicDiscoverFragment
) : AIMusicItemMenuListener {

    override fun onItemDelete(data: AIMusicItemData) {
        // 判断网络环境
        val activity = AppContext.appAccessor.appContext
        // Returning here leaves the item, the card and the view model untouched.
        if (!activity.checkNetwork(true)) {
            return
        }

        // 更新播放数据并发布播放事件
        data.play += 1
        // The count is raised before posting, so the posted item already carries it; 10 plays
        // becomes 11.
        AIMusicLiveBus.postGlobalPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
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
        // Liking adds one and unliking removes one: 5 becomes 6 or 4.
        data.like = if (isSelect) likeNum + 1 else likeNum - 1

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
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
        // isNewPlay is set before the post, so the detail play event receives the flag.
        AIMusicLiveBus.postDetailPlay(data)

        // 更新当前视图数据
        val card = discoverFragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
        card.updateItem(data)

        discoverFragment.viewModel.listMusicClick(data.music_id)
    }

    override fun onDismiss() {
        discoverFragment.mainNavigator.openAiMusicNewList(AIMusicTabItemData("choice", "精选"))
    }
}
