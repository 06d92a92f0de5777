/*
 * Wraps each MainApi call as a Flowable of OptionalResult. Every method builds the request body,
 * either a map with the server's snake_case keys or an EmptyRequest, calls the matching MainApi
 * method and passes the returned Flowable through optionalExtractor. No method subscribes or picks
 * a scheduler, so nothing is sent until a caller subscribes; MainViewModel adds the threading and
 * the callbacks. The class keeps no state besides mainApi, and the ActivityScoped binding gives
 * one instance per activity scope.
 */
package com.calnovio.mainapp.data

import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.IntegralSingleData
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.data.models.User
import com.calnovio.library.net.rxjava.optionalExtractor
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
import result.optional.wrapper.model.data.core.OptionalResult
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class MainRepository @Inject constructor(private val mainApi: MainApi) {

    fun loadConfigModels(): Flowable<OptionalResult<ModelsData>> {
        return optionalExtractor(mainApi.loadConfigModels(EmptyRequest()))
    }

    fun getTalent(): Flowable<OptionalResult<RetailInfo>> {
        // Calls with nothing to send pass an empty map, so a body is still sent, just with no
        // keys; the config calls send an EmptyRequest instead.
        return optionalExtractor(mainApi.getTalent(mapOf()))
    }

    fun actionLog(action: String): Flowable<OptionalResult<Any>> {
        return optionalExtractor(mainApi.actionLog(mapOf(Pair("action", action))))
    }

    /**
     * ty goes out unchanged under the key "ty"; this code places no limit on its range.
     */
    fun sendCardClick(ty: Int): Flowable<OptionalResult<Any>> {
        return optionalExtractor(mainApi.cardClick(mapOf(Pair("ty", ty))))
    }

    fun checkPlan(modelType: String): Flowable<OptionalResult<CheckPlanData>> {
        return optionalExtractor(mainApi.checkPlan(mapOf(Pair("model_type", modelType))))
    }

    /**
     * 获取指导信息
     */
    fun loadGuideConfig(): Flowable<OptionalResult<GuideConfigInfo>> {
        return optionalExtractor(mainApi.loadGuideConfig(EmptyRequest()))
    }

    fun accountGy(
        oaid: String
    ): Flowable<OptionalResult<Any>> {
        // The parameter oaid is sent under the key oa_id.
        return optionalExtractor(mainApi.accountGy(mapOf(Pair("oa_id", oaid))))
    }

    fun itemSearch(
        keyword: String,
        model: Int = 2
    ): Flowable<OptionalResult<SearchResultData>> {
        // Always asks for the first page: cursor is the empty string and limit is fixed at 50.
        // card_vers is sent as the list [1], and model defaults to 2 when the caller leaves it
        // out.
        return optionalExtractor(
            mainApi.itemSearch(
                params = mapOf(
                    Pair("cursor", ""),
                    Pair("limit", 50),
                    Pair("keyword", keyword),
                    Pair("card_vers", arrayListOf(1)),
                    Pair("model", model)
                )
            )
        )
    }

    fun tagList(
        showRecommend: Boolean = true
    ): Flowable<OptionalResult<TagList>> {
        // version is sent as the list [1]. MainViewModel.getTagList fills showRecommend from a
        // stored switch that defaults to true.
        return optionalExtractor(mainApi.tags(params = mapOf(Pair("version", arrayListOf(1)), Pair("show_recommend", showRecommend))))
    }

    /**
     * 检测是否已购买会员并是否有免费使用次数
     */
    fun getFreeConfig(): Flowable<OptionalResult<ArrayList<ClassConfig>>> {
        return optionalExtractor(mainApi.getFreeConfig(mapOf()))
    }

    fun getUser(): Flowable<OptionalResult<User>> {
        return optionalExtractor(mainApi.getUser(mapOf()))
    }

    fun uploadLog(
        content: String,
        type: String = "gravity"
    ): Flowable<OptionalResult<SimpleResponse>> {
        // type defaults to "gravity" here, but MainViewModel.uploadLog always passes its own type.
        return optionalExtractor(
            mainApi.uploadLog(
                params = mapOf(
                    Pair("content", content),
                    Pair("type", type)
                )
            )
        )
    }

    /**
     * 加载通用的配置信息
     */
    fun loadCommonConfig(): Flowable<OptionalResult<ConfigData>> {
        return optionalExtractor(mainApi.loadCommonConfig(EmptyRequest()))
    }

    fun refreshToken(uid: String): Flowable<OptionalResult<SimpleResponse>> {
        // Unlike the map-based calls, uid travels as a separate argument next to an empty body;
        // MainViewModel passes the stored user's sk.
        return optionalExtractor(mainApi.refreshToken(EmptyRequest(), uid))
    }


    /**
     * 查询当前用户拥有的套餐
     */
    fun userPlanList(): Flowable<OptionalResult<PlanList>> {
        return optionalExtractor(mainApi.userPlanList(mapOf()))
    }

    fun pay(
        type: Int,
        modelId: Int,
        payType: Int,
        orderNumber: String = "",
        orderPrice: Int = 0,
        payCount: Int? = 0,
        discountId: Int = 0,
        coverKey: String = "",
        payChannel: String = "",
        couponCode: String = "",
        channel: String = "",
    ): Flowable<OptionalResult<WxPayInfo>> {
        // Every argument after the first three has a default, so pay(1, 3, 2) sends vip_type 1,
        // model_id 3, pay_type 2, order_price 0, pay_count 0 and discount_id 0. It also sends
        // empty strings for coupon_code, channel, order_number, cover_key and pay_channel. A null
        // payCount is sent as 0, so pay_count is never null in the body.
        return optionalExtractor(
            mainApi.pay(
                mapOf(
                    Pair("coupon_code", couponCode),
                    Pair("channel", channel),
                    Pair("vip_type", type),
                    Pair("model_id", modelId),
                    Pair("pay_type", payType),
                    Pair("order_number", orderNumber),
                    Pair("order_price", orderPrice),
                    Pair("pay_count", payCount ?: 0),
                    Pair("discount_id", discountId),
                    Pair("cover_key", coverKey),
                    Pair("pay_channel", payChannel)
                )
            )
        )
    }

    fun getPayInfo(payType: Int, orderId: String): Flowable<OptionalResult<WxPayInfo>> {
        // Asks for payment info for an order that already exists, identified by order_id, whereas
        // pay sends the whole order description.
        return optionalExtractor(
            mainApi.getPayInfo(
                mapOf(
                    Pair("order_id", orderId),
                    Pair("pay_type", payType)
                )
            )
        )
    }

    fun queryOrder(outTradeNo: String): Flowable<OptionalResult<OrderInfo>> {
        // Orders are looked up by out_trade_no here; queryOrderLingli sends its value under
        // order_id instead.
        return optionalExtractor(mainApi.queryOrder(mapOf(Pair("out_trade_no", outTradeNo))))
    }

    fun queryOrderLingli(orderId: String): Flowable<OptionalResult<OrderInfoLingli>> {
        return optionalExtractor(mainApi.queryOrderLingli(mapOf(Pair("order_id", orderId))))
    }

    fun queryReduceCode(code: String): Flowable<OptionalResult<SubscribeReduceCodeData>> {
        // The code is sent as coupon_code, the same key that pay and createOrder use for a coupon.
        return optionalExtractor(mainApi.queryReduceCode(mapOf(Pair("coupon_code", code))))
    }

    fun logOff(): Flowable<OptionalResult<Any>> {
        // logOff and logOut call two different MainApi methods, logOff and logout, each with an
        // empty map.
        return optionalExtractor(mainApi.logOff(mapOf()))
    }

    /**
     * 登出
     */
    fun logOut(): Flowable<OptionalResult<Any>> {
        return optionalExtractor(mainApi.logout(mapOf()))
    }

    fun planList(modelId: Int): Flowable<OptionalResult<PlanDataBean>> {
        return optionalExtractor(mainApi.planList(mapOf(Pair("model_id", modelId))))
    }

    fun feedback(contact: String, content: String): Flowable<OptionalResult<Any>> {
        return optionalExtractor(
            mainApi.feedback(
                mapOf(
                    Pair("contact", contact),
                    Pair("content", content)
                )
            )
        )
    }

    fun wechatLogin(request: LoginRequest, uid: String): Flowable<OptionalResult<LoginResponseData>> {
        // The login calls pass their bodies through unchanged: a LoginRequest plus uid here, and
        // the caller's own map in accountLogin.
        return optionalExtractor(mainApi.wechatLogin(request, uid))
    }

    fun accountLogin(params: Map<String, Any>): Flowable<OptionalResult<LoginResponseData>> {
        return optionalExtractor(mainApi.accountLogin(params))
    }

    fun getLingliBalance(): Flowable<OptionalResult<IntegralSingleData>> {
        return optionalExtractor(mainApi.getLingliBalance(mapOf()))
    }

    fun exchangeVipCode(code: String): Flowable<OptionalResult<SimpleResponse>> {
        // The code is sent under member_code.
        return optionalExtractor(mainApi.exchangeVipCode(mapOf(Pair("member_code", code))))
    }

    fun createOrder(
        productId: String,
        productType: Int,
        couponCode: String = "",
        channel: String = "",
    ): Flowable<OptionalResult<NorOrderInfo>> {
        // mid is not a parameter. It is read from the stored user at the moment this map is built,
        // so the order carries the user stored when createOrder runs, not when the Flowable is
        // subscribed. couponCode and channel default to empty strings.
        return optionalExtractor(
            mainApi.createOrder(
                mapOf(
                    Pair("coupon_code", couponCode),
                    Pair("channel", channel),
                    Pair("mid", AppContext.appDataSource().user().mid),
                    Pair("product_id", productId),
                    Pair("product_type", productType)
                )
            )
        )
    }
}
