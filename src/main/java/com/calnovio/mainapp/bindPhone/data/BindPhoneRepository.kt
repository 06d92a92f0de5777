package com.calnovio.mainapp.bindPhone.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.EmptyRequest
import com.calnovio.library.net.rxjava.resultChecker

import javax.inject.Inject

/**
 * BindPhone 的 Repository
 */
class BindPhoneRepository @Inject constructor(
    private val bindPhoneApi: BindPhoneApi
) {
    // 短信验证绑定手机号
    fun bindPhoneByVerificationCode(request: BindByVerificationCodeRequest) =
        bindPhoneApi.bindPhoneByVerificationCode(request).resultChecker().doOnComplete {
        }.ignoreElements()

    // 获取短信验证码
    fun sendVerificationCode(request: SendVerificationRequest) =
        bindPhoneApi.sendVerificationCode(request).resultChecker().doOnComplete {}.ignoreElements()

    // 获取国区码
    fun getCountryCode() = bindPhoneApi.getCountryCode(EmptyRequest()).optionalExtractor()

    // 一键绑定手机号码，umToken
    fun bindPhoneByUMToken(request: BindPhoneByUMTokenRequest) =
        bindPhoneApi.bindPhoneByUMToken(request).optionalExtractor()

    // 判断是否绑定过手机号
    fun isBindPhoneNum() =
        bindPhoneApi.isBindPhoneNum(EmptyRequest()).optionalExtractor()

    // 校验原手机号
    fun checkBindPhone(request: CheckBindPhoneRequest) =
        bindPhoneApi.checkBindPhone(request).optionalExtractor()

    // 获取用户信息
    fun getUser() = bindPhoneApi.getUser(emptyMap()).optionalExtractor()
}
