/*
 * Fetches the home payload by sending an empty request to homeApi.homeData and passing the result
 * through optionalExtractor.
 */
package com.calnovio.mainapp.home.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.EmptyRequest
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Hilt shares one instance per activity.
 */
@ActivityScoped
class HomeRepository @Inject constructor(private val homeApi: HomeApi) {
    /**
     * Each call builds a new request from a fresh EmptyRequest.
     */
    fun loadHomeInfo(): Flowable<a<HomeDataNew>> {
        return homeApi.homeData(EmptyRequest()).optionalExtractor()
    }
}
