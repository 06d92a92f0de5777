/*
 * Runs the phone-binding requests through the repository with RxJava and hands back results in
 * three ways: plain callbacks, values posted to LiveBusHolder event channels keyed by a caller
 * tag, or LiveData filled by subscribeWithLiveData. Where an empty Optional comes back, each
 * method swaps in a default-constructed model before using it. The shared state is the user held
 * by AppContext.appAccessor.appDataSource. getUser and the three binding paths rewrite that user
 * and save it. A successful bind is announced on the "receiver_bind_success" channel.
 */
package com.calnovio.mainapp.bindPhone.data

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.base.app.mvvm.RxViewModel
import com.android.base.rx.subscribeWithLiveData
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.bindPhone.bus.BindLiveBus
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Callback and bus methods subscribe through autoDispose, while the two LiveData methods pass
 * their stream to subscribeWithLiveData instead.
 */
class BindPhoneViewModel @ViewModelInject constructor(
    private val bindPhoneRepository: BindPhoneRepository
) : RxViewModel() {

    /**
     * 获取用户信息
     */
    fun getUser(resp:()->Unit){
        // When no user is logged in, the method returns before any request is made, so resp is
        // never called in that case.
        if(!AppContext.appAccessor.appDataSource.userLogined()) return
        bindPhoneRepository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe( {
                // The fetched user gets the stored user's sk and token before it is saved, so the
                // saved record keeps the locally held values.
                val user = it.orElse(User())
                val user2 = AppContext.appAccessor.appDataSource.user()
                user?.run {
                    sk = user2.sk
                    token = user2.token
                    AppContext.appAccessor.appDataSource.saveUser(this)
                }
                // resp is called on both success and failure, so it only tells the caller that the
                // request has ended, not how it ended.
                resp()
            },{
                resp()
            } )
    }
    /**
     * 手机号是否被绑定
     */
    fun isBindPhoneNum(tag: String,resp:(isPhoneRet: IsPhoneBind)->Unit) {
        // The request runs on the I/O scheduler and answers on the main thread.
        bindPhoneRepository.isBindPhoneNum().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(
            { data ->
                val mData = data.orElse(IsPhoneBind())
                // Errors never reach resp; they go to the tag's channel as Resource.error instead.
                resp(mData)
            },
            { error ->
                LiveBusHolder.EventChannelBus.post(
                    Resource.error(error),
                    tag
                )
            })
    }
    /**
     * 获取国家列表
     */
    fun getCountryCode(tag: String) {
        bindPhoneRepository.getCountryCode().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(
            { data ->
                val mData = data.orElse(ArrayList<CountryList>())
                // With an empty tag the list is only logged and never posted. An error is still
                // posted under that empty tag.
                if (tag.isEmpty()) {
                    timber.log.Timber.e("NetEventCenter.send : tag\u4e0d\u53ef\u4e3a\u7a7a")
                } else {
                    // The event name is the tag plus the class name, e.g. tag "bind" gives
                    // "bindjava.util.ArrayList"; listeners must build the same key.
                    val eventName: String? = tag + ArrayList::class.java.name
                    LiveBusHolder.EventChannelBus.channel(eventName ?: ArrayList::class.java.name).postValue(mData)
                }
            },
            { error ->
                LiveBusHolder.EventChannelBus.post(
                    Resource.error(error),
                    tag
                )
            })

    }
    /**
     * 验证手机号是否为原手机号
     */
    fun checkBindPhone(tag: String,country_code: Int,old_phone_num: String) {
        bindPhoneRepository.checkBindPhone(CheckBindPhoneRequest(country_code,old_phone_num)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(
            { data ->
                val mData = data.orElse(CheckBindPhoneResp())
                if (tag.isEmpty()) {
                    timber.log.Timber.e("NetEventCenter.send : tag\u4e0d\u53ef\u4e3a\u7a7a")
                } else {
                    // This key uses simpleName: tag "bind" gives "bindCheckBindPhoneResp".
                    // getCountryCode uses the full class name, so listeners must match each
                    // method's form.
                    val eventName: String? = tag + CheckBindPhoneResp::class.java.simpleName
                    LiveBusHolder.EventChannelBus.channel(eventName ?: CheckBindPhoneResp::class.java.name).postValue(mData)
                }
            },
            { error ->
                LiveBusHolder.EventChannelBus.post(
                    Resource.error(error),
                    tag
                )
            })
    }

    /**
     * 手机号绑定
     */
    fun bindPhoneByVerificationCode(country_code: Int,phone_number:String,type:Int,verification_code:String):LiveData<Resource<Any>> {
        // The returned LiveData is filled by subscribeWithLiveData, and the doOnComplete side
        // effects run only if the request completes.
        var ret = MutableLiveData<Resource<Any>>()
        val request = BindByVerificationCodeRequest(country_code, phone_number, type, verification_code)
        val flowable = bindPhoneRepository.bindPhoneByVerificationCode(request).subscribeOn(Schedulers.io()).doOnComplete {
            val appAccessor = AppContext.appAccessor
            val appDataSource = appAccessor.appDataSource
            // The stored user's phone is set in place, and then a copy with the same phone is
            // saved. The is_phone_bind flag is stored as true before the success event is posted.
            appDataSource.user().phone = phone_number
            val user = appDataSource.user()
            val newUser = user.copy(phone = phone_number)
            appDataSource.saveUser(newUser)
            appAccessor.storageManager.stableStorage().putBoolean("is_phone_bind", true)
            LiveBusHolder.EventChannelBus.channel("receiver_bind_success").postValue(true)
        }.doOnError {
            // The failure is tracked under "phoneNoBindingPage" and shown as a toast. doOnError
            // still lets the error continue downstream to subscribeWithLiveData.
            BindPhoneCollector.trackError("phoneNoBindingPage", it.localizedMessage)//埋点
            ToastUtil.show(it.localizedMessage)
        }
        flowable.subscribeWithLiveData(ret)
        return ret
    }
    /**
     * 验证码
     */
    fun sendVerificationCode(country_code: Int,phone_number:String,type:Int):MutableLiveData<Resource<Any>> {
        var ret = MutableLiveData<Resource<Any>>()
        val request = SendVerificationRequest(country_code, phone_number, type)
        val flowable = bindPhoneRepository.sendVerificationCode(request).subscribeOn(Schedulers.io()).doOnComplete {
            // Success is announced on BindLiveBus under "receiver_send_code_success", not on
            // LiveBusHolder like the bind results.
            BindLiveBus.EventBus.of("receiver_send_code_success").postValue(true)
        }.doOnError {
            ToastUtil.show(it.localizedMessage)
        }
        flowable.subscribeWithLiveData(ret)
       return ret
    }
    /**
     * 通过 um_token 绑定手机号并保存
     */
    fun bindPhoneByUMToken(um_token: String) {
        bindPhoneRepository.bindPhoneByUMToken(BindPhoneByUMTokenRequest(um_token)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(
            { data ->
                val mData = data.orElse(PhoneInfo())
                val appAccessor = AppContext.appAccessor
                val appDataSource = appAccessor.appDataSource
                // The saved phone comes from the response's phone_number. If the response is
                // empty, it comes from a default PhoneInfo. Unlike the code path, this path stores
                // no is_phone_bind flag.
                appDataSource.user().phone = mData.phone_number
                val user = appDataSource.user()
                val newUser = user.copy(phone = mData.phone_number)
                appDataSource.saveUser(newUser)
                LiveBusHolder.EventChannelBus.channel("receiver_bind_success").postValue(true)
            },
            { error ->
               ToastUtil.show(error.localizedMessage)
                // A failure posts false on the same channel that success posts true on, so one
                // listener gets both outcomes.
                LiveBusHolder.EventChannelBus.channel("receiver_bind_success").postValue(false)
            })
    }


}
