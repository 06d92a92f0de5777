/*
 * Robolectric tests drive HomeActivity, AgentActivity, the home tab's cards and the app navigator
 * against a StubServer created fresh for each test. HomeTestBase starts the server and resets the
 * router and utilcode before each test. It keeps every ActivityController it builds and, after the
 * test, destroys them in reverse order before closing the server. Each test first seeds state with
 * storeConfig, pastFirstUse or a login helper, then starts the activity, clicks views or posts bus
 * messages, and polls with waitFor. startedActivities drains Robolectric's record of started
 * intents, so an assertion sees only the starts since the previous drain.
 */
package com.calnovio.mainapp.home

import android.Manifest
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.app.base.common.SchemeArgument
import com.app.base.livedata.base.LiveBusHolder
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.aichat.AIChatActivity
import com.calnovio.mainapp.aichat.presentation.history.AIChatHistorySearchFragment
import com.calnovio.mainapp.aidraw.AIDrawActivity
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.apply.ApplyFragment
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity
import com.calnovio.mainapp.home.presentation.dialog.FreeExperienceDialog
import com.calnovio.mainapp.home.presentation.home.HomeDrawerFragment
import com.calnovio.mainapp.home.presentation.home.HomeFragment
import com.calnovio.mainapp.home.presentation.inspiration.InspirationFragment
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Fragment
import com.calnovio.mainapp.login.WechatLoginActivity
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.presentation.RedPacketCoverListFragment
import com.calnovio.mainapp.resetRouter
import com.calnovio.mainapp.setting.PlazaFragment
import com.calnovio.mainapp.setting.UserCenterFragment
import com.calnovio.mainapp.setting.lingli.LingliBuyFragment
import com.calnovio.mainapp.setting.lingli.LingliHistoryFragment
import com.calnovio.mainapp.subscription.SubscriptionCenterActivity
import com.calnovio.mainapp.subscription.dialog.AIClassDialog
import com.calnovio.mainapp.widget.dialog.BindPhoneNoticeDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Shared setup and teardown for the home test classes; server is lateinit, so it can only be used
 * once startServer has run before the test.
 */
abstract class HomeTestBase {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        // A new server for every test, closed again in stopServer; select() and resetRouter() run
        // before any test builds an activity.
        server = StubServer()
        server.select()
        resetRouter()
        // utilcode follows the activities of the Application its provider saw first; Robolectric
        // makes a new Application per test
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    /** The activities a test started; they are closed after it, so that their observers of the app-wide buses go too. */
    protected val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stopServer() {
        // The newest activity is torn down first, each going through pause, stop and destroy; the
        // server is closed only after all of them.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.close()
    }

    /**
     * The controller joins controllers before setup(), so it is still torn down if setup throws;
     * idle() then runs the work that creation posted to the main looper.
     */
    protected fun startHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get().idle()

    /**
     * Null until a fragment in flMainContainer is visible, for example before the first tab
     * transaction has run; if several were visible, the first in the manager's order wins.
     */
    protected fun HomeActivity.shownTab(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it.isVisible && it.id == R.id.flMainContainer }

    /**
     * Stable storage holds the common config, the first-use flag and the stored tag list that
     * these tests read and write.
     */
    protected fun storage() = AppContext.accessor.storageManager.stableStorage()

    /** Skips the first-use overlay, as after the first start. */
    protected fun pastFirstUse() = storage().putBoolean("is_guide_first_use_home", false)
}

