/*
 * Registers a production and a test choice for each debug environment setting, inside a block
 * passed to EnvironmentRegistry.endAdding. Each EnvironmentEntry pairs a display label, a tag and
 * a value such as a URL, key placeholder or config file name.
 */
package com.app.base.data

import com.app.base.debug.EnvironmentEntry
import com.app.base.debug.EnvironmentRegistry

/**
 * Default values used in the debug environment
 */
const val ENV_TAG_TEST = "Test" // 测试
const val ENV_TAG_PRO = "Pro" // 生产
const val API_HOST_TEST = "api-test.service.example/api/v1"
const val API_HOST_WEB_SOCKET_TEST = "ws://api-test.service.example/web_socket"
const val API_HOST_PRO = "api.service.example/api/v1"
const val API_HOST_WEB_SOCKET_PRO = "wss://api.service.example/web_socket"

fun addEnvironmentValues() {
    EnvironmentRegistry.endAdding {
        add("接口环境", EnvironmentEntry("生产", ENV_TAG_PRO, "https://$API_HOST_PRO/"))
        add("web_socket环境", EnvironmentEntry("生产", ENV_TAG_PRO, API_HOST_WEB_SOCKET_PRO))
        add("H5环境", EnvironmentEntry("生产", ENV_TAG_PRO, "https://h5.web.example/"))
        add("微信KEY", EnvironmentEntry("生产", ENV_TAG_PRO, "YOUR_WECHAT_APP_ID"))
        add("广告KEY", EnvironmentEntry("生产", ENV_TAG_PRO, "YOUR_AD_APP_ID"))
        add("环境变量", EnvironmentEntry("生产", ENV_TAG_PRO, "environment_value_release.json"))

        // The test entries reuse the production keys, so each key gets one entry per tag.
        add("接口环境", EnvironmentEntry("测试", ENV_TAG_TEST, "https://$API_HOST_TEST/"))
        add("web_socket环境", EnvironmentEntry("测试", ENV_TAG_TEST, API_HOST_WEB_SOCKET_TEST))
        add("H5环境", EnvironmentEntry("测试", ENV_TAG_TEST, "http://test-h5.web.example/"))
        add("微信KEY", EnvironmentEntry("测试", ENV_TAG_TEST, "YOUR_WECHAT_APP_ID"))
        add("广告KEY", EnvironmentEntry("测试", ENV_TAG_TEST, "YOUR_AD_APP_ID_TEST"))
        add("环境变量", EnvironmentEntry("测试", ENV_TAG_TEST, "environment_value_test.json"))
    }
}
