package com.app.base.data.api

import com.app.base.data.DataContext
import com.calnovio.library.net.HttpClientUtil
import com.calnovio.library.net.gson.ErrorJsonLenientConverterFactory
import com.calnovio.library.net.gson.GsonUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services (the *Api interfaces) on the API address of the current
 * environment (DataContext.baseApiUrl()), over the library's shared OkHttpClient. Bodies go
 * through the library's Gson, wrapped in ErrorJsonLenientConverterFactory so that envelope codes
 * reach the ApiHandler and unparsable bodies become error envelopes.
 *
 * When the environment's address changes, services made afterwards use the new one.
 * Calls run on the I/O scheduler and answer on the main thread, as the callers that update their
 * views from the answer expect.
 */
object ApiServiceFactory {

    private class Holder(val baseUrl: String, val retrofit: Retrofit) {
        val services = ConcurrentHashMap<Class<*>, Any>()
    }

    @Volatile
    private var holder: Holder? = null

    @Synchronized
    private fun current(): Holder {
        val baseUrl = DataContext.baseApiUrl()
        val existing = holder
        if (existing != null && existing.baseUrl == baseUrl) {
            return existing
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientUtil.getHttpClient())
            .addConverterFactory(ErrorJsonLenientConverterFactory(GsonConverterFactory.create(GsonUtils.gson())))
            .addCallAdapterFactory(MainThreadCallAdapterFactory)
            .build()
        return Holder(baseUrl, retrofit).also { holder = it }
    }

    fun retrofit(): Retrofit = current().retrofit

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> create(service: Class<T>): T {
        val h = current()
        return h.services.getOrPut(service) { h.retrofit.create(service) as Any } as T
    }

    inline fun <reified T> create(): T = create(T::class.java)
}

private object MainThreadCallAdapterFactory : CallAdapter.Factory() {
    private val rxJava = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = rxJava.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any = when (val stream = adapter.adapt(call)) {
                is Flowable<*> -> stream.observeOn(AndroidSchedulers.mainThread())
                is Observable<*> -> stream.observeOn(AndroidSchedulers.mainThread())
                is Single<*> -> stream.observeOn(AndroidSchedulers.mainThread())
                is Maybe<*> -> stream.observeOn(AndroidSchedulers.mainThread())
                is Completable -> stream.observeOn(AndroidSchedulers.mainThread())
                else -> stream
            }
        }
    }
}