/** The home shell: HomeActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : HomeTestBase() {

    @Test
    fun theBottomBarOpensTheFragmentOfEachTab() {
        // Stored before startHome so the activity finds it when it is created; with "plaza" as the
        // last tab entry, the test expects the bar to open on the home tab.
        storeConfig("""{"home":{"last_tab_entry":"plaza"}}""")
        val home = startHome()
        val bar = home.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        // The selected item is checked only once the tab's fragment is shown, since the fragment
        // is attached after setup.
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        assertEquals(R.id.main_tab_home, bar.selectedItemId)

        bar.selectedItemId = R.id.main_tab_creation
        waitFor("the creation tab") { home.shownTab() is ApplyFragment }
        bar.selectedItemId = R.id.main_tab_learning
        waitFor("the learning tab") { home.shownTab() is LearningCenterNew2Fragment }
        bar.selectedItemId = R.id.main_tab_promotion
        waitFor("the inspiration tab") { home.shownTab() is InspirationFragment }
        // Called for its side effect: it drains earlier starts so that the assertion after the
        // "my" tap sees only the start caused by that tap.
        startedActivities()
        // "my" opens the subscription centre for a guest; the bar stays on the tab before
        bar.selectedItemId = R.id.main_tab_my
        home.idle()
        assertEquals(listOf(SubscriptionCenterActivity::class.java.name), startedActivities())
        // The tap on "my" opened another activity, so the bar keeps promotion, the tab chosen
        // before it.
        assertEquals(R.id.main_tab_promotion, bar.selectedItemId)
    }

    @Test
    fun withoutThePlazaThePromotionTabOpensThePromotionPageForALoggedInUserOnly() {
        // "retail" as the last tab entry plus retail_0_url: the promotion tab should then lead to
        // a page with that URL instead of a tab.
        storeConfig("""{"home":{"last_tab_entry":"retail"},"profile":{"retail_0_url":"https://h5.example/retail"}}""")
        pastFirstUse()
        var home = startHome()
        var bar = home.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        startedActivities()
        bar.selectedItemId = R.id.main_tab_promotion
        home.idle()
        // A guest gets exactly one start, the login page, and the bar falls back to the home tab.
        assertEquals("a guest is sent to login", listOf(WechatLoginActivity::class.java.name), startedActivities())
        assertEquals(R.id.main_tab_home, bar.selectedItemId)

        // loginAs stores the user, and a second HomeActivity is built so it starts with the
        // logged-in state; the first one stays in controllers until teardown.
        server.loginAs()
        home = startHome()
        bar = home.findViewById(R.id.mainBottomBar)
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        startedActivities()
        bar.selectedItemId = R.id.main_tab_promotion
        home.idle()
        // nextStartedActivity returns the first start since the drain just above, which should be
        // AgentActivity carrying the AgentData.
        val agent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AgentActivity::class.java.name, agent.component!!.className)
        val data = agent.getParcelableExtra<AgentData>("ai_agent_data")!!
        // fromType 4 with the configured retail URL as fromData is the same pair that
        // AgentActivityTest maps to PlazaFragment.
        assertEquals(4, data.fromType)
        assertEquals("https://h5.example/retail", data.fromData)
        assertEquals(R.id.main_tab_home, bar.selectedItemId)
    }

    @Test
    fun onCreateRefreshesTheTokenAndStoresTheTagListAndTheFreshUser() {
        val user = server.loginAs()
        // an older copy of the user, as stored before the server changed it
        AppContext.appDataSource.saveUser(user.copy(nick = "旧昵称"))
        startHome()
        // The three calls answer on io threads in no fixed order, so they are polled together;
        // requests() is matched as text.
        waitFor("the token refresh, the tag list and the user") {
            val r = server.requests()
            r.contains("account/refresh") && r.contains("aimoss/card/tags") && r.contains("account/get")
        }
        waitFor("the tag list stored") { storage().getString("tag_list_config", "").contains("assistant_tags") }
        waitFor("the fresh user stored") { AppContext.appDataSource.user().nick == user.nick }
        // The stored token is the one from login, and the raw token without "Bearer " must appear
        // in the request log.
        assertEquals(user.token, AppContext.appDataSource.user().token)
        assertTrue(server.requests().contains(user.token!!.removePrefix("Bearer ")))
    }

    @Test
    fun theDrawerOpensForALoggedInUserAndShowsTheUser() {
        val user = server.loginAs()
        pastFirstUse()
        val home = startHome()
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        // The drawer is found by type among all fragments, since shownTab only returns the visible
        // fragment in flMainContainer.
        val drawer = home.supportFragmentManager.fragments.first { it is HomeDrawerFragment }
        assertEquals(user.nick, drawer.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())

        // The drawer button lives in the home tab's own view, not in the activity layout.
        home.shownTab()!!.requireView().findViewById<View>(R.id.btnOpenLeftDraw).performClick()
        waitFor("the drawer") { home.drawerOpen }
        // Tapping the mask outside the drawer closes it again.
        home.findViewById<View>(R.id.viewLeftMask).performClick()
        waitFor("the drawer closed") { !home.drawerOpen }
    }

    @Test
    fun aGuestTappingTheDrawerButtonIsSentToLogin() {
        val home = startHome()
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        startedActivities()
        home.shownTab()!!.requireView().findViewById<View>(R.id.btnOpenLeftDraw).performClick()
        waitFor("the login page") { startedActivities().contains(WechatLoginActivity::class.java.name) }
        // For a guest the tap only starts login; the drawer never opens.
        assertFalse(home.drawerOpen)
    }

    @Test
    fun theFirstStartShowsTheGuideThenTheClassDialogForANonSubscriber() {
        // Without pastFirstUse the first-use flag is unset, so the guide overlay shows on this
        // start.
        server.loginAs()
        val home = startHome()
        val guide = home.findViewById<View>(R.id.containerHomeFirstGuide)
        assertEquals(View.VISIBLE, guide.visibility)
        // The class config is not fetched while the guide is up; it is requested only after the
        // guide's "next" tap hides the overlay.
        assertFalse(server.requests().contains("aimoss/cfg/class"))

        home.findViewById<View>(R.id.ivHomeGuideHistoryNext).performClick()
        waitFor("the class dialog") { ShadowDialog.getLatestDialog() is AIClassDialog }
        assertEquals(View.GONE, guide.visibility)
        assertTrue(server.requests().contains("aimoss/cfg/class"))
    }

    @Test
    fun theFreeExperienceDialogShowsOnlyOnce() {
        // Both flags are stored before either start: the first HomeActivity must show the dialog
        // and the second must not.
        storeConfig("""{"home":{"show_free_experience_dialog":true,"free_experience_img_url":"https://img.example/free.png"}}""")
        pastFirstUse()
        startHome()
        assertTrue(ShadowDialog.getShownDialogs().any { it is FreeExperienceDialog })
        // Clears ShadowDialog's record so the second check sees only dialogs shown by the second
        // activity; both activities share storage.
        ShadowDialog.reset()
        startHome()
        assertFalse(ShadowDialog.getShownDialogs().any { it is FreeExperienceDialog })
    }

    @Test
    fun onResumeAUserWithoutAPhoneIsAskedToBindOne() {
        // A nanoTime-based code is new on every run, so the WeChat login creates a fresh user who
        // has no phone.
        server.loginWithWechat("code-" + System.nanoTime())
        pastFirstUse()
        startHome()
        waitFor("the bind notice") { ShadowDialog.getShownDialogs().any { it is BindPhoneNoticeDialog } }
        assertTrue(server.requests().contains("account/binding/has_bound_phone"))
    }

    @Test
    fun theSubscribeBannerShowsForANonSubscriberAndOpensTheSubscriptionCentre() {
        storeConfig("""{"home":{"show_subscribe_entry":true}}""")
        pastFirstUse()
        val home = startHome()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.containerSubscribeEntry).visibility)
        startedActivities()
        home.findViewById<View>(R.id.ivSubscribeEntry).performClick()
        waitFor("the subscription centre") { startedActivities().contains(SubscriptionCenterActivity::class.java.name) }
        home.findViewById<View>(R.id.ivCloseSubscribeEntry).performClick()
        waitFor("the banner closed") { home.findViewById<View>(R.id.containerSubscribeEntry).visibility == View.GONE }

        // With the entry switched off in config, a newly started home keeps the banner hidden from
        // the start.
        storeConfig("""{"home":{"show_subscribe_entry":false}}""")
        val again = startHome()
        assertEquals(View.GONE, again.findViewById<View>(R.id.containerSubscribeEntry).visibility)
    }

    @Test
    fun schemeMessagesOpenTheirPages() {
        pastFirstUse()
        startHome()
        startedActivities()
        // mapOf keeps insertion order, so pages 1 to 4 are posted in turn; page 3 is named by
        // string since its class is not imported here.
        val expected = mapOf(
            1 to AIChatActivity::class.java.name,
            2 to AIDrawActivity::class.java.name,
            3 to "com.talmevo.jsbridge.WebViewWithJSBridgeActivity",
            4 to SubscriptionCenterActivity::class.java.name,
        )
        // startedActivities drains on each pass, so every message must start exactly one activity,
        // the expected one.
        for ((page, activity) in expected) {
            // HomeActivity observes the app-wide "receiver_scheme" channel; the posted value is
            // delivered only when the main looper is idled.
            LiveBusHolder.EventChannelBus.channel("receiver_scheme")
                .postValue(SchemeArgument(page, hurl = "https://h5.example/page", prompt = "画一只猫"))
            ShadowLooper.idleMainLooper()
            assertEquals("toPage $page", listOf(activity), startedActivities())
        }
    }

    @Test
    fun theLogoutIntentLogsOutAndOpensLogin() {
        server.loginAs()
        pastFirstUse()
        // Built directly instead of through startHome because newIntent is called on the
        // controller.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup()
        startedActivities()
        // action_key -100 delivered as a new intent must log the user out and start the login
        // page.
        controller.newIntent(Intent().putExtra("action_key", -100))
        ShadowLooper.idleMainLooper()
        assertFalse(AppContext.appDataSource.userLogined())
        assertTrue(startedActivities().contains(WechatLoginActivity::class.java.name))
    }

    @Test
    fun backTwiceWithinASecondExits() {
        pastFirstUse()
        val home = startHome()
        waitFor("the home tab") { home.shownTab() is HomeFragment }
        // Clears kills recorded earlier in the JVM so wasKilled reflects only the presses below.
        ShadowProcess.clearKilledProcesses()
        home.onBackPressed()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("再按一次退出app", toastText())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // The clock moves 100 + 1500 = 1600 ms between the first and second press, so the second
        // only warns again; the third press, with no time passing, falls inside the new window and
        // kills the process.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        home.onBackPressed()
        assertFalse("a second press after the window only warns again", ShadowProcess.wasKilled(Process.myPid()))
        home.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}

/** The text of the latest toast (ToastUtils shows it in a view of its own). */
private fun toastText(): String? {
    // Depth-first over the view tree, returning the first TextView's text in child order, or null
    // if none exists.
    fun find(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    val toast = ShadowToast.getLatestToast() ?: return null
    // The shadow's text is preferred; the view search covers toasts that show a custom view and so
    // carry no shadow text.
    return ShadowToast.getTextOfLatestToast() ?: find(toast.view)
}

/** AgentActivity: a trampoline that opens the page of each fromType. */
@RunWith(RobolectricTestRunner::class)
class AgentActivityTest : HomeTestBase() {

    /**
     * Each call builds a new AgentActivity whose intent carries the data under "ai_agent_data",
     * registered for teardown and idled once.
     */
    private fun openAgent(data: AgentData) = Robolectric.buildActivity(
        AgentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AgentActivity::class.java).putExtra("ai_agent_data", data),
    ).also { controllers += it }.setup().get().idle()

    @Test
    fun eachFromTypeOpensItsPage() {
        server.loginAs()
        // One AgentLingliData is shared by fromTypes 7 and 8, which open the buy and history
        // pages.
        val lingli = AgentLingliData(url = "https://h5.example/lingli")
        val expected = mapOf(
            AgentData(1) to UserCenterFragment::class.java,
            AgentData(2) to AIChatHistorySearchFragment::class.java,
            AgentData(3) to com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment::class.java,
            AgentData(4, "https://h5.example/plaza") to PlazaFragment::class.java,
            AgentData(6) to RedPacketCoverListFragment::class.java,
            AgentData(7, lingliData = lingli) to LingliBuyFragment::class.java,
            AgentData(8, lingliData = lingli) to LingliHistoryFragment::class.java,
        )
        // Every entry opens its own activity, and the expected page is looked up by type among
        // that activity's fragments.
        for ((data, page) in expected) {
            val agent = openAgent(data)
            assertTrue("fromType ${data.fromType}", agent.supportFragmentManager.fragments.any { page.isInstance(it) })
        }
        // fromType 5 has no page in the map; the activity is expected to finish straight away.
        assertTrue(openAgent(AgentData(5)).isFinishing)
    }
}

