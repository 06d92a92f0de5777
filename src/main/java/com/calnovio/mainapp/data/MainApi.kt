/*
 * Declares the app's HTTP endpoints for Retrofit. Each method posts a request body to a path
 * relative to the Retrofit base URL and returns a Flowable of HttpResult wrapping the response
 * model. The request is sent when the Flowable is subscribed, which needs an RxJava call adapter
 * on the Retrofit instance. Bodies are either an EmptyRequest or a string-keyed map built by the
 * caller. Only token refresh and WeChat login also send the user id in a uid header. The endpoints
 * cover login and tokens, config, plans, orders and payment, accounts, cards and logging.
 */
package com.calnovio.mainapp.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.IntegralSingleData
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.data.models.User
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.EmptyRequest
import com.calnovio.mainapp.data.model.GuideConfigInfo
import com.calnovio.mainapp.data.model.LoginRequest
import com.calnovio.mainapp.data.model.LoginResponseData
import com.calnovio.mainapp.data.model.ModelsData
import com.calnovio.mainapp.data.model.NorOrderInfo
import com.calnovio.mainapp.data.model.PlanDataBean
import com.calnovio.mainapp.data.model.PlanList
import com.calnovio.mainapp.data.model.RetailInfo
import com.calnovio.mainapp.data.model.SearchResultData
import com.calnovio.mainapp.data.model.TagList
import com.calnovio.mainapp.data.model.WxPayInfo
import com.calnovio.mainapp.subscription.data.SubscribeReduceCodeData
import io.reactivex.Flowable
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MainApi {

    /**
     * 刷新access_token
     */
    @POST("account/refresh")
    fun refreshToken(
        @Body request: EmptyRequest,
        @Header("uid") uid: String
    ): Flowable<HttpResult<SimpleResponse>>

    /**
     * 微信登录
     */
    @POST("account/wx_login")
    fun wechatLogin(
        @Body request: LoginRequest,
        @Header("uid") uid: String
    ): Flowable<HttpResult<LoginResponseData>>

    /**
     * Account login whose body fields come entirely from the caller's map, returning the same
     * LoginResponseData as WeChat login.
     */
    @POST("account/login")
    fun accountLogin(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<LoginResponseData>>


    /**
     * 获取列表配置
     */
    @POST("aimoss/cfg/list")
    fun loadCommonConfig(@Body request: EmptyRequest): Flowable<HttpResult<ConfigData>>

    /**
     * 获取引导配置
     */
    @POST("aimoss/cfg/guide")
    fun loadGuideConfig(@Body request: EmptyRequest): Flowable<HttpResult<GuideConfigInfo>>

    /**
     * 手机号一键登录
     */
    @POST("account/gy")
    fun accountGy(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any>>

    /**
     * 模型列表
     */
    @POST("aimoss/cfg/models")
    fun loadConfigModels(@Body request: EmptyRequest): Flowable<HttpResult<ModelsData>>

    /**
     * 检查订阅状态
     */
    @POST("plan/check")
    fun checkPlan(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CheckPlanData>>

    /**
     * 退出登录
     */
    @POST("account/log_out")
    fun logout(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any?>>

    /**
     * 获取最新套餐配置
     */
    @POST("plan/list/v3")
    fun planList(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<PlanDataBean>>

    /**
     * 查询用户套餐
     */
    @POST("plan/user_list")
    fun userPlanList(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<PlanList>>

    /**
     * Returns RetailInfo for the account identified by the map's fields.
     */
    @POST("account/get_talent")
    fun getTalent(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<RetailInfo>>


    /**
     * Loads the full User model, the same type that logout overwrites with a blank User.
     */
    @POST("account/get")
    fun getUser(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<User>>

    /**
     * 创建订单
     */
    @POST("retail/order/create")
    fun createOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<NorOrderInfo>>

    /**
     * 订单查询
     */
    @POST("aimoss/order/query")
    fun queryOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<OrderInfo>>

    /**
     * Retail counterpart of queryOrder, at a separate path and returning OrderInfoLingli instead
     * of OrderInfo.
     */
    @POST("retail/order/query")
    fun queryOrderLingli(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<OrderInfoLingli>>

    /**
     * 支付订单
     */
    @POST("aimoss/order/pay")
    fun pay(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<WxPayInfo>>

    /**
     * Retail counterpart of pay that yields the same WxPayInfo model.
     */
    @POST("retail/order/pay")
    fun getPayInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<WxPayInfo>>

    /**
     * 注销账号
     */
    @POST("account/log_off")
    fun logOff(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any?>>

    /**
     * 兑换VIP
     */
    @POST("account/exchangemembercode")
    fun exchangeVipCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * The payload type is Any?, so no response model is defined for it; the same holds for
     * feedback, logout, logOff and cardClick.
     */
    @POST("aimoss/action/log")
    fun actionLog(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any?>>

    @POST("account/feedback")
    fun feedback(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any?>>

    // 获取标签
    @POST("aimoss/card/tags")
    fun tags(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<TagList>>

    // 搜索卡片
    @POST("aimoss/card/search")
    fun itemSearch(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SearchResultData>>

    // 卡片点击
    @POST("aimoss/card/click")
    fun cardClick(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any?>>

    // 免费配置
    @POST("aimoss/cfg/class")
    fun getFreeConfig(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<ArrayList<ClassConfig>>>

    // 灵狸余额
    @POST("integral/balance/query")
    fun getLingliBalance(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<IntegralSingleData>>

    /**
     * Looks up a reduction code's details, returning the subscription module's
     * SubscribeReduceCodeData.
     */
    @POST("retail/promotion/query/coupon/detail")
    fun queryReduceCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SubscribeReduceCodeData>>

    // 上报日志
    @POST("app/log")
    fun uploadLog(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse?>>
}
