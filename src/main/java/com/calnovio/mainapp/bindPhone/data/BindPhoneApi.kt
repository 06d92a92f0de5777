package com.calnovio.mainapp.bindPhone.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.User
import com.calnovio.mainapp.data.model.EmptyRequest

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 绑定手机号码相关 api
 */
interface BindPhoneApi {
    // 获取短信验证码
    @POST("account/binding/send_sms_code")
    fun sendVerificationCode(@Body request: SendVerificationRequest): Flowable<HttpResult<Unit>>

    // 短信验证绑定手机号
    @POST("account/binding/bind_phone_with_sms_code")
    fun bindPhoneByVerificationCode(@Body request: BindByVerificationCodeRequest): Flowable<HttpResult<Unit>>

    // 获取国区码
    @POST("account/binding/get_country_code")
    fun getCountryCode(@Body request: EmptyRequest): Flowable<HttpResult<ArrayList<CountryList>>>

    // 一键绑定手机号码，umToken
    @POST("account/binding/bind_phone_with_um")
    fun bindPhoneByUMToken(@Body request: BindPhoneByUMTokenRequest): Flowable<HttpResult<PhoneInfo>>

    // 判断是否绑定过手机号
    @POST("account/binding/has_bound_phone")
    fun isBindPhoneNum(@Body request: EmptyRequest): Flowable<HttpResult<IsPhoneBind>>

    // 校验原手机号
    @POST("account/binding/check_old_bound_phone")
    fun checkBindPhone(@Body request: CheckBindPhoneRequest): Flowable<HttpResult<CheckBindPhoneResp>>

    // 获取用户信息
    @POST("account/get")
    fun getUser(@Body params: Map<String, Any>): Flowable<HttpResult<User>>
}
