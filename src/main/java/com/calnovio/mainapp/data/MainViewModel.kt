/*
 * Exposes MainRepository calls to screens as callback methods. Each method subscribes to the
 * repository's Flowable, in most cases on Schedulers.io with results delivered on the Android main
 * thread, and ties the subscription to the ViewModel through autoDispose. It then turns the
 * OptionalResult or the error into a plain callback value. Some methods first check login state or
 * connectivity and return silently, and several write results to local storage (tags, user, dialog
 * count) for other code to read. The class also sends analytics events through
 * GravityEngineSDKUtil and starts the system file and gallery pickers, whose results come back to
 * the activity under request codes 20001 and 10001.
 */
package com.calnovio.mainapp.data

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject

import cn.belnoro.android.l

import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.statistical.EventTracker
import com.app.base.utils.TimeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.Config
import com.calnovio.library.net.utils.NetworkUtil
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.GuideConfigInfo
import com.calnovio.mainapp.data.model.LoginRequest
import com.calnovio.mainapp.data.model.LoginResponseData
import com.calnovio.mainapp.data.model.NorOrderInfo
import com.calnovio.mainapp.data.model.PlanDataBean
import com.calnovio.mainapp.data.model.PlanList
import com.calnovio.mainapp.data.model.RetailInfo
import com.calnovio.mainapp.data.model.SearchResultData
import com.calnovio.mainapp.data.model.ShowCount
import com.calnovio.mainapp.data.model.WxPayInfo
import com.calnovio.mainapp.subscription.data.SubscribeReduceCodeData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

/**
 * openFilePicker passes the same value 20001 as a literal, so picked files come back to
 * onActivityResult with this code.
 */
const val PICK_FILE_REQUEST_CODE = 20001

class MainViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {


    /**
     * 刷新token
     */
    fun refreshToken() {
        // Returns without a request when no user is logged in. No scheduler is set, and both the
        // result and any error are ignored.
        if (!AppContext.getAppDataSource().userLogined()) return
        mainRepository.refreshToken(
            AppContext.getAppDataSource().user().sk
        )
            .autoDispose()
            .subscribe(
                { }, { }
            )

    }

    /**
     * 检测tag列表
     */
    fun getTagList(resp: () -> Unit = {}) {
        // requireNonNull throws if the app context is not set. Without a connection the method
        // returns before resp, so resp runs only after a request was made, on success or on error.
        Objects.requireNonNull(AppContext.getAppContext())
        if (!NetworkUtil.isConnected()) return
        // Until the switch is stored as false, show_recommend is sent as true.
        val openStatus =
            AppContext.getStorageManager().stableStorage()
                .getBoolean("recommend_app_assistant_state", true)
        mainRepository.tagList(openStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                // The tag pages (BaseTagFragment) read the list from tag_list_config.
                { it.orNull()?.let { tags -> AppContext.getStorageManager().stableStorage().putEntity("tag_list_config", tags) }; resp() },
                { resp() }
            )
    }

    // 检测s[serial-k]
    fun checkSerialK(resp: (ConfigData?) -> Unit) {
        // Three cases. If the header holds serial-k as an empty string, the common config is
        // fetched and resp gets its result later. Otherwise, if the stored user's sk is empty, the
        // header value is copied into that user and saved. In both of the last two paths,
        // resp(null) is called at once.
        val serialK = Config.getPublicHead()["serial-k"]
        if (serialK != null && serialK.isEmpty()) {
            loadCommonConfig(resp)
        } else {
            if (AppContext.getAppDataSource().user().sk.isEmpty()) {
                val user = AppContext.getAppDataSource().user()
                user.sk = serialK!!
                AppContext.getAppDataSource().saveUser(user)
            }
            resp(null)
        }
    }

    /**
     * 判断是否支持会员
     */
    fun checkPlan(modelType: String, resp: (CheckPlanData) -> Unit = {}) {
        // resp receives it.get(), and errors are dropped, so resp runs only on success.
        mainRepository.checkPlan(modelType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }

    /**
     * 加载公共配置
     */
    fun loadCommonConfig(resp: (ConfigData?) -> Unit) {

        // No scheduler is set here, so resp runs on whatever thread the repository's Flowable
        // delivers on. An empty result and an error both give resp null.
        mainRepository.loadCommonConfig()
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )

        // The tracking event is sent right after subscribing, whether or not the request later
        // succeeds.
        EventTracker.track("api", name = "init")
    }

