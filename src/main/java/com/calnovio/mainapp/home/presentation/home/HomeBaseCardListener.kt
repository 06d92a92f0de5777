/*
 * Routes the main entry card's video, music, draw and chat buttons from HomeBaseFragment to
 * navigation, and toggles the HomeActivity drawer while the card is pressed. Each button returns
 * early unless NavigationGuard.canNavigate accepts mainNavigator, and the later !! dereferences
 * depend on that check having passed.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.lib.collect.CollectManager
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.presentation.card.MainEntryClickListener
import com.calnovio.mainapp.utils.NavigationGuard

class HomeBaseCardListener constructor(private val fragment: HomeBaseFragment) : MainEntryClickListener {
    override fun onVideoClick() {
        if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return
        fragment.mainNavigator!!.openAiVideo(AIVideoBundleData())
    }

    override fun onMusicClick() {
        if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return
        fragment.mainNavigator!!.openAiMusicNew(AIMusicBundleData())
    }

    override fun onDrawClick() {
        if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return
        // The draw button opens the params page only when checkDrawParams returns false; when it
        // returns true this method does nothing further.
        if (!fragment.aiDrawViewModel!!.checkDrawParams()) {
            fragment.openDrawParamsPage()
        }
    }

    override fun onChatClick() {
        if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return
        fragment.mainNavigator!!.openAiChat(AIChatBundleData(1))
        // click statistics parameters of the start-chat button
        val pageName = "AIStartPage"
        val name = "begin_talk"
        val map = HashMap<String, String>()
        // Both names are fixed non-empty literals, so the map always ends up with page, type and
        // name entries, for example page=AIStartPage, type=button, name=begin_talk.
        if (!pageName.isNullOrEmpty()) {
            map["page"] = pageName
        }
        map["type"] = "button"
        if (!name.isNullOrEmpty()) {
            map["name"] = name
        }
        val state = CollectManager.DEFAULT_INDEX
    }

    /**
     * While the entry card is pressed (true) the HomeActivity drawer is locked, so a swipe on the
     * card does not open it; releasing unlocks it. Other host activities are left untouched.
     */
    override fun onExpandChange(visible: Boolean) {
        if (fragment.activity != null && fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).canOpenDrawer = !visible
        }
    }
}
