/*
 * Declares the Retrofit endpoints for the inspiration square: the category list, paged dialog and
 * draw listings, info lookups, and click reports for dialogs and draws. Every call is a POST whose
 * body is the given map, and each returns a Flowable that wraps its typed payload in HttpResult.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface InspirationApi {

  @POST("square/categories")
  fun listInspirationAllTag(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<InspirationTabData>>

  @POST("square/dialog/page")
  fun listInspirationChatByTag(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<InspirationChatListData>>

  @POST("square/draw/page")
  fun listInspirationDrawByTag(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<InspirationDrawListData>>

  /**
   * Dialog info and draw info both return InspirationDetailData.
   */
  @POST("square/dialog/info")
  fun listInspirationChatInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<InspirationDetailData>>

  @POST("square/dialog/click")
  fun listInspirationChatClick(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

  @POST("square/draw/info")
  fun listInspirationDrawInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<InspirationDetailData>>

  @POST("square/draw/click")
  fun listInspirationDrawClick(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

}
