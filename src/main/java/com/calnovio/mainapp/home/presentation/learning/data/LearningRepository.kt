/*
 * Wraps each LearningApi call as a Flowable for the learning screens. Methods without input send a
 * new EmptyRequest, and the others pass the caller's parameter map through unchanged. Every result
 * then goes through optionalExtractor before it is returned. The repository keeps no state of its
 * own, and Hilt scopes it to one activity.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.EmptyRequest
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class LearningRepository @Inject constructor(
    private val inspirationApi: LearningApi
) {
    fun listLearningEntryList(): Flowable<a<LearningEntryListData>> {
        return inspirationApi.listLearningEntryList(EmptyRequest()).optionalExtractor()
    }

    fun learningHome(): Flowable<a<LearningHomeData>> {
        return inspirationApi.learningHome(EmptyRequest()).optionalExtractor()
    }

    fun learningMyClassList(): Flowable<a<LearningListNewData>> {
        return inspirationApi.learningMyClassList(EmptyRequest()).optionalExtractor()
    }


    /**
     * The map is forwarded as given and its keys are not checked here, so the caller must supply
     * whatever the endpoint expects.
     */
    fun listLearningClass(params: Map<String, Any>): Flowable<a<LearningListData>> {
        return inspirationApi.listLearningClass(params).optionalExtractor()
    }

    fun learningClassList(params: Map<String, Any>): Flowable<a<LearningListNewData>> {
        return inspirationApi.learningClassList(params).optionalExtractor()
    }

    fun learningClassInfo(params: Map<String, Any>): Flowable<a<ClassItemNewData>> {
        return inspirationApi.learningClassInfo(params).optionalExtractor()
    }
    /**
     * Only this call declares a nullable payload type, so subscribers must allow for a null
     * AddCompanyWxData.
     */
    fun learningAddCompanyWx(params: Map<String, Any>): Flowable<a<AddCompanyWxData?>> {
        return inspirationApi.learningAddCompanyWx(params).optionalExtractor()
    }
}
