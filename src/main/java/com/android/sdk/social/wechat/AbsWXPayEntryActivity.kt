package com.android.sdk.social.wechat

/**
 * The page WeChat opens with the result of a payment; [WeChatManager] passes it on.
 */
abstract class AbsWXPayEntryActivity : AbsWXEntryActivity()
