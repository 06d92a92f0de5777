/*
 * Builds the home screen from a home data payload. A user-state change shows loading and requests
 * home info, then either binds the fresh result and caches it under "data_home", or falls back to
 * the cached copy when the draw section has no items. Binding checks each section's show flag and
 * item list in a fixed order; empty or switched-off sections leave their card hidden or unbound,
 * and the others get full screen width, a click listener and the data. Every card listener ends in
 * one of two dispatchers: handleAIEntryClick, keyed on an entry type, or handleCommonItemClick,
 * keyed on a jump type. Both map each string to a navigator destination, and each route first
 * checks the drawer lock, the navigator's canNavigate, or both.
 */
package com.calnovio.mainapp.home.presentation.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.base.AppContext
import com.app.base.utils.AppStoreUtils
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.visible
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.showConfirmDialog
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeAIChatEntryCard
import com.calnovio.mainapp.home.presentation.card.HomeAIDrawDrawCard
import com.calnovio.mainapp.home.presentation.card.HomeAIMusicEntryCard
import com.calnovio.mainapp.home.presentation.card.HomeAIVideoEntryCard
import com.calnovio.mainapp.home.presentation.card.HomeApplyCard
import com.calnovio.mainapp.home.presentation.card.HomeModelEntryCard
import com.calnovio.mainapp.home.presentation.card.HomePcLinkCard
import com.calnovio.mainapp.home.presentation.card.banner.HomeBannerCard
import com.calnovio.mainapp.home.presentation.card.HomeAIChatEntryCardClickListener
import com.calnovio.mainapp.home.presentation.card.HomeAIDrawEntryCardClickListener
import com.calnovio.mainapp.home.presentation.card.HomeAIMusicEntryCardClickListener
import com.calnovio.mainapp.home.presentation.card.HomeAIVideoEntryClickListener
import com.calnovio.mainapp.home.presentation.card.HomeApplyCardClickListener
import com.calnovio.mainapp.home.presentation.card.banner.BannerClickListener
import com.calnovio.mainapp.home.presentation.card.HomeModelEntryClickListener
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.canNavigate
import cn.belnoro.android.l
import app.log.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * 宿主 HomeActivity 是否处于锁定状态
     */
    internal fun isHomeActivityLocked(): Boolean {
        // The host is locked while its drawer is open; a missing host or one that is not a
        // HomeActivity counts as unlocked.
        return (activity as? HomeActivity)?.drawerOpen ?: false
    }

    /**
     * The callback decides between live and cached data, and the draw section is the gate. Only a
     * response whose draw_entries has at least one item is bound and stored, so a response with no
     * draw items never overwrites the cached copy.
     */
    override fun onUserStateChanged() {
        showDefaultLoading()
        homeViewModel.loadHomeInfo { hdn ->
            dismissLoading()
            if (hdn.draw_entries == null ||
                hdn.draw_entries?.items == null ||
                hdn.draw_entries?.items!!.isEmpty()
            ) {
                // Example: draw_entries is present but its items list is empty, so this branch
                // shows the last cached payload instead, if there is one.
                fetchCacheHomeData()
            } else {
                // 绘画模块有数据返回后就展示
                bindHomeData(hdn)
                // 将数据放入到缓存
                AppContext.accessor.storageManager.homeStorage().putObject(key = "data_home", hdn)
            }
        }
    }

    /**
     * Reads the payload that onUserStateChanged stored under "data_home", using a Gson TypeToken
     * to get the HomeDataNew type, and returns quietly when nothing is cached.
     */
    private fun fetchCacheHomeData() {
        val homeDataNew =
            AppContext.accessor.storageManager.homeStorage().getObject(
                "data_home",
                object : TypeToken<HomeDataNew>() {}.type,
            )
                as HomeDataNew?
        if (null == homeDataNew) return
        l.l0(homeDataNew) {
            // The cached copy must pass the same non-empty draw check as a live response before it
            // is bound.
            if (homeDataNew.draw_entries != null &&
                homeDataNew.draw_entries!!.items != null &&
                homeDataNew.draw_entries!!.items!!.isNotEmpty()
            ) {
                bindHomeData(homeDataNew)
            }
        }
    }

    /**
     * Every view lookup goes through the nullable view, so each step is skipped silently when the
     * fragment has no view. The sections after the chat card, apart from the PC link block, each
     * sit in their own try/catch, so an exception in one is logged and the later cards still bind.
     */
    private fun bindHomeData(hdn: HomeDataNew) {
        // Because && binds tighter than ||, this reads: present with show false, or absent, or
        // items null, or items empty. Example: show=false with 3 items hides the card, show=true
        // with 0 items hides it, and show=true with 2 items binds it.
        if (hdn.chat_entries != null && !hdn.chat_entries!!.show ||
            hdn.chat_entries == null ||
            hdn.chat_entries?.items == null ||
            hdn.chat_entries!!.items!!.isEmpty()
        ) {
            view?.findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry)?.setGone()
        } else {
            // Sets the existing layoutParams width, in pixels, to the full screen width. The safe
            // calls skip this when the view or its params are missing.
            view
                ?.findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry)
                ?.layoutParams
                ?.width = ScreenUtils.getScreenWidth()
            view
                ?.findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry)
                ?.setOnHomeAIChatEntryCardClickListener(AIEntryClickListener())
            view?.findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry)?.bind(hdn)
        }
        try {
            if (hdn.banners != null && !hdn.banners!!.show ||
                hdn.banners == null ||
                hdn.banners?.items == null ||
                hdn.banners!!.items!!.isEmpty()
            ) {
                view?.findViewById<HomeBannerCard>(R.id.homeBannerView)?.setGone()
            } else {
                view?.findViewById<HomeBannerCard>(R.id.homeBannerView)?.visible()
                // Banner item taps go to handleCommonItemClick, and touch state toggles the drawer
                // through the same listener.
                view
                    ?.findViewById<HomeBannerCard>(R.id.homeBannerView)
                    ?.setClickListener(BannerItemListener(hdn))
                view?.findViewById<HomeBannerCard>(R.id.homeBannerView)?.bind(hdn)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        // When the stable flag show_account_login is true, the PC link card is hidden outright;
        // its default of false leads on to the config check.
        if (AppContext.accessor.storageManager
                .stableStorage()
                .getBoolean("show_account_login", defaultValue = false)
        ) {
            view?.findViewById<HomePcLinkCard>(R.id.cardPcLink)?.setGone()
        } else {
            // Reads the shared common_config. If the config or its home block is null, the PC link
            // card's visibility is left as it was, and a home block with a null or empty pc_link
            // hides the card.
            val configData =
                AppContext.accessor.storageManager.stableStorage().getObject(
                    "common_config",
                    object : TypeToken<ConfigData>() {}.type,
                )
                    as ConfigData?
            configData?.home?.let {
                if (it.pc_link.isNullOrEmpty()) {
                    view?.findViewById<HomePcLinkCard>(R.id.cardPcLink)?.setGone()
                } else {
                    view?.findViewById<HomePcLinkCard>(R.id.cardPcLink)?.visible()
                    view?.findViewById<HomePcLinkCard>(R.id.cardPcLink)?.bind(it)
                }
            }
        }

        try {
            if (hdn.draw_entries != null && !hdn.draw_entries!!.show ||
                hdn.draw_entries == null ||
                hdn.draw_entries?.items == null ||
                hdn.draw_entries!!.items!!.isEmpty()
            ) {
                view?.findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry)?.setGone()
            } else {
                view?.findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry)?.visible()
                view
                    ?.findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry)
                    ?.layoutParams
                    ?.width = ScreenUtils.getScreenWidth()
                // The draw, music and video cards each get their own listener class, but all three
                // forward the tapped entry to handleAIEntryClick.
                view
                    ?.findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry)
                    ?.setOnHomeAIDrawEntryCardClickListener(AIEntryTapListener(hdn))
                view?.findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry)?.bind(hdn)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        try {
            if (hdn.music_entries != null && !hdn.music_entries!!.show ||
                hdn.music_entries == null ||
                hdn.music_entries?.items == null ||
                hdn.music_entries!!.items!!.isEmpty()
            ) {
                view?.findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry)?.setGone()
            } else {
                view?.findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry)?.visible()
                view
                    ?.findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry)
                    ?.layoutParams
                    ?.width = ScreenUtils.getScreenWidth()
                view
                    ?.findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry)
                    ?.setOnHomeAIMusicEntryCardClickListener(AIEntryItemClickListener(hdn))
                view?.findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry)?.bind(hdn)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        try {
            if (hdn.video_entries != null && !hdn.video_entries!!.show ||
                hdn.video_entries == null ||
                hdn.video_entries?.items == null ||
                hdn.video_entries!!.items!!.isEmpty()
            ) {
                view?.findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry)?.setGone()
            } else {
                view?.findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry)?.visible()
                view
                    ?.findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry)
                    ?.layoutParams
                    ?.width = ScreenUtils.getScreenWidth()
                view
                    ?.findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry)
                    ?.setOnHomeAIVideoEntryCardClickListener(AIEntryItemTapListener(hdn))
                view?.findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry)?.bind(hdn)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        try {
            if (hdn.models != null && !hdn.models!!.show ||
                hdn.models == null ||
                hdn.models?.items == null ||
                hdn.models!!.items!!.isEmpty()
            ) {
                view?.findViewById<HomeModelEntryCard>(R.id.cardModelEntry)?.setGone()
            } else {
                view?.findViewById<HomeModelEntryCard>(R.id.cardModelEntry)?.visible()
                view
                    ?.findViewById<HomeModelEntryCard>(R.id.cardModelEntry)
                    ?.layoutParams
                    ?.width = ScreenUtils.getScreenWidth()
                // Model entries go through CommonItemClickListener, which drops taps while the
                // drawer is open before calling handleCommonItemClick.
                view
                    ?.findViewById<HomeModelEntryCard>(R.id.cardModelEntry)
                    ?.setClickListener(CommonItemClickListener(hdn))
                view?.findViewById<HomeModelEntryCard>(R.id.cardModelEntry)?.bind(hdn)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        // When the apps section is switched off or empty, the method returns here, and the apps
        // card is neither hidden nor rebound.
        if (hdn.apps != null && !hdn.apps!!.show ||
            hdn.apps == null ||
            hdn.apps?.items == null ||
            hdn.apps!!.items!!.isEmpty()
        ) {
            return
        }

        view
            ?.findViewById<HomeApplyCard>(R.id.cardApply)
            ?.layoutParams
            ?.width = ScreenUtils.getScreenWidth()
        view?.findViewById<HomeApplyCard>(R.id.cardApply)?.setShowMore(false)
        view?.findViewById<HomeApplyCard>(R.id.cardApply)?.setOnHomeApplyCardClickListener(CardClickListener())
        // apps is non-null here because the guard above returns on null.
        view?.findViewById<HomeApplyCard>(R.id.cardApply)?.bind(hdn.apps!!)
    }

    /**
     * Handles app card taps. While the drawer is closed, it opens the card's article and reports
     * the card's ty through mainViewModel; taps made while the drawer is open are dropped.
     */
    private inner class CardClickListener : HomeApplyCardClickListener {
        override fun onCardClick(data: CardData) {
            if (!isHomeActivityLocked()) {
                mainNavigator.openMyArticle(data)
                mainViewModel.sendCardClick(data.ty)
            }
        }

        // The card is bound with setShowMore(false), so there is no "more" button to handle.
        override fun onMoreClick() = Unit
    }

    /**
     * 模型入口的点击事件
     */
    private inner class CommonItemClickListener(
        private val hdn: HomeDataNew,
    ) : HomeModelEntryClickListener {
        /**
         * handleCommonItemClick checks the drawer lock again in every jump-type branch, so this
         * outer check only stops the call earlier.
         */
        override fun onClick(
            entry: HomeCommonItemData,
        ) {
            if (!isHomeActivityLocked()) {
                handleCommonItemClick(entry)
            }
        }
    }

    /**
     * banner 的点击事件
     */
    private inner class BannerItemListener(
        private val hdn: HomeDataNew,
    ) : BannerClickListener {
        /**
         * There is no lock check here; handleCommonItemClick enforces the drawer lock in each
         * jump-type branch.
         */
        override fun onBannerItemClick(
            itemData: HomeCommonItemData,
        ) {
            handleCommonItemClick(itemData)
        }

        // While a finger is on the banner, a swipe must page the banner, not open the drawer.
        override fun onBannerTouch(isTouching: Boolean) {
            (activity as? HomeActivity)?.canOpenDrawer = !isTouching
        }
    }

    /**
     * Video entry taps pass the tapped item straight to handleAIEntryClick; the music, draw and
     * chat listeners below do the same for their cards.
     */
    private inner class AIEntryItemTapListener(
        private val hdn: HomeDataNew,
    ) : HomeAIVideoEntryClickListener {
        override fun onClick(
            data: HomeAIEntryItemData,
        ) {
            handleAIEntryClick(data)
        }
    }

    /**
     * 音乐生成入口的点击事件
     */
    private inner class AIEntryItemClickListener(
        private val hdn: HomeDataNew,
    ) : HomeAIMusicEntryCardClickListener {
        override fun onClick(
            data: HomeAIEntryItemData,
        ) {
            handleAIEntryClick(data)
        }
    }

    /**
     * AI绘画入口的点击事件
     */
    private inner class AIEntryTapListener(
        private val hdn: HomeDataNew,
    ) : HomeAIDrawEntryCardClickListener {
        override fun onClick(
            data: HomeAIEntryItemData,
        ) {
            handleAIEntryClick(data)
        }
    }

    /**
     * AI会话入口的点击事件
     */
    private inner class AIEntryClickListener : HomeAIChatEntryCardClickListener {
        /**
         * Takes no payload, unlike the other entry listeners, because the chat card's listener is
         * created without one.
         */
        override fun onClick(
            data: HomeAIEntryItemData,
        ) {
            handleAIEntryClick(data)
        }
    }

    /**
     * 处理点击事件的统一方法
     */
    internal fun handleAIEntryClick(data: HomeAIEntryItemData) {
        // Maps an entry's type string to a destination, and types not listed fall through the when
        // without doing anything. Only the navigator's canNavigate is checked here, not the drawer
        // lock, and every chat route uses fromTy = 1.
        when (data.type) {
            "ChatNor", "Chat" -> {
                // ChatNor and Chat both open a plain chat with chatType fixed to "Chat" and no
                // model attached.
                if (!mainNavigator.canNavigate()) return
                mainNavigator.openAiChat(AIChatBundleData(fromTy = 1, chatType = "Chat"))
            }
            "ChatNet" -> {
                if (!mainNavigator.canNavigate()) return
                // ChatNet passes its own type plus the entry's model name and id, so the chat
                // opens on that model.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        chatType = data.type,
                        fromModelName = data.model_name,
                        fromModelID = data.model_id,
                    ),
                )
            }
            "ChatThink", "ChatImg", "ChatFile" -> {
                if (!mainNavigator.canNavigate()) return
                // Builds the same bundle shape as ChatNet, carrying the entry's own type and
                // model.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        chatType = data.type,
                        fromModelName = data.model_name,
                        fromModelID = data.model_id,
                    ),
                )
            }
            "ChatVoice" -> {
                if (!mainNavigator.canNavigate()) return
                if (!mainNavigator.canNavigate()) return
                // Voice chat needs the record permission. If it is granted, the chat opens
                // directly; otherwise a confirm dialog explains the microphone use, and its
                // confirm button requests the permission with a RecordPermissionCallback that
                // holds this fragment. Nothing happens when no activity is attached.
                activity?.let {
                    if (aiChatViewModel.isOpenRecodePermission(it)) {
                        mainNavigator.openAiChat(AIChatBundleData(fromTy = 1, chatType = "ChatVoice"))
                    } else {
                        showConfirmDialog(requireContext()) {
                            title = "提醒"
                            widthPercent = 0.9f
                            message = "将开启您的麦克风权限用于录音"
                            confirmText = "确定"
                            confirm = {
                                aiChatViewModel.requestRecordVoicePermission(requireActivity(), RecordPermissionCallback(this@HomeFragment))
                            }
                        }
                    }
                }
            }
            "ImgToImg", "TextToImg", "ImgToText", "BlendImg" -> {
                if (!mainNavigator.canNavigate()) return
                // The type selects the draw mode, and the entry's text becomes the initial prompt.
                mainNavigator.openAiDraw(AIDrawBundleData(drawType = data.type, prompt = data.text))
            }

            "ImgToVideo", "TextToVideo" -> {
                if (!mainNavigator.canNavigate()) return
                // Example: ImgToVideo gives isImgToVideo = true, while TextToVideo gives false.
                mainNavigator.openAiVideo(AIVideoBundleData(isImgToVideo = data.type == "ImgToVideo"))
            }
            "concise", "instrumental", "customize", "melody" -> {
                if (!mainNavigator.canNavigate()) return
                // Opens the music creator with isAutoShowCreate set and the type passed as
                // autoType; for example, melody gives autoType = "melody".
                mainNavigator.openAiMusicNew(AIMusicBundleData(isAutoShowCreate = true, autoType = data.type))
            }
        }
    }

    /**
     * 处理 CommonItem 的点击事件
     */
    internal fun handleCommonItemClick(data: HomeCommonItemData) {
        // Routes banner and model items by jump_type, and unknown values do nothing. Every branch
        // returns early while the drawer is open, and most also require canNavigate.
        when (data.jump_type) {
            "music" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                mainNavigator.openAiMusicNew(AIMusicBundleData())
            }
            "video" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                mainNavigator.openAiVideo(AIVideoBundleData())
            }
            "draw", "draw_niji" -> {
                if (isHomeActivityLocked()) return
                // isDefaultVersionNiji is true only for draw_niji; otherwise both values open the
                // same draw screen.
                mainNavigator.openAiDraw(AIDrawBundleData(isDefaultVersionNiji = data.jump_type == "draw_niji"))
            }
            "distribution" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                // Opens the agent page with fromType 4 and the profile's proxylUrlNew. If the
                // config or its profile block is missing, the tap does nothing.
                val configData =
                    AppContext.accessor.storageManager.stableStorage().getObject(
                        "common_config",
                        object : TypeToken<ConfigData>() {}.type,
                    )
                        as ConfigData?
                configData?.profile?.let {
                    mainNavigator.openAgent(AgentData(fromType = 4, fromData = it.proxylUrlNew))
                }
            }
            "vx" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                mainNavigator.openAddTeacher(data.jump_url)
            }
            "chat" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                // Unlike the entry-based chat routes, no chatType is set here; only the model name
                // and id are passed.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        fromModelName = data.model_name,
                        fromModelID = data.model_id,
                    ),
                )
            }
            "link" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                // jump_url is handed to the system as an ACTION_VIEW intent, so whichever app is
                // registered for that URI handles it.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val uri = Uri.parse(data.jump_url)
                intent.data = uri
                requireContext().startActivity(intent)
            }
            "course" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                // Only the course name is filled in, from the item title, and the detail screen is
                // told the source is "home_banner".
                val item = ClassItemNewData(course_name = data.title)
                mainNavigator.openLearningDetail(item, "home_banner")
            }
            "assistant" -> {
                if (isHomeActivityLocked()) return
                // Uses the embedded card_item and ignores the tap when it is null. The card's
                // title, thumbnail and description are copied into AssistantData, and its ty
                // serves as both the chat's fromTy and the reported click type.
                data.card_item?.let {
                    val bundleData =
                        AIChatBundleData(
                            fromTy = it.ty,
                            fromTitle = it.title,
                            assistant = AssistantData(it.title, it.thumbUrl, it.desc),
                        )
                    mainNavigator.openAiChat(bundleData)
                    mainViewModel.sendCardClick(it.ty)
                }
            }
            "creation" -> {
                if (isHomeActivityLocked()) return
                // Behaves like an app card tap: it opens the card's article and reports its ty,
                // and the tap is ignored when card_item is null.
                data.card_item?.let {
                    mainNavigator.openMyArticle(it)
                    mainViewModel.sendCardClick(it.ty)
                }
            }
            "class" -> {
                // Switches the host to tab index 1, which needs an unlocked HomeActivity host.
                if (!isHomeActivityLocked() && activity is HomeActivity) {
                    (activity as HomeActivity).selectTab(1)
                }
            }
            "appstore" -> {
                if (!mainNavigator.canNavigate()) return
                if (isHomeActivityLocked()) return
                AppStoreUtils().openAppStore(requireContext())
            }
        }
    }
}