    /**
     * 指导页内容
     */
    fun loadGuideConfig(resp: (GuideConfigInfo?) -> Unit) {
        // Like loadCommonConfig, this sets no scheduler, and an empty result or an error gives
        // resp null.
        mainRepository.loadGuideConfig()
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )
    }

    /**
     * 加载模型配置
     */
    fun loadConfigModels() {
        // Both the response and any error are discarded by this method.
        mainRepository.loadConfigModels()
            .autoDispose()
            .subscribe(
                { },
                { }
            )
    }

    /**
     * 登录
     */
    fun wechatLogin(
        pageName: String,
        wxCode: String,
        traceId: String? = "",
        inviteCode: String,
        resp: (LoginResponseData) -> Unit
    ) {
        // The sk is read from the stored user at call time. On failure resp is not called; the
        // error goes to the page's channel (pageName), whose observer shows the server's message.
        mainRepository.wechatLogin(
            LoginRequest(
                wxCode,
                5,
                "example-app",
                traceId,
                inviteCode
            ), AppContext.getAppDataSource().user().sk
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { LiveBusHolder.EventChannelBus.post(Resource.error(it), pageName) }
            )
    }

    /**
     * 手机登录
     */
    fun accountLogin(
        pageName: String,
        mid: Long,
        phone: String,
        resp: (LoginResponseData) -> Unit
    ) {
        // mid and phone form the body as they are. As in wechatLogin, a failure goes to the
        // EventChannelBus under pageName instead of to resp.
        val body = mapOf(
            "mid" to mid,
            "phone" to phone
        )
        mainRepository.accountLogin(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { LiveBusHolder.EventChannelBus.post(Resource.error(it), pageName) }
            )
    }

    /**
     * 游客登录
     */
    fun accountGy(oaid: String) {
        // The result and any error are ignored, so callers get no signal either way.
        mainRepository.accountGy(oaid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { },
                { }
            )
    }

    fun planList(modelId: Int = 1, resp: (PlanDataBean) -> Unit = {}) {
        // modelId defaults to 1. On error resp is not called.
        mainRepository.planList(modelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }

    @Throws(JSONException::class)
    fun reportPageShowEvent(modelName: String?) {
        // JSONObject.put with a null value removes the key, so a null modelName sends the event
        // without model_name.
        val props = JSONObject()
        props.put("model_name", modelName)
        GravityEngineSDKUtil.trackCustomEvent("PayOnceShow", props)
    }

    @Throws(JSONException::class)
    fun reportPayOnceClick(modelName: String) {
        // modelName is non-null here, so model_name is always present in the click event.
        val props = JSONObject()
        props.put("model_name", modelName)
        GravityEngineSDKUtil.trackCustomEvent("PayOnceClick", props)
    }

    fun reportSubscribeClick(fromPosition: String?) {
        // A null fromPosition leaves from_page out, as in reportPageShowEvent.
        val props = JSONObject()
        props.put("from_page", fromPosition)
        GravityEngineSDKUtil.trackCustomEvent("SubscribeClick", props)
    }

    fun reportSubscribePageShowEvent(fromPosition: String) {
        val props = JSONObject()
        props.put("from_page", fromPosition)
        GravityEngineSDKUtil.trackCustomEvent("SubscribePageShow", props)
    }

    fun getUser(resp: () -> Unit = {}) {
        // Skips the request when logged out. On error neither storage nor resp is touched.
        if (!AppContext.getAppDataSource().userLogined()) return
        mainRepository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                // The fresh user is stored with the locally held sk and token, as BindPhoneViewModel.getUser does.
                { it.orNull()?.let { user -> val local = AppContext.getAppDataSource().user(); user.sk = local.sk; user.token = local.token; AppContext.getAppDataSource().saveUser(user) }; resp() },
                { }
            )
    }


    /**
     * 推广人员信息
     */
    fun getTalent(resp: (RetailInfo) -> Unit = {}) {
        // Skips the request when logged out. resp gets it.get(), and errors are dropped.
        if (!AppContext.getAppDataSource().userLogined()) return
        mainRepository.getTalent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }


    /**
     * 创建订单
     */
    fun createOrder(
        productId: String,
        productType: Int,
        couponCode: String = "", channel: String = "",
        resp: (NorOrderInfo?) -> Unit
    ) {
        // An empty result and an error both reach resp as null, so callers check for null rather
        // than wait for an error.
        mainRepository.createOrder(productId, productType, couponCode, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )
    }

    /**
     * 获取支付信息
     */
    fun getPayInfo(payType: Int, orderId: String, resp: (WxPayInfo?) -> Unit) {
        // An empty result or an error gives resp null.
        mainRepository.getPayInfo(payType, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )
    }

    /**
     * 购买
     */
    fun pay(
        pageName: String,
        type: Int = 0,
        modelId: Int = 0,
        payType: Int = 0,
        orderNumber: String = "",//订单号
        orderPrice: Int = 0,
        payCount: Int? = 0,
        discountId: Int = 0,
        coverKey: String = "",//封面key
        payChannel: String = "",//支付渠道
        couponCode: String = "",//优惠码
        channel: String = "",
        resp: (WxPayInfo) -> Unit
    ) {
        // Arguments are passed by position in MainRepository.pay's order, so adding or reordering
        // a parameter there must be mirrored here. On error resp is not called.
        mainRepository.pay(
            type, modelId, payType, orderNumber, orderPrice,
            payCount, discountId, coverKey,
            payChannel, couponCode, channel
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }

    /**
     * 查询订单
     */
    fun queryOrder(pageName: String, outTradeNo: String, resp: (OrderInfo) -> Unit) {
        // resp gets it.get(); on error resp is not called.
        mainRepository.queryOrder(outTradeNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }

    /**
     * 查询订单
     */
    fun queryOrderLingli(pageName: String, outTradeNo: String, resp: (OrderInfoLingli?) -> Unit) {
        // outTradeNo is handed to queryOrderLingli, which sends it under order_id. An empty result
        // or an error gives resp null.
        mainRepository.queryOrderLingli(outTradeNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )
    }

    /**
     * 退出登录
     */
    fun logOut(resp: (Boolean) -> Unit) {
        // true only means the request finished without error; this method does not change the
        // locally stored login state.
        mainRepository.logOut().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(true) },
                { resp(false) }
            )
    }

    /**
     * 用户注销
     */
    fun logOff(resp: (Boolean) -> Unit) {
        // Same pattern as logOut: true on success, false on any error, with no local state changed
        // here.
        mainRepository.logOff()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(true) },
                { resp(false) }
            )
    }

    /**
     * 搜索
     */
    fun itemSearch(keyword: String, model: Int = 2, resp: (SearchResultData) -> Unit) {
        // model defaults to 2, as in the repository. On error resp is not called.
        mainRepository.itemSearch(keyword, model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.get()) },
                { }
            )
    }


    /**
     * 查询余额
     */
    fun getLingliBalance(resp: () -> Unit = {}) {
        // Skips the request when logged out. This method neither passes the balance on nor stores
        // it; resp only signals success.
        if (!AppContext.getAppDataSource().userLogined()) return
        mainRepository.getLingliBalance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp() },
                { }
            )
    }

    /**
     * 查询减免码
     */
    fun queryReduceCode(code: String, onResponse: (SubscribeReduceCodeData?) -> Unit) {
        // An empty result or an error gives onResponse null.
        mainRepository.queryReduceCode(code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { onResponse(it.getOrDefault(null)) },
                { onResponse(null) }
            )
    }

    /**
     * 兑换VIP码
     */
    fun exchangeVipCode(code: String, onResponse: (SimpleResponse?) -> Unit) {
        // An empty result or an error gives onResponse null.
        mainRepository.exchangeVipCode(code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { onResponse(it.getOrDefault(null)) },
                { onResponse(null) }
            )
    }

    /**
     * 获取免费配置
     */
    fun getFreeConfig(onResponse: (List<ClassConfig>) -> Unit) {
        // On error onResponse gets an empty list, so a failure looks the same to callers as having
        // no free config.
        mainRepository.getFreeConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { onResponse(it.get()) },
                { onResponse(emptyList()) }
            )
    }

    /**
     * 发送埋点
     */
    fun actionLog(action: String) {
        // The result and any error are ignored.
        mainRepository.actionLog(action).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { },
                { }
            )
    }

    /**
     * 日志上传
     */
    fun uploadLog(content: String, type: String) {
        // type is always passed through, so the repository's "gravity" default is not used from
        // here.
        mainRepository.uploadLog(content, type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { },
                { }
            )
    }

    /**
     * 反馈
     */
    fun feedback(contact: String, content: String, resp: (Boolean) -> Unit) {
        // resp is true on success and false on any error.
        mainRepository.feedback(contact, content).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(true) },
                { resp(false) }
            )
    }

    /**
     * 查询套餐
     */
    fun userPlanList(resp: (PlanList?) -> Unit = {}) {
        // An empty result or an error gives resp null.
        mainRepository.userPlanList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                { resp(it.getOrDefault(null)) },
                { resp(null) }
            )
    }

    fun sendCardClick(ty: Int) {
        // Same guard as getTagList: it throws without an app context and sends nothing when
        // offline.
        Objects.requireNonNull(AppContext.getAppContext())
        if (!NetworkUtil.isConnected()) return
        mainRepository.sendCardClick(ty).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({ }, { })
    }

    //是否已有存储权限
    private fun hasSDPermission(): Boolean =
        PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    //假如拒绝了，在此判断
    internal fun isRefuseSDPermission(activity: Activity): Boolean {
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again, so true here covers both. Only
        // WRITE_EXTERNAL_STORAGE is checked.
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun openFilePicker(context: Activity) {
        // With multiple selection allowed, several picked files come back in the result's ClipData
        // rather than as a single data Uri.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*" // 设置为所有文件类型
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                true
            ) // 允许多选（可选）
        }
        // If no app can handle the chooser, nothing opens and the activity gets no result for
        // request 20001.
        try {
            context.startActivityForResult(
                Intent.createChooser(
                    intent,
                    "选择文件"
                ), 20001
            )
        } catch (e: ActivityNotFoundException) {
            // 没有可处理的应用时忽略
        }
    }

    fun openPhotos(context: Fragment) {
        // With storage permission already granted, the gallery opens at once. Otherwise l.X0 is
        // called with the context and a lambda that opens the gallery.
        if (hasSDPermission()) {
            openGallery(context.requireActivity())
        } else l.X0(context.requireContext()) { openGallery(context.requireActivity()) }

    }

    //启动图库
    internal fun openGallery(activity: Activity) {
        // Picks from the external images collection; the chosen image's Uri comes back to the
        // activity under request code 10001, which has no named constant.
        activity.startActivityForResult(
            Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 10001
        )
    }

    /**
     * 保存弹窗显示次数，当天已保存过则跳过
     */
    fun saveShareDlgShowCount(count: Int) {
        // Reads the stored ShowCount, and returns without writing if one exists and
        // TimeUtils.isWithinDay accepts its time against today's start. Example: with a record
        // saved earlier that isWithinDay still accepts, a call with 5 leaves the stored count
        // unchanged. Once isWithinDay rejects the stored time, the next call stores 5 with the
        // current time.
        val displayedCountObj: ShowCount? = AppContext.getStorageManager().stableStorage()
            .getEntity(
                "dialog_show_count",
                object : TypeToken<ShowCount>() {}.type
            )

        val timeInMsNow: Long = TimeUtils.getTodayStartMillis()
        if (displayedCountObj != null
            && TimeUtils.isWithinDay(displayedCountObj.time, timeInMsNow)
        ) {
            return
        }

        // The record stores the current moment, not the start of the day, and later calls compare
        // that moment against today's start.
        val newShowCount = ShowCount(count, System.currentTimeMillis())
        AppContext.getStorageManager().stableStorage()
            .putEntity("dialog_show_count", newShowCount)
    }

}
