/*
 * Makes each feature's API interface injectable from the singleton component. Every method passes
 * its own interface class to ApiServiceFactory.create and returns the result. None takes
 * parameters or depends on another, so Dagger may call them in any order.
 */
package com.calnovio.mainapp.data

import com.app.base.data.api.ApiServiceFactory
import com.calnovio.mainapp.aichat.data.AIChatApi
import com.calnovio.mainapp.aidraw.data.AIDrawApi
import com.calnovio.mainapp.aimusic.data.AIMusicApi
import com.calnovio.mainapp.aivideo.data.AIVideoApi
import com.calnovio.mainapp.bindPhone.data.BindPhoneApi
import com.calnovio.mainapp.home.data.HomeApi
import com.calnovio.mainapp.home.presentation.assistant.data.AssistantApi
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorAPi
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationApi
import com.calnovio.mainapp.home.presentation.learning.data.LearningApi
import com.calnovio.mainapp.redpacket.data.RedPacketApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the Retrofit services that the repositories are constructed with.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * Without a scope annotation, Dagger calls this method on each injection of MainApi, so
     * whether instances are shared depends on ApiServiceFactory.create. The same holds for every
     * provider below.
     */
    @Provides
    fun mainApi(): MainApi = ApiServiceFactory.create(MainApi::class.java)

    @Provides
    fun aiChatApi(): AIChatApi = ApiServiceFactory.create(AIChatApi::class.java)

    @Provides
    fun aiCreatorApi(): AICreatorAPi = ApiServiceFactory.create(AICreatorAPi::class.java)

    @Provides
    fun aiDrawApi(): AIDrawApi = ApiServiceFactory.create(AIDrawApi::class.java)

    @Provides
    fun aiMusicApi(): AIMusicApi = ApiServiceFactory.create(AIMusicApi::class.java)

    @Provides
    fun aiVideoApi(): AIVideoApi = ApiServiceFactory.create(AIVideoApi::class.java)

    @Provides
    fun assistantApi(): AssistantApi = ApiServiceFactory.create(AssistantApi::class.java)

    @Provides
    fun bindPhoneApi(): BindPhoneApi = ApiServiceFactory.create(BindPhoneApi::class.java)

    @Provides
    fun homeApi(): HomeApi = ApiServiceFactory.create(HomeApi::class.java)

    @Provides
    fun inspirationApi(): InspirationApi = ApiServiceFactory.create(InspirationApi::class.java)

    @Provides
    fun learningApi(): LearningApi = ApiServiceFactory.create(LearningApi::class.java)

    /**
     * A new API gets one more method of this shape. Dagger rejects the graph if two methods here
     * return the same type.
     */
    @Provides
    fun redPacketApi(): RedPacketApi = ApiServiceFactory.create(RedPacketApi::class.java)
}
