/*
 * Opens the app's screens for one activity in two ways. Route methods build an AppRouter path,
 * attach extras and call navigation(). Fragment methods check that the activity's
 * supportFragmentManager is not destroyed, begin one FragmentTransaction, pass it with the manager
 * to EnhanceFragmentTransaction for add, addToBackStack or replace, and then commit that same
 * transaction. Arguments travel as Bundle keys that the target screen reads back, so a key renamed
 * here must be renamed there too. Several methods read the "common_config" object from stable
 * storage for URLs, and the login state from AppContext decides whether some pages open or login
 * is shown instead.
 */
package com.calnovio.mainapp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.router.AppRouter
import com.app.base.utils.CommonConfigUtil
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.presentation.creator.CreatorChatFragment
import com.calnovio.mainapp.aichat.presentation.history.AIChatHistorySearchFragment
import com.calnovio.mainapp.aichat.presentation.history.HistoryChatFragment
import com.calnovio.mainapp.aichat.presentation.voice.AIChatSpeechFragment
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.calnovio.mainapp.aidraw.presentation.history.AIDrawHistoryFragment
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.aimusic.presentation.AIMusicFragment
import com.calnovio.mainapp.aimusic.presentation.AIMusicHomeFragment
import com.calnovio.mainapp.aimusic.presentation.AIMusicHotMainFragment
import com.calnovio.mainapp.aimusic.presentation.AIMusicNewListFragment
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.aivideo.presentation.AIVideoFragment
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.presentation.assistant.AddAssistantFragment
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawDetailFragment
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawListFragment
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleDetailFragment
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.home.presentation.creator.data.ArticleData
import com.calnovio.mainapp.home.presentation.dialog.newDistributionFragment
import com.calnovio.mainapp.home.presentation.dialog.newLingliBuyFragment
import com.calnovio.mainapp.home.presentation.dialog.newLingliHistoryFragment
import com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragment
import com.calnovio.mainapp.home.presentation.inspiration.search.InspirationChatSearchFragment
import com.calnovio.mainapp.home.presentation.inspiration.search.InspirationDrawSearchFragment
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment
import com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment
import com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment
import com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawMJFragment
import com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawSDFragment
import com.calnovio.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment
import com.calnovio.mainapp.home.presentation.search.SearchFragment
import com.calnovio.mainapp.redpacket.presentation.BroughtRedPacketFragment
import com.calnovio.mainapp.redpacket.presentation.RedPacketCoverListFragment
import com.calnovio.mainapp.setting.AboutUsFragment
import com.calnovio.mainapp.setting.AddTeacherFragment
import com.calnovio.mainapp.setting.AuthenticationFragment
import com.calnovio.mainapp.setting.ComplainFragment
import com.calnovio.mainapp.setting.PlazaFragment
import com.calnovio.mainapp.setting.SettingsFragment
import com.calnovio.mainapp.setting.UserCenterFragment
import com.calnovio.mainapp.setting.UserInfoFragment
import com.calnovio.mainapp.setting.customerservice.CustomerServiceFragment
import com.calnovio.mainapp.setting.vipcode.VipCodeBuyFragment
import com.calnovio.mainapp.subscription.ClassOutlineFragment
import com.calnovio.mainapp.subscription.FinalSaleFragment
import com.calnovio.mainapp.subscription.SubscriptionFragment
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Scoped to one activity by Hilt, so every transaction made here goes to that activity's fragment
 * manager.
 */
