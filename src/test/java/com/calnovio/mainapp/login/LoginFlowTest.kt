/*
 * Robolectric tests run the guide, WeChat and account login, phone binding by SIM or SMS, the bind
 * notice and logout against a StubServer. Before each test a new server starts, the router is
 * reset, the bind-success channel is set to false and an empty User is saved, so no earlier login
 * or bind carries over. After each test every controller built through launch is destroyed in
 * reverse order before the server closes. Tests tap views by id, hand WeChat answers to the app
 * through handToWXEntry and record bus events, then check server.bodies(path), the stored user and
 * the storage flags.
 */
package com.calnovio.mainapp.login

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.bindPhone.BindAccountActivity
import com.calnovio.mainapp.bindPhone.BindTelephoneFragment
import com.calnovio.mainapp.bindPhone.OneKeyBindFragment
import com.calnovio.mainapp.data.model.TagList
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.launcher.NewGuideActivity6
import com.calnovio.mainapp.login.receiver.LoginSucBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.resetRouter
import com.calnovio.mainapp.widget.dialog.ActionDialog
import com.calnovio.mainapp.widget.dialog.BindPhoneNoticeDialog
import com.app.base.livedata.base.LiveBusHolder
import com.google.gson.reflect.TypeToken
import com.android.sdk.social.wechat.WeChatManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Guide, login, phone binding and logout, from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: StubServer
    /**
     * Getters rather than stored values: each read fetches the current Application and storage,
     * since Robolectric makes a new Application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = AppContext.accessor.storageManager.stableStorage()

    @Before
    fun startServer() {
        server = StubServer()
        server.select()
        resetRouter()
        // The app-wide channels keep their last value between tests of one JVM.
        LiveBusHolder.EventChannelBus.channel("receiver_bind_success").value = false
        // Saving an empty User leaves the app logged out at the start of every test.
        AppContext.appDataSource.saveUser(com.app.base.data.models.User())
    }

    @After
    fun stopServer() {
        // Pages left open would go on observing the app-wide channels in the next test.
        for (controller in controllers.reversed()) controller.pause().stop().destroy()
        // Closed only after every activity has been destroyed.
        server.close()
    }

    /**
     * Every controller built through launch, in start order; stopServer walks it backwards.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Registered before setup(), so teardown still covers an activity whose setup throws; a null
     * intent leaves Robolectric's default intent in place.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup()

    /**
     * generateSequence stops at the first null, so each call drains the record and returns only
     * the starts since the previous call.
     */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun <T : View> View.view(id: Int): T = findViewById(id)

    /** The text of the last toast (the app's toasts carry their text in their own view). */
    private fun lastToast(): String? {
        // Idles first so a toast posted to the main looper has been shown before it is read.
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Falls back to the android.R.id.message view for toasts shown with a view of their own.
        return ShadowToast.getTextOfLatestToast()?.toString()
            ?: (toast.view?.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    // ---------------------------------------------------------------- guide

    @Test
    fun theGuidePagesThroughAndGoesToLoginWhenTheConfigSaysSo() {
        // startApp returns the intent the launcher would start; with guide_login true the guide
        // should end on the login page.
        val intent = startApp(server, """{"channel_config": {"guide_login": true}}""")
        assertEquals(NewGuideActivity6::class.java.name, intent.component!!.className)
        val controller = launch(NewGuideActivity6::class.java, intent)
        val guide = controller.get()
        val root = guide.window.decorView
        assertEquals("好用的AI，都在这里", root.view<TextView>(R.id.ivSubTitle).text.toString())

        val next = root.view<TextView>(R.id.tvGuideNext6)
        // Four "next" taps move from the first of the five pages to the last, whose button text
        // changes; each tap waits out the click interval first.
        repeat(4) {
            pauseBetweenClicks()
            next.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertEquals("让你从AI小白变成AI大神", root.view<TextView>(R.id.ivSubTitle).text.toString())
        assertEquals("开启AI体验之旅", next.text.toString())
        val dots = root.view<RecyclerView>(R.id.rvPoints).adapter!!
        assertEquals(5, dots.itemCount)

        pauseBetweenClicks()
        next.performClick()
        ShadowLooper.idleMainLooper()
        // The final tap starts only the login page and leaves the guide open behind it.
        assertEquals(listOf(WechatLoginActivity::class.java.name), started().map { it.component!!.className })
        assertFalse(guide.isFinishing)

        // Back from the login screen: the guide hands over to home and closes.
        controller.pause().resume()
        assertEquals(HomeActivity::class.java.name, started().first().component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun skippingTheGuideWithoutGuideLoginGoesHome() {
        // No guide_login in the config, so skipping the guide leads straight to home.
        val intent = startApp(server)
        val guide = launch(NewGuideActivity6::class.java, intent).get()
        pauseBetweenClicks()
        guide.window.decorView.view<TextView>(R.id.tvGuideJump6).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(HomeActivity::class.java.name, started().first().component!!.className)
        assertTrue(guide.isFinishing)
    }

    // ---------------------------------------------------------------- WeChat login

    @Test
    fun weChatLoginStoresTheUserLoadsTagsAndOpensPhoneBinding() {
        installWeChat()
        val login = launch(
            WechatLoginActivity::class.java, Intent().putExtra("from_position", "guide")
        ).get()
        val root = login.window.decorView
        // Recorders are attached before the login so they catch the success and user events it
        // posts.
        val loginEvents = LoginSucBus.instance.loginSucLiveData().record()
        val userEvents = AppEventBus.mutableLiveData<Any?>("receive_user_login").record()

        // The agreement checkbox is ticked first; without it the login tap is refused, as
        // loginRefusesEmptyFieldsAndAnUncheckedAgreement shows.
        root.view<View>(R.id.accountCb).performClick()
        root.view<View>(R.id.clWechatLogin).performClick()
        ShadowLooper.idleMainLooper()

        // The auth request went to WeChat through the SDK.
        val request = started().single()
        assertEquals("com.tencent.mm", request.component!!.packageName)
        val extras = request.extras!!
        // The auth request is an intent to the com.tencent.mm package, and one of its extras is
        // the state string that the answer below echoes.
        assertTrue(extras.keySet().any { extras.get(it) == "sys_wechat_auth_token" })

        // WeChat answers with an auth code.
        handToWXEntry(SendAuth.Resp().apply {
            code = "wx-auth-code-1"
            state = "sys_wechat_auth_token"
            errCode = BaseResp.ErrCode.ERR_OK
        })
        // The login call answers on an io thread; on timeout the message shows the request log and
        // WeChatManager's auth result.
        waitUntil(describe = { server.requests() + " " + WeChatManager.getInstance().authResult().value }) { AppContext.appDataSource.userLogined() }
        waitUntil { server.bodies("aimoss/card/tags").isNotEmpty() }
        waitUntil { storage.getEntity<TagList>("tag_list_config", object : TypeToken<TagList>() {}.type) != null }

        val sent = server.bodies("account/wx_login").single()
        assertEquals("wx-auth-code-1", sent.getString("code"))
        assertEquals(5, sent.getInt("platform"))
        val user = AppContext.appDataSource.user()
        assertTrue(user.token!!.startsWith("Bearer "))
        assertTrue(user.user_id.isNotEmpty())
        // Exactly one true on the login bus, and the user event carries the stored user's id.
        assertEquals(listOf(true), loginEvents)
        assertEquals(user.user_id, (userEvents.single() as com.app.base.data.models.User).user_id)

        // A new WeChat user has no phone: binding opens, and login stays until it is done.
        val next = started().single()
        assertEquals(BindAccountActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("account_bind_type", -1))
        assertEquals("guide", next.getStringExtra("trigger_page"))
        assertFalse(login.isFinishing)
    }

    @Test
    fun aCancelledAuthSendsNothingAndARefusedCodeShowsTheServersMessage() {
        installWeChat()
        // This login uses up the code, so the server refuses it when it is handed in again below;
        // the empty user saved next logs the app out.
        loginAs(server, code = "wx-auth-code-used")
        AppContext.appDataSource.saveUser(com.app.base.data.models.User())
        launch(WechatLoginActivity::class.java)

        handToWXEntry(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        ShadowLooper.idleMainLooper()
        // Still one body: the one from loginAs, since the cancelled auth sent nothing.
        assertEquals(1, server.bodies("account/wx_login").size)

        handToWXEntry(SendAuth.Resp().apply { code = "wx-auth-code-used"; errCode = BaseResp.ErrCode.ERR_OK })
        // The toast carries the server's refusal text, and the second body shows the used code was
        // sent.
        waitUntil { lastToast() == "code been used" }
        assertEquals(2, server.bodies("account/wx_login").size)
        assertFalse(AppContext.appDataSource.userLogined())
    }

    // ---------------------------------------------------------------- account login

    @Test
    fun accountLoginSendsAccountAndPasswordAndShowsTheServersRefusal() {
        // login_type [2] switches the page to the account form and hides the WeChat button.
        startApp(server, """{"app_upgrade": {"login_type": [2]}}""")
        started()
        val login = launch(WechatLoginActivity::class.java).get()
        val root = login.window.decorView
        assertEquals(View.VISIBLE, root.view<View>(R.id.clAccountLogin).visibility)
        assertEquals(View.GONE, root.view<View>(R.id.clWechatLogin).visibility)

        root.view<View>(R.id.accountCb).performClick()
        root.view<EditText>(R.id.etAccount).setText("13800000000")
        root.view<EditText>(R.id.etPwd).setText("wrong-password")
        root.view<View>(R.id.tvAccountLogin).performClick()
        waitUntil(describe = { server.requests() + " toast " + lastToast() }) { lastToast() == "账号或密码错误" }
        val refused = server.bodies("account/login").single()
        // The account is sent as the number field "mid" and the password in the "phone" field.
        assertEquals(13800000000L, refused.getLong("mid"))
        assertEquals("wrong-password", refused.getString("phone"))
        assertFalse(AppContext.appDataSource.userLogined())

        root.view<EditText>(R.id.etPwd).setText("review2024")
        // Waits out the click interval so the second login tap is not swallowed.
        pauseBetweenClicks()
        root.view<View>(R.id.tvAccountLogin).performClick()
        waitUntil { login.isFinishing }
        assertTrue(AppContext.appDataSource.userLogined())
        assertEquals("13800000000", AppContext.appDataSource.user().phone)
        // An account login with a stored phone finishes the page without opening binding.
        assertTrue(started().none { it.component!!.className == BindAccountActivity::class.java.name })
    }

    @Test
    fun loginRefusesEmptyFieldsAndAnUncheckedAgreement() {
        startApp(server, """{"app_upgrade": {"login_type": [2]}}""")
        val login = launch(WechatLoginActivity::class.java).get()
        val root = login.window.decorView
        root.view<EditText>(R.id.etAccount).setText("13800000000")
        // The password is still empty, so the app refuses locally.
        root.view<View>(R.id.tvAccountLogin).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("账号密码不可为空", lastToast())

        root.view<EditText>(R.id.etPwd).setText("review2024")
        pauseBetweenClicks()
        root.view<View>(R.id.tvAccountLogin).performClick()
        ShadowLooper.idleMainLooper()
        // The agreement checkbox was never ticked, so the second tap is refused too, and no login
        // request is ever sent.
        assertEquals("请阅读并同意用户协议和隐私政策", lastToast())
        assertTrue(server.bodies("account/login").isEmpty())
    }

    // ---------------------------------------------------------------- bind phone

    private fun simWithNumber(number: String?) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        if (number == null) {
            telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        } else {
            telephony.setSimState(TelephonyManager.SIM_STATE_READY)
            telephony.setSimOperator("46000")
            telephony.setLine1Number(number)
        }
    }

    /**
     * Opens binding of the given type with "chatPage" as trigger_page; type 0 is the one-key page
     * and type 1 the SMS page in the tests below.
     */
    private fun openBind(type: Int): FragmentActivity = launch(
        BindAccountActivity::class.java,
        Intent().putExtra("account_bind_type", type).putExtra("trigger_page", "chatPage")
    ).get()

    @Test
    fun oneKeyBindingBindsTheSimNumber() {
        loginAs(server)
        simWithNumber("13912345678")
        val bindEvents = LiveBusHolder.EventChannelBus.mutableLiveData<Boolean>("receiver_bind_success").record()

        val activity = openBind(0)
        // The page finishes once the SIM number is bound.
        waitUntil { activity.isFinishing }

        val token = server.bodies("account/binding/bind_phone_with_um").single().getString("um_token")
        assertTrue(token.isNotEmpty())
        assertEquals("13912345678", AppContext.appDataSource.user().phone)
        assertTrue(storage.getBoolean("is_phone_bind", false))
        assertEquals(listOf(true), bindEvents)
        // Reads the account back from the server with the stored token, so the phone is checked on
        // the server as well as locally.
        assertEquals("13912345678", server.post("account/get", "{}", storedToken()).getJSONObject("data").getString("phone"))
    }

    @Test
    fun oneKeyBindingWithoutSimFallsBackToTheSmsPage() {
        loginAs(server)
        simWithNumber(null)

        val activity = openBind(0)
        // Without a SIM the one-key page gives way to the SMS page, sends no um token and keeps
        // the activity open.
        waitUntil { activity.supportFragmentManager.fragments.any { it is BindTelephoneFragment } }

        assertTrue(activity.supportFragmentManager.fragments.none { it is OneKeyBindFragment })
        assertTrue(server.bodies("account/binding/bind_phone_with_um").isEmpty())
        assertFalse(activity.isFinishing)
    }

    /**
     * Waits for the SMS page to be attached, then returns its view.
     */
    private fun smsPage(activity: FragmentActivity): View {
        waitUntil { activity.supportFragmentManager.fragments.any { it is BindTelephoneFragment } }
        return activity.supportFragmentManager.fragments.first { it is BindTelephoneFragment }.requireView()
    }

    @Test
    fun smsBindingSendsACodeCountsDownAndBindsTheNumber() {
        loginAs(server)
        val bindEvents = LiveBusHolder.EventChannelBus.mutableLiveData<Boolean>("receiver_bind_success").record()
        val activity = openBind(1)
        val page = smsPage(activity)
        // No stored phone, so the "current number" line stays hidden.
        assertEquals(View.GONE, page.view<View>(R.id.tvChangePhone).visibility)

        page.view<EditText>(R.id.phoneNumberET).setText("13912345678")
        val getCode = page.view<TextView>(R.id.getVerificationCodeTv)
        getCode.performClick()
        waitUntil { getCode.text.toString().startsWith("重新发送(") }
        val sent = server.bodies("account/binding/send_sms_code").single()
        // Without a region choice the country code is 86 and the send type is 1, for a first bind.
        assertEquals(86, sent.getInt("country_code"))
        assertEquals("13912345678", sent.getString("phone_number"))
        assertEquals(1, sent.getInt("type"))
        assertFalse(getCode.isClickable)
        // Advances the clock 61 s, past the countdown, after which the button reads the retry text
        // and is clickable again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("重新获取", getCode.text.toString())
        assertTrue(getCode.isClickable)

        // The code is the last one the server issued for this number, typed in as the user would.
        val code = server.smsCodes().last { it.getString("phone_number") == "13912345678" }.getString("code")
        page.view<EditText>(R.id.verificationCodeEt).setText(code)
        pauseBetweenClicks()
        page.view<View>(R.id.bindPhoneConfirmTv).performClick()
        waitUntil { activity.isFinishing }

        assertEquals(code, server.bodies("account/binding/bind_phone_with_sms_code").single().getString("verification_code"))
        assertEquals("13912345678", AppContext.appDataSource.user().phone)
        assertTrue(storage.getBoolean("is_phone_bind", false))
        assertEquals(listOf(true), bindEvents)
    }

    @Test
    fun smsPageRefusesBadNumbersOffersRegionsAndReplacesAStoredNumber() {
        val user = loginAs(server)
        // With a stored phone the page opens in replace mode and shows the current number.
        user.phone = "13900000000"
        AppContext.appDataSource.saveUser(user)
        val activity = openBind(1)
        val page = smsPage(activity)
        // A stored phone: "replace number" mode.
        assertEquals(View.VISIBLE, page.view<View>(R.id.tvChangePhone).visibility)
        assertEquals("当前手机号：13900000000", page.view<TextView>(R.id.tvChangePhone).text.toString())

        val number = page.view<EditText>(R.id.phoneNumberET)
        val getCode = page.view<View>(R.id.getVerificationCodeTv)
        // Empty, seven digits, and the already stored number: each is refused locally, and only
        // the last refusal's toast is checked.
        for (bad in listOf("", "1391234", "13900000000")) {
            number.setText(bad)
            pauseBetweenClicks()
            getCode.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertEquals("您当前已经绑定该手机号", lastToast())
        assertTrue(server.bodies("account/binding/send_sms_code").isEmpty())

        number.setText("13911112222")
        pauseBetweenClicks()
        getCode.performClick()
        waitUntil { server.bodies("account/binding/send_sms_code").isNotEmpty() }
        // A send in replace mode carries type 2, where a first bind sent type 1.
        assertEquals(2, server.bodies("account/binding/send_sms_code").single().getInt("type"))

        // The region list comes from the server; another region takes a number of its own form.
        page.view<View>(R.id.tvPhoneRegion).performClick()
        ShadowLooper.idleMainLooper()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.phoneRegionRrv)
        // The region dialog lists the ten regions from the server; row 2 is bound by hand with
        // view type 0 and tapped.
        assertEquals(10, list.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val hongKong = rows.onCreateViewHolder(list, 0).also { rows.onBindViewHolder(it, 2) }
        assertEquals("中国香港", hongKong.itemView.findViewById<TextView>(R.id.itemPhoneRegionTitleTv).text.toString())
        hongKong.itemView.performClick()
        assertEquals("+852", page.view<TextView>(R.id.tvPhoneRegion).text.toString())
        // With +852 chosen, an eight-digit number is accepted and sent with country code 852.
        number.setText("61234567")
        pauseBetweenClicks()
        getCode.performClick()
        waitUntil { server.bodies("account/binding/send_sms_code").size == 2 }
        assertEquals(852, server.bodies("account/binding/send_sms_code").last().getInt("country_code"))
    }

    // ---------------------------------------------------------------- bind notice

    @Test
    fun homeForcesTheBindNoticeOnAUserWithoutPhone() {
        // A logged-in user without a phone opens home, which must show the bind notice in its
        // forced form.
        loginAs(server)
        launch(HomeActivity::class.java)
        fun notice() = ShadowDialog.getShownDialogs().filterIsInstance<BindPhoneNoticeDialog>().lastOrNull()
        waitUntil(describe = { "dialogs " + ShadowDialog.getShownDialogs() }) { notice() != null }
        val dialog = notice()!!
        assertTrue(dialog.isShowing)
        // Forced form: not cancelable, no "later" button, the one-key button shown, and a tap on
        // the dialog root leaves it open.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvLater)!!.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvToBindOne)!!.visibility)
        dialog.findViewById<View>(R.id.dialogRoot)!!.performClick()
        assertTrue(dialog.isShowing)

        started()
        dialog.findViewById<View>(R.id.tvToBindOne)!!.performClick()
        val bind = started().single { it.component!!.className == BindAccountActivity::class.java.name }
        // The one-key button opens binding with type 0.
        assertEquals(0, bind.getIntExtra("account_bind_type", -1))

        // Once bound, the notice goes away by itself.
        LiveBusHolder.EventChannelBus.channel("receiver_bind_success").postValue(true)
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aNoticeThatIsNotForcedCanBePutOff() {
        val home = launch(FragmentActivity::class.java).get()
        var opened = 0
        val builder = ActionDialog(home).apply {
            // setKeepOpen(false) gives the form that can be put off: no one-key button, and
            // "later" dismisses.
            setKeepOpen(false)
            setTitle("绑定手机号")
            setHint("为了账号安全，请绑定手机号")
            setMessage("chatPage")
            setCallback { opened++ }
        }
        val dialog = BindPhoneNoticeDialog(builder).apply { show() }
        assertEquals("为了账号安全，请绑定手机号", dialog.findViewById<TextView>(R.id.tvSubTitle)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvToBindOne)!!.visibility)
        // The bind button runs the callback once; it is not checked whether it closes the dialog.
        dialog.findViewById<View>(R.id.tvToBind)!!.performClick()
        assertEquals(1, opened)
        dialog.findViewById<View>(R.id.tvLater)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    // ---------------------------------------------------------------- logout

    @Test
    fun logoutClearsChatUserSocketAndFlagsAndTellsListeners() {
        val user = loginAs(server)
        storage.putBoolean("fast_chat", true)
        storage.putInt("home_banner_dialog_show_count", 3)
        val chat = AIChatDbManager.getInstance()
        chat.initDatabase(app, user.user_id)
        chat.saveMessage(Message(msg_id = "m1", session_id = "s1", content = "hello"))
        // Turns hasLocalData's callback into a Boolean by polling until the callback has set the
        // value.
        fun stored(): Boolean {
            var has: Boolean? = null
            chat.hasLocalData("s1") { has = it }
            waitUntil { has != null }
            return has!!
        }
        // The message save is asynchronous, so the test waits until the session shows as stored.
        waitUntil { stored() }
        val logoutEvents = LoginSucBus.instance.liveData<Boolean>("receiver_logout_suc").record()

        // The guide starts from a clean state: it logs out whoever was there.
        launch(NewGuideActivity6::class.java)
        ShadowLooper.idleMainLooper()

        assertFalse(AppContext.appDataSource.userLogined())
        assertNull(AppContext.appDataSource.user().token)
        // Read with default true, so false shows the flag was written false rather than removed;
        // likewise 0 against default -1 for the banner count.
        assertFalse(storage.getBoolean("fast_chat", true))
        assertEquals(0, storage.getInt("home_banner_dialog_show_count", -1))
        assertEquals(listOf(true), logoutEvents)
        assertNotNull(com.app.base.socket.WebSocketManager.instance)
        // The socket manager instance remains but its socket is no longer open.
        assertFalse(com.app.base.socket.WebSocketManager.instance!!.isSocketOpen)
        // Logout must also remove the stored chat session.
        waitUntil { !stored() }
    }
}
