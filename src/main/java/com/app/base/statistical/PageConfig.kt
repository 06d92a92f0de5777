/*
 * Holds string identifiers for the app's pages, used as page values for event tracking, along with
 * a Page marker annotation. The constants are compile-time strings inside a companion object, so
 * callers read them as PageConfig.HOME_PAGE without an instance. Some names share a value, so a
 * tracked page string does not always map back to a single constant.
 */
package com.app.base.statistical

/**
 *  @Description: 页面标识
 */
class PageConfig {
    companion object {
        /**
         * 首页
         */
        const val HOME_PAGE = "AIStartPage"

        /**
         * 创作中心
         */
        const val CREATION_PAGE = "creationPage"

        /**
         * 订阅管理
         */
        const val SUBSCRIPTION_PAGE = "memberPayPage"

        /**
         * AI文章
         */
        const val CREATOR_ARTICLE_PAGE = "AICreatePage"

        /**
         * AI绘画
         */
        const val CREATOR_AI_DRAW_PAGE = "AICreatePage"

        /**
         * 助手
         */
        const val ASSISTANT_PAGE = "assistantPage"

        /**
         * 聊天
         */
        const val ASSISTANT_CHAT_PAGE = "assistantChatPage"

        /**
         * 专题
         */
        const val TOPIC_PAGE = "topic"

        /**
         * 聊天
         */
        const val CHAT_PAGE = "chatPage"

        /**
         * 设置
         */
        const val SETTING_PAGE = "settingsPage"

        /**
         * 账号绑定
         */
        const val ACCOUNT_BINDING_PAGE = "accountBindingPage"

        /**
         * 申请
         */
        const val APPLY_PAGE = "applyPage"

        /**
         *  wx登陆
         */
        const val WX_LOGIN_PAGE = "wxLoginPage"

        /**
         * 一键绑定
         */
        const val BIND_PHONE_ONE_KEY = "quickBindingPage"

        /**
         * 手动绑定
         */
        const val BIND_PHONE_MANUAL = "inputBindingPage"
    }

    /**
     * Runtime retention keeps the annotation on the class files, so code can read it through
     * reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Page
}
