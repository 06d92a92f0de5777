package com.app.base.data.api

import com.app.base.data.DataContext
import com.calnovio.library.net.HttpClientUtil
import com.calnovio.library.net.gson.ErrorJsonLenientConverterFactory
import com.calnovio.library.net.gson.GsonUtils
import java.util.concurrent.ConcurrentHashMap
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
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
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