@ActivityScoped
class AppNavigator @Inject constructor(
    @ActivityContext context: Context,
    private val router: AppRouter,
    private val dataSource: AppDataSource,

) {
    /**
     * The injected context is cast without a check, so a context that is not an AppCompatActivity
     * fails with ClassCastException when the navigator is built.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * Reads force_login from stable storage, which is false when unset. Only when it is true and
     * the user is not logged in does the login route open instead of /app_main/home. For example,
     * force_login true and logged out gives login, while force_login false gives home whatever the
     * login state.
     */
    @SuppressLint("CommitTransaction")
    fun openHome() {
        val forceLogin = AppContext.accessor.storageManager.stableStorage()
            .getBoolean("force_login", false)
        if (forceLogin && !AppContext.accessor.appDataSource.userLogined()) { openLogin() }
        else {router.build("/app_main/home").navigation()}
    }

    /**
     * Always returns true. Home is opened first, even when openHome turns it into login, and when
     * CommonConfigUtil.showHomeFirst is false the subscribe route is opened after it with
     * targetPage 1 and firstStart true.
     */
    fun openHomeOnLaunch(): Boolean {
        openHome()
        if (!CommonConfigUtil.showHomeFirst) {
            openSubscribe(SubscribeBundleData(targetPage = 1, fromPosition = "首次启动", firstStart = true))
        }
        return true
    }

    /**
     * fromPosition reaches the login page as from_position, and callers that name no source send
     * the default empty string.
     */
    fun openLogin(fromPosition: String = "") {
        router.build("/app_main/login").withString("from_position", fromPosition).navigation()
    }

    @SuppressLint("CommitTransaction")
    fun attachAiChat(@IdRes parentId: Int, fromData: AIChatBundleData) {
        // Nothing happens when the fragment manager is already destroyed, because committing on a
        // destroyed FragmentManager throws IllegalStateException; each fragment method here uses
        // the same guard.
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            // The source type decides which chat page is shown
            val fragment: Fragment = when {
                // The branches are tested top to bottom, so their order matters: fromTy 1 is
                // caught here before the >= -1 branch below could take it.
                fromData.fromTy == 1 -> l.y0(
                    fromData.chatType, fromData.prompt, fromData.fromModelID, fromData.fromModelName
                )
                // This test must come before >= 90000, or these values would reach
                // CreatorChatFragment. For example, 900001 goes to l.v0 here, 95000 goes to
                // CreatorChatFragment, and 2500 goes to l.v0 in the >= 2000 branch.
                fromData.fromTy >= 900000 -> l.v0(
                    fromData.fromTy, fromData.fromModelID, fromData.fromModelName,
                    fromData.assistant, fromData.fromTemperature
                )
                // Covers 90000 to 899999. It is the only branch that passes autoSendMsg, and it
                // sends no session id.
                fromData.fromTy >= 90000 -> CreatorChatFragment().apply {
                    arguments = bundleOf(
                        "ai_chat_data_from_ty" to fromData.fromTy,
                        "ai_chat_data_model_id" to fromData.fromModelID,
                        "ai_chat_data_model_name" to fromData.fromModelName,
                        "ai_chat_data_temperature" to fromData.fromTemperature,
                        "ai_chat_data_auto_send_msg" to fromData.autoSendMsg
                    )
                }
                // Values from 2000 to 89999 land here with the same arguments as the 900000
                // branch.
                fromData.fromTy >= 2000 -> l.v0(
                    fromData.fromTy, fromData.fromModelID, fromData.fromModelName,
                    fromData.assistant, fromData.fromTemperature
                )
                // Covers -1 to 1999 except 1, and a null session id is stored as "" so the Bundle
                // holds a string either way. Anything below -1, such as -5, falls to the else
                // branch and gets l.y0 like fromTy 1.
                fromData.fromTy >= -1 -> HistoryChatFragment().apply {
                    arguments = bundleOf(
                        "ai_chat_data_from_ty" to fromData.fromTy,
                        "ai_chat_data_model_id" to fromData.fromModelID,
                        "ai_chat_data_model_name" to fromData.fromModelName,
                        "ai_chat_data_session_id" to (fromData.fromSessionId ?: ""),
                        "ai_chat_data_temperature" to fromData.fromTemperature
                    )
                }
                else -> l.y0(
                    fromData.chatType, fromData.prompt, fromData.fromModelID, fromData.fromModelName
                )
            }
            // replace puts the chosen fragment into the container parentId; the wrapper receives
            // both the manager and the transaction, and the commit below runs on that same
            // transaction.
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .replace(parentId, fragment)
            // Without this commit the wrapper's operation never takes effect; commit schedules the
            // transaction rather than running it at once.
            stackBuilder.commit()
        }
    }

    /**
     * The key reaches BroughtRedPacketFragment as cover_key; add gets only the fragment, so where
     * it is placed is left to the wrapper's defaults.
     */
    @SuppressLint("CommitTransaction")
    fun openBroughtRedPacket(key: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = BroughtRedPacketFragment().apply {
                    arguments = bundleOf("cover_key" to key)
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * withStack chooses the wrapper's addToBackStack over plain add, and url and login go
     * unchanged to newDistributionFragment in both branches.
     */
    @SuppressLint("CommitTransaction")
    fun openDistribution(url: String = "", login: Boolean = false, withStack: Boolean = false) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(newDistributionFragment(url, login)) else
                    add(fragment = newDistributionFragment(url, login))
            }
            stackBuilder.commit()
        }
    }

    /**
     * type and content arrive as page_type and page_content, with defaults of 1 and an empty
     * string.
     */
    @SuppressLint("CommitTransaction")
    fun openComplain(type: Int = 1, content: String = "") {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = ComplainFragment().apply {
                    arguments =
                        bundleOf("page_type" to type, "page_content" to content)
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * Opens the in-app customer-service fragment with no arguments; syncCustomerServiceConfig is
     * the separate path through WeChat.
     */
    @SuppressLint("CommitTransaction")
    fun openCustomerService() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = CustomerServiceFragment())
            stackBuilder.commit()
        }
    }

    /**
     * All six values are forwarded in the same order to newLingliBuyFragment in either branch.
     * login defaults to true here, unlike openDistribution, and withStack again picks
     * addToBackStack or add.
     */
    @SuppressLint("CommitTransaction")
    fun openAiDialog(
        url: String = "", login: Boolean = true,
        key: String = "",
        contentType: String = "",
        from: Boolean = false,
        withStack: Boolean = false,
        voiceKey: String = "",
    ) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(
                    newLingliBuyFragment(
                        url,
                        login,
                        key,
                        contentType,
                        from,
                        voiceKey
                    )
                ) else add(
                    fragment = newLingliBuyFragment(
                        url,
                        login,
                        key,
                        contentType,
                        from,
                        voiceKey
                    )
                )
            }
            stackBuilder.commit()
        }
    }

    /**
     * Builds a newLingliHistoryFragment for the url; openWebView calls this with withStack true.
     */
    @SuppressLint("CommitTransaction")
    fun openWebFragment(url: String, withStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(newLingliHistoryFragment(url)) else
                    add(fragment = newLingliHistoryFragment(url))
            }
            stackBuilder.commit()
        }
    }

    /**
     * login is stored as add_token in the PlazaFragment arguments, so the fragment reads that
     * name, not login.
     */
    @SuppressLint("CommitTransaction")
    fun openPlaza(url: String, login: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = PlazaFragment().apply {
                    arguments = bundleOf("url" to url, "add_token" to login) }
                )
            stackBuilder.commit()
        }
    }

    /**
     * A new AIChatHistorySearchFragment is built inside whichever branch runs, so no instance is
     * shared between calls.
     */
    @SuppressLint("CommitTransaction")
    fun openAiChatHistorySearch(withStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(AIChatHistorySearchFragment()) else
                    add(fragment = AIChatHistorySearchFragment())
            }
            stackBuilder.commit()
        }
    }

    /** The search over the user's draw sessions (AgentActivity's draw-search type). */
    @SuppressLint("CommitTransaction")
    fun openAiDrawHistorySearch(withStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(AIDrawHistorySearchFragment()) else
                    add(fragment = AIDrawHistorySearchFragment())
            }
            stackBuilder.commit()
        }
    }

    /**
     * Starts the /app_main/ai_draw route with the data as ai_draw_data; attachAiDraw puts the same
     * key into its fragment, so one key serves both paths.
     */
    fun openAiDraw(data: AIDrawBundleData) {
        router.build("/app_main/ai_draw").withParcelable("ai_draw_data", data).navigation()
    }

    /**
     * replace swaps whatever is in parentId for a new AIDrawNewFragment; nothing is returned,
     * unlike the music and video attach methods.
     */
    @SuppressLint("CommitTransaction")
    fun attachAiDraw(@IdRes parentId: Int, fromData: AIDrawBundleData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).replace(parentId, AIDrawNewFragment().apply {
                arguments = bundleOf("ai_draw_data" to fromData)
            })
            stackBuilder.commit()
        }
    }

    /**
     * selectIndex is passed as ai_draw_data_history_select_index, and openLibraryTool passes 0.
     */
    @SuppressLint("CommitTransaction")
    fun openAiDrawHistory(selectIndex: Int) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AIDrawHistoryFragment().apply {
                    arguments = bundleOf("ai_draw_data_history_select_index" to selectIndex)
                })
            stackBuilder.commit()
        }
    }

    /**
     * Only the image URL travels to the redraw route, as ai_draw_data_local_redraw_img_url.
     */
    fun openAiDrawLocalRedraw(imgUrl: String) {
        router.build("/app_main/ai_draw_local_redraw")
            .withString("ai_draw_data_local_redraw_img_url", imgUrl).navigation()
    }

    /**
     * Uses the same add-or-back-stack choice as the other withStack methods, with no arguments.
     */
    fun openRedPacketCovers(withStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(RedPacketCoverListFragment()) else
                    add(fragment = RedPacketCoverListFragment())
            }
            stackBuilder.commit()
        }
    }

    /**
     * Routed counterpart of attachAiChat: the whole AIChatBundleData goes as the parcelable
     * ai_chat_data, and the route's own screen picks the chat page.
     */
    fun openAiChat(data: AIChatBundleData) {
        router.build("/app_main/ai_chat").withParcelable("ai_chat_data", data).navigation()
    }

    /**
     * The fragment comes from l.t0(type) and is built inside each branch, so type alone decides
     * what is shown.
     */
    @SuppressLint("CommitTransaction")
    fun openChatPage(type: Int, withStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (withStack) addToBackStack(l.t0(type)) else
                    add(fragment = l.t0(type))
            }
            stackBuilder.commit()
        }
    }

    /**
     * config and from go as creator_config_key and creator_config_from, and from defaults to 0.
     */
    fun openMyArticle(config: CardData, from: Int = 0) {
        router.build("/app_main/creator/my_article").withParcelable("creator_config_key", config)
            .withInt("creator_config_from", from).navigation()
    }

    /**
     * model and searchContent go as model and search_content. The add passes transition = false
     * instead of using the wrapper's default.
     */
    fun openSearch(model: Int, searchContent: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = SearchFragment().apply {
                    arguments = bundleOf("model" to model, "search_content" to searchContent)
                }, transition = false)
            stackBuilder.commit()
        }
    }

    /**
     * The fragment is built before the guard and returned in every case. When the manager is
     * destroyed, the caller still gets a fragment, but it was never committed.
     */
    fun attachAiMusic(@IdRes parentId: Int, fromData: AIMusicBundleData): Fragment {
        val fragment = AIMusicFragment().apply { arguments = bundleOf("ai_music_data" to fromData) }
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).replace(parentId, fragment)
            stackBuilder.commit()
        }
        return fragment
    }

    /**
     * Same shape as attachAiMusic, with AIMusicHomeFragment and the same ai_music_data key.
     */
    fun attachAiMusicHome(@IdRes parentId: Int, fromData: AIMusicBundleData): Fragment {
        val fragment = AIMusicHomeFragment().apply { arguments = bundleOf("ai_music_data" to fromData) }
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).replace(parentId, fragment)
            stackBuilder.commit()
        }
        return fragment
    }

    /**
     * Same shape for video: the returned AIVideoFragment holds ai_video_data even when no
     * transaction ran.
     */
    fun attachAiVideo(@IdRes parentId: Int, fromData: AIVideoBundleData): Fragment {
        val fragment = AIVideoFragment().apply { arguments = bundleOf("ai_video_data" to fromData) }
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).replace(parentId, fragment)
            stackBuilder.commit()
        }
        return fragment
    }

    /**
     * Starts the guide route with no extras.
     */
    fun openGuide() {
        router.build("/app_main/guide_new6").navigation()
    }

    /**
     * Fragment form of the subscription page, while openSubscribe uses the route. isFirstPayShow
     * is stored as subscribe_first_start and autoPlan as subscribe_extend_vip, so the caller's
     * names differ from the Bundle keys.
     */
    @SuppressLint("CommitTransaction")
    fun openSubscriptionPage(
        modelId: Int,
        fromPosition: String,
        isFirstPayShow: Boolean,
        autoPlan: Boolean
    ) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = SubscriptionFragment().apply {
                    arguments = bundleOf(
                        "from_position" to fromPosition,
                        "pay_model_id" to modelId,
                        "subscribe_first_start" to isFirstPayShow,
                        "subscribe_extend_vip" to autoPlan
                    )
                })
            stackBuilder.commit()
        }
    }

    /**
     * The outline goes under class_outline; bundleOf stores a List only when it is Serializable
     * and throws IllegalArgumentException otherwise.
     */
    @SuppressLint("CommitTransaction")
    fun openOutLine(list: List<String>) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = ClassOutlineFragment().apply {
                    arguments = bundleOf("class_outline" to list)
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * originPlan goes as discount_plan and finalPlan as discount_plan2, and the add uses
     * transition = false.
     */
    @SuppressLint("CommitTransaction")
    fun openFinalSale(originPlan: Plan, finalPlan: Plan) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = FinalSaleFragment().apply {
                    arguments = bundleOf(
                        "discount_plan" to originPlan,
                        "discount_plan2" to finalPlan
                    )
                }, transition = false)
            stackBuilder.commit()
        }
    }

    /**
     * sourceId reaches the chat inspiration detail as source_id.
     */
    @SuppressLint("CommitTransaction")
    fun openInspirationChatDetail(sourceId: Int) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = InspirationChatDetailFragment().apply {
                    arguments = bundleOf("source_id" to sourceId)
                })
            stackBuilder.commit()
        }
    }

    /**
     * The fully qualified name picks the InspirationChatDetailFragment from the draw package, not
     * the chat one imported above; drawId goes as draw_id.
     */
    @SuppressLint("CommitTransaction")
    fun openInspirationDrawDetail(drawId: Int) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment().apply {
                    arguments = bundleOf(
                        "draw_id" to drawId
                    )
                })
            stackBuilder.commit()
        }
    }

    /**
     * isDrawChat picks the draw or chat search fragment. Both read the text from
     * inspiration_search_content and are added with transition = false.
     */
    @SuppressLint("CommitTransaction")
    fun openInspirationSearch(isDrawChat: Boolean, content: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).apply {
                if (isDrawChat) {
                    add(fragment = InspirationDrawSearchFragment().apply {
                        arguments = bundleOf(
                            "inspiration_search_content" to content
                        )
                    }, transition = false)
                } else {
                    add(fragment = InspirationChatSearchFragment().apply {
                        arguments = bundleOf(
                            "inspiration_search_content" to content
                        )
                    }, transition = false)
                }
            }
            stackBuilder.commit()
        }
    }

    /**
     * Starts the plan list route; openSubscribeOrPlan uses it for type 1.
     */
    fun openPlanList() {
        router.build("/app_main/plan_list").navigation()
    }

    /**
     * title and groupKey become learning_center_class_list_title and
     * learning_center_class_group_key.
     */
    @SuppressLint("CommitTransaction")
    fun openLearningClassList(title: String, groupKey: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterClassListFragment().apply {
                    arguments = bundleOf(
                        "learning_center_class_list_title" to title,
                        "learning_center_class_group_key" to groupKey
                    )
                }
            )
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    fun openAiDrawList() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).add(fragment = AIDrawListFragment())
            stackBuilder.commit()
        }
    }

    /**
     * jumpType defaults to empty, so callers that leave it out still send
     * learning_center_img_list_class_jump_type as "".
     */
    @SuppressLint("CommitTransaction")
    fun openLearningDetail(data: ClassItemNewData, jumpType: String = "") {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterDetailFragment().apply {
                    arguments = bundleOf(
                        "learning_center_img_list_class_data" to data,
                        "learning_center_img_list_class_jump_type" to jumpType
                    )
                }
            )
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    fun openMyClassList() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterMyClassListFragment()
            )
            stackBuilder.commit()
        }
    }

    /**
     * The three learning pages that take a URL all read it from learning_center_list_url; this one
     * opens LearningCenterChatFragment.
     */
    @SuppressLint("CommitTransaction")
    fun openLearningChat(vxUrl: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterChatFragment().apply {
                    arguments = bundleOf(
                        "learning_center_list_url" to vxUrl
                    )
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * Same key as openLearningChat, for the MJ draw page.
     */
    @SuppressLint("CommitTransaction")
    fun openLearningDrawMJ(vxUrl: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterDrawMJFragment().apply {
                    arguments = bundleOf("learning_center_list_url" to vxUrl)
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * Same key again, for the SD draw page.
     */
    @SuppressLint("CommitTransaction")
    fun openLearningDrawSD(vxUrl: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder).add(
                fragment = LearningCenterDrawSDFragment().apply {
                    arguments = bundleOf("learning_center_list_url" to vxUrl)
                }
            )
            stackBuilder.commit()
        }
    }

    /**
     * Routed video page; attachAiVideo embeds the same data as a fragment instead.
     */
    fun openAiVideo(data: AIVideoBundleData) {
        router.build("/app_main/ai_video").withParcelable("ai_video_data", data).navigation()
    }

    /**
     * With no shared view, the player route starts plainly from this activity. With one, a scene
     * transition named transition_animation_video_play animates that view, and the player must
     * give its matching view the same transition name for the animation to pair them.
     */
    @SuppressLint("CommitTransaction")
    fun openAiVideoPlayer(videoData: AIVideoItemData, sharedLink: View?) {
        if (sharedLink == null) {
            val postcard = router.build("/app_main/ai_video_player")
                .withParcelable("ai_video_player_data", videoData)
            postcard.navigation(activity)
        } else {
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                sharedLink,
                "transition_animation_video_play"
            )
            val postcard = router.build("/app_main/ai_video_player")
                .withParcelable("ai_video_player_data", videoData).withOptionsCompat(optionsCompat)
            postcard.navigation(activity)
        }
    }

    /**
     * url and action go as vip_code_url and vip_code_action. The helpers near the end only change
     * action, to "", "success" or "fail&msg=" plus an encoded message.
     */
    fun openVipCode(url: String, action: String) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = VipCodeBuyFragment().apply {
                    arguments =
                        bundleOf("vip_code_url" to url, "vip_code_action" to action)
                })
            stackBuilder.commit()
        }
    }

    /**
     * Adds the hot music fragment with no arguments.
     */
    fun openAiMusicHot() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AIMusicHotMainFragment())
            stackBuilder.commit()
        }
    }

    /**
     * Uses a hand-built Bundle with the key AIMusicListNewData, so the list fragment must read
     * exactly that key.
     */
    fun openAiMusicNewList(data: AIMusicTabItemData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AIMusicNewListFragment().apply {
                    arguments =
                        Bundle().apply { putParcelable("AIMusicListNewData", data) }
                })
            stackBuilder.commit()
        }
    }

    /**
     * Reuses the ai_chat_data_* keys of the chat fragments for model, name, session and
     * temperature, and adds without the default transition.
     */
    @SuppressLint("CommitTransaction")
    fun openAiChatSpeech(modelId: Int, modelName: String, sessionId: String, temperature: Float) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AIChatSpeechFragment().apply {
                    arguments = bundleOf(
                        "ai_chat_data_model_id" to modelId,
                        "ai_chat_data_model_name" to modelName,
                        "ai_chat_data_session_id" to sessionId,
                        "ai_chat_data_temperature" to temperature,
                    )
                }, transition = false)
            stackBuilder.commit()
        }
    }

    /**
     * Routed music page; openAIMusicLyricTypes calls it with isAutoShowCreate true.
     */
    fun openAiMusicNew(data: AIMusicBundleData) {
        router.build("/app_main/ai_music_new").withParcelable("ai_music_data", data).navigation()
    }

    /**
     * Tells the open screens that a payment went through (receive_pay_success, as the subscription
     * order query does); the value is the paid product type, 5 for a course.
     */
    fun notifyPaySuccess() {
        AppEventBus.channel("receive_pay_success").postValue(5)
    }

    /** Opens AI music with its create panel already shown, where the lyric type is picked. */
    fun openAIMusicLyricTypes() {
        openAiMusicNew(AIMusicBundleData(isAutoShowCreate = true))
    }

    /**
     * The parameter and the wrapper method share the name addToBackStack. Inside apply,
     * addToBackStack(UserCenterFragment()) resolves to the method because a Boolean cannot be
     * called.
     */
    fun openUserCenter(addToBackStack: Boolean) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .apply {
                    if (addToBackStack) addToBackStack(UserCenterFragment()) else
                        add(fragment = UserCenterFragment())
                }
            stackBuilder.commit()
        }
    }

    /**
     * The SubscribeBundleData travels whole as subscribe_data, which openHomeOnLaunch,
     * openSubscribeOrPlan and openUserVipControlPoint all rely on.
     */
    fun openSubscribe(bundleData: SubscribeBundleData) {
        router.build("/app_main/subscribe").withParcelable("subscribe_data", bundleData).navigation()
    }

    /**
     * type 1 opens the plan list, type 2 opens the subscribe page with SubscribeBundleData(1,
     * modelId, fromPosition), and any other type, such as 0, does nothing.
     */
    fun openSubscribeOrPlan(type: Int, modelId: Int, fromPosition: String) {
        when (type) {
            1 -> openPlanList()
            2 -> openSubscribe(
                SubscribeBundleData(1, modelId, fromPosition)
            )
        }
    }

    /**
     * Sends account_bind_type 0 with the trigger page, while openAccountBind sends type 1 and no
     * trigger page.
     */
    fun openBind(triggerPage: String = "") {
        router.build("/app_bind/bind").withInt("account_bind_type", 0)
            .withString("trigger_page", triggerPage).navigation()
    }

    /**
     * Three extras go to the detail route, with galleryType defaulting to 2 and needLoad to true.
     * The receiving page must read the parcelable key exactly as ai_draw_data_workd.
     */
    fun openAiDrawDetail(aiDrawWorks: AIDrawWorks, galleryType: Int = 2, needLoad: Boolean = true) {
        router.build("/app_main/ai_draw_detail")
            .withInt("ai_draw_data_gallery_type", galleryType)
            .withParcelable("ai_draw_data_workd", aiDrawWorks)
            .withBoolean("ai_draw_data_need_load", needLoad).navigation()
    }

    /**
     * data goes to AIDrawDetailFragment as ai_draw_image_data.
     */
    @SuppressLint("CommitTransaction")
    fun openAiDrawImageDetail(data: AIDrawImageData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AIDrawDetailFragment().apply {
                    arguments = bundleOf(
                        "ai_draw_image_data" to data
                    )
                })
            stackBuilder.commit()
        }
    }

    /**
     * Adds the article list with no arguments.
     */
    @SuppressLint("CommitTransaction")
    fun openArticleList() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(
                activity.supportFragmentManager, stackBuilder
            ).add(fragment = ArticleListFragment())
            stackBuilder.commit()
        }
    }

    /**
     * Settings, user info, authentication and add-assistant all use the same guarded add with a
     * new fragment and no arguments.
     */
    @SuppressLint("CommitTransaction")
    fun openSettings() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = SettingsFragment())
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    fun openUserInfo() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = UserInfoFragment())
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    fun openAuthentication() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AuthenticationFragment())
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    fun openAddAssistant() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AddAssistantFragment())
            stackBuilder.commit()
        }
    }

    @SuppressLint("CommitTransaction")
    /** Opens a web page in the app's web fragment. */
    fun openWebView(url: String) = openWebFragment(url, true)

    /** The user's pictures: the draw history. */
    fun openLibraryTool() = openAiDrawHistory(0)

    /** The user's membership: the subscription centre. */
    fun openUserVipControlPoint() = openSubscribe(SubscribeBundleData(fromPosition = "个人中心"))

    /** The credits ("灵力") top-up page from the common config. */
    fun openUserLingli() = openAiDialog(profileConfig()?.buyLingilUrl.orEmpty())

    /** The VIP codes the user bought. */
    fun openVipCodeList() = openVipCode(profileConfig()?.buyVipCodeUrl.orEmpty(), "")

    /** The VIP code page after a code was redeemed, told the outcome through its action. */
    fun openVipCodeResultSuccess() = openVipCode(profileConfig()?.buyVipCodeUrl.orEmpty(), "success")

    /**
     * The message is passed through Uri.encode before being joined into the action, so spaces or &
     * cannot split it; "bad code" becomes "fail&msg=bad%20code".
     */
    fun openVipCodeResultFailed(message: String) =
        openVipCode(profileConfig()?.buyVipCodeUrl.orEmpty(), "fail&msg=" + android.net.Uri.encode(message))

    /**
     * Returns the profile of the stored common_config, or null when nothing is stored. Callers
     * turn a null URL into "" with orEmpty.
     */
    private fun profileConfig() = AppContext.accessor.storageManager.stableStorage()
        .getObject<ConfigData>("common_config", ConfigDataTypeTokenA().type)?.profile

    fun openAddTeacher(url: String = "") {
        // A logged-out user is sent to login, and nothing else opens.
        if (!AppContext.accessor.appDataSource.userLogined()) { openLogin(); return }
        var teacher: String = url
        // An explicit url wins; only an empty one falls back to setting.teacherUrl from
        // common_config.
        if (teacher.isEmpty()) {
            val commonConfig = AppContext.accessor.storageManager.stableStorage()
                .getObject("common_config", ConfigDataTypeTokenB().type) as ConfigData?
            if (commonConfig != null) teacher = commonConfig.setting.teacherUrl
        }
        // With no URL from either source the page is not opened; for example, url "" with no
        // stored config stops here.
        if (teacher.isEmpty()) return
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AddTeacherFragment().apply { arguments = bundleOf("add_teacher_url" to teacher) })
            stackBuilder.commit()
        }
    }

    fun openAgent(data: AgentData) {
        router.build("/app_main/agent").withParcelable("ai_agent_data", data).navigation()
    }

    /**
     * Does nothing unless WeChat is installed and common_config is stored. It then hands the
     * config's customer-service cropId and url to WeChatManager.openCustomerService.
     */
    fun syncCustomerServiceConfig() {
        // 获取微信客服配置
        if (com.android.sdk.social.wechat.WeChatManager
                .getInstance().isInstalled()
        ) {
            val mCommonConfig = com.app.base.AppContext.accessor
                .storageManager.stableStorage()
                .getObject(
                    "common_config",
                    com.calnovio.mainapp.ConfigDataTypeTokenA().type
                ) as ConfigData?
            if (mCommonConfig != null) {
                com.android.sdk.social.wechat.WeChatManager.getInstance()
                    .openCustomerService(
                        mCommonConfig.customerService.cropId,
                        mCommonConfig.customerService.url
                    )
            }
        }
    }

    /**
     * Adds the about page with no arguments.
     */
    fun openAboutUs() {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = AboutUsFragment())
            stackBuilder.commit()
        }
    }

    /**
     * Same shared-view choice as openAiVideoPlayer, but on the player route with three string
     * extras instead of a parcelable.
     */
    fun openVideoPlayer(
        thumbUrl: String, videoUrl: String, videoTitle: String,
        sharedLink: View?,
    ) {
        if (sharedLink == null) {
            val postcard = router.build("/app_player/player")
                .withString("player_video_url", videoUrl)
                .withString("player_video_thumb_url", thumbUrl)
                .withString("player_video_title", videoTitle)
            postcard.navigation(activity)
        } else {
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedLink, "transition_animation_video_play"
            )
            val postcard = router.build("/app_player/player")
                .withString("player_video_url", videoUrl)
                .withString("player_video_thumb_url", thumbUrl)
                .withString("player_video_title", videoTitle)
                .withOptionsCompat(optionsCompat)
            postcard.navigation(activity)
        }
    }

    /**
     * Type 1 on the bind route, as opposed to type 0 in openBind.
     */
    fun openAccountBind() {
        router.build("/app_bind/bind").withInt("account_bind_type", 1).navigation()
    }

    /**
     * data goes to ArticleDetailFragment as article_data.
     */
    fun openArticleDetail(data: ArticleData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            val stackBuilder = activity.supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(activity.supportFragmentManager, stackBuilder)
                .add(fragment = ArticleDetailFragment().apply {
                    arguments = bundleOf("article_data" to data)
                })
            stackBuilder.commit()
        }
    }
}