/** The home tab: its header, cards, their taps and the cache. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : HomeTestBase() {

    /**
     * Waits for the home tab to be shown, then returns it; fails through waitFor's timeout
     * otherwise.
     */
    private fun HomeActivity.homeTab(): HomeFragment {
        waitFor("the home tab") { shownTab() is HomeFragment }
        return shownTab() as HomeFragment
    }

    private fun HomeFragment.entries(card: Int, list: Int): RecyclerView {
        val rv = requireView().findViewById<View>(card).findViewById<RecyclerView>(list)
        // Waits until the list has an adapter with items and has laid out at least one child,
        // since card data arrives from the network.
        waitFor("the entries of the card") { rv.adapter != null && rv.adapter!!.itemCount > 0 && rv.childCount > 0 }
        return rv
    }

    /** The entry at a position: the one on screen, or one the list's adapter makes as scrolling to it would. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.entry(position: Int): View {
        // An attached holder is used directly; otherwise a detached holder is created and bound by
        // hand, whose view still responds to performClick if binding set its listener.
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun theHeaderTypesTheConfiguredTexts() {
        // Two title and two content strings; the title is set at once while the content is typed
        // out over time.
        storeConfig("""{"home":{"anim_content_new":{"anim_title":["和 AI","和 AI"],"anim_content":["一起写诗","一起画画"]}}}""")
        pastFirstUse()
        val tab = startHome().homeTab()
        val title = tab.requireView().findViewById<TextView>(R.id.tvAnimTipTitle)
        val content = tab.requireView().findViewById<TextView>(R.id.tvAnimTipContent)
        assertEquals("和 AI", title.text.toString())
        // The content is typed character by character, so the test waits for the first string's
        // full prefix.
        waitFor("the first text typed") { content.text.startsWith("一起写诗") }
    }

    @Test
    fun cardsComeFromTheServerAndTapsOpenTheirFeatureAndAreReported() {
        server.loginAs()
        pastFirstUse()
        val home = startHome()
        val tab = home.homeTab()
        val draw = tab.entries(R.id.cardAIDrawEntry, R.id.rvHomeAIDrawEntry)
        // The draw card shows the two entries the server returns, and the answer is cached as
        // "data_home" in home storage.
        assertEquals(2, draw.adapter!!.itemCount)
        assertNotNull(AppContext.accessor.storageManager.homeStorage().getString("data_home"))
        startedActivities()

        draw.entry(0).performClick()
        waitFor("the draw page") { startedActivities().contains(AIDrawActivity::class.java.name) }

        // Entry 0 of the apply card opens the article page, and the click is then reported to
        // aimoss/card/click.
        tab.entries(R.id.cardApply, R.id.rvHomeApplyCardApply).entry(0).performClick()
        waitFor("the creation page") { startedActivities().contains(CreateArticleActivity::class.java.name) }
        waitFor("the click report") { server.requests().contains("aimoss/card/click") }
        // Checked only after the click report has arrived, so the request log already holds that
        // call.
        assertTrue(server.requests().contains("9001"))
    }

    @Test
    fun withoutAnAnswerTheCachedCardsShow() {
        server.loginAs()
        pastFirstUse()
        // The first start loads the cards from the server and fills the "data_home" cache before
        // the server is closed.
        startHome().homeTab().entries(R.id.cardAIDrawEntry, R.id.rvHomeAIDrawEntry)
        server.close()
        val tab = startHome().homeTab()
        // With the server closed the second start gets no answer, so its two entries can only come
        // from the cache.
        assertEquals(2, tab.entries(R.id.cardAIDrawEntry, R.id.rvHomeAIDrawEntry).adapter!!.itemCount)
    }

    @Test
    fun theVoiceEntryAsksForTheMicrophoneFirst() {
        server.loginAs()
        pastFirstUse()
        val home = startHome()
        val chat = home.homeTab().entries(R.id.cardAIChatEntry, R.id.rvHomeAIChatEntry)
        startedActivities()
        // Entry 2 of the chat card is the voice entry; without RECORD_AUDIO a notice dialog shows
        // and no activity starts.
        chat.entry(2).performClick()
        waitFor("the microphone notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(startedActivities().isEmpty())

        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Thread.sleep rather than a looper idle, so real time passes before the second tap.
        Thread.sleep(600) // past the click debounce
        chat.entry(2).performClick()
        waitFor("the voice chat") { startedActivities().contains(AIChatActivity::class.java.name) }
    }
}

/** AppNavigator: each route the code names opens a screen that the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest : HomeTestBase() {

    @Test
    fun eachActivityRouteOpensItsDeclaredScreen() {
        pastFirstUse()
        val home = startHome()
        val nav = home.mainNavigator
        startedActivities()
        // Each pair is a navigator call and the activity class it must start; classes not imported
        // here are named by string.
        val routes: List<Pair<() -> Unit, String>> = listOf(
            { nav.openHome() } to HomeActivity::class.java.name,
            { nav.openLogin("test") } to WechatLoginActivity::class.java.name,
            { nav.openGuide() } to "com.calnovio.mainapp.launcher.NewGuideActivity6",
            { nav.openAiChat(com.calnovio.mainapp.aichat.data.AIChatBundleData()) } to AIChatActivity::class.java.name,
            { nav.openAiDraw(com.calnovio.mainapp.aidraw.data.AIDrawBundleData()) } to AIDrawActivity::class.java.name,
            { nav.openAiDrawLocalRedraw("https://img.example/a.png") } to
                "com.calnovio.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity",
            { nav.openAiDrawDetail(com.calnovio.mainapp.aidraw.data.AIDrawWorks()) } to
                "com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity",
            { nav.openMyArticle(com.calnovio.mainapp.data.model.CardData()) } to CreateArticleActivity::class.java.name,
            { nav.openPlanList() } to "com.calnovio.mainapp.subscription.PlanListActivity",
            { nav.openAiVideo(com.calnovio.mainapp.aivideo.data.AIVideoBundleData()) } to "com.calnovio.mainapp.aivideo.AIVideoActivity",
            { nav.openAiVideoPlayer(com.calnovio.mainapp.aivideo.data.AIVideoItemData(), null) } to
                "com.calnovio.mainapp.aivideo.player.AIVideoPlayerActivity",
            { nav.openAiMusicNew(com.calnovio.mainapp.aimusic.data.AIMusicBundleData()) } to "com.calnovio.mainapp.aimusic.AIMusicNewActivity",
            { nav.openSubscribe(com.calnovio.mainapp.subscription.data.SubscribeBundleData()) } to SubscriptionCenterActivity::class.java.name,
            { nav.openBind("test") } to "com.calnovio.mainapp.bindPhone.BindAccountActivity",
            { nav.openAccountBind() } to "com.calnovio.mainapp.bindPhone.BindAccountActivity",
            { nav.openAgent(AgentData(1)) } to AgentActivity::class.java.name,
            { nav.openVideoPlayer("", "https://v.example/a.mp4", "a", null) } to "com.app.base.player.ui.VideoPlayerActivity",
        )
        val pm = RuntimeEnvironment.getApplication().packageManager
        for ((open, screen) in routes) {
            open()
            ShadowLooper.idleMainLooper()
            // Exactly one start per route: the next intent must be the expected class, must
            // resolve through the package manager against the manifest, and must be followed by no
            // other start.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(screen, started?.component?.className)
            assertNotNull("$screen is declared", pm.resolveActivity(started, 0))
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }

    @Test
    fun pageRoutesAddTheirFragments() {
        server.loginAs()
        pastFirstUse()
        val home = startHome()
        val nav = home.mainNavigator
        // Pairs of navigator call and expected fragment type; several calls open pages whose type
        // differs from the call's name, such as openWebFragment opening LingliHistoryFragment.
        val pages: List<Pair<() -> Unit, Class<*>>> = listOf(
            { nav.openUserCenter(true) } to UserCenterFragment::class.java,
            { nav.openAiChatHistorySearch(true) } to AIChatHistorySearchFragment::class.java,
            { nav.openPlaza("https://h5.example/plaza", true) } to PlazaFragment::class.java,
            { nav.openRedPacketCovers(true) } to RedPacketCoverListFragment::class.java,
            { nav.openWebFragment("https://h5.example/w", true) } to LingliHistoryFragment::class.java,
            { nav.openAiDialog("https://h5.example/l") } to LingliBuyFragment::class.java,
            { nav.openSettings() } to com.calnovio.mainapp.setting.SettingsFragment::class.java,
            { nav.openUserInfo() } to com.calnovio.mainapp.setting.UserInfoFragment::class.java,
            { nav.openAboutUs() } to com.calnovio.mainapp.setting.AboutUsFragment::class.java,
            { nav.openComplain(1, "Id:42") } to com.calnovio.mainapp.setting.ComplainFragment::class.java,
            { nav.openSearch(1, "周报") } to com.calnovio.mainapp.home.presentation.search.SearchFragment::class.java,
            { nav.openAddAssistant() } to com.calnovio.mainapp.home.presentation.assistant.AddAssistantFragment::class.java,
            { nav.openArticleList() } to com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment::class.java,
        )
        for ((open, page) in pages) {
            open()
            ShadowLooper.idleMainLooper()
            // Fragments pile up in HomeActivity's manager across the loop, so the check is only
            // that one of the expected type exists.
            assertTrue(page.simpleName, home.supportFragmentManager.fragments.any { page.isInstance(it) })
        }
        // The complain page must receive "Id:42" in its arguments under "page_content".
        val complain = home.supportFragmentManager.fragments.first { it is com.calnovio.mainapp.setting.ComplainFragment }
        assertEquals("Id:42", complain.requireArguments().getString("page_content"))
    }
}
