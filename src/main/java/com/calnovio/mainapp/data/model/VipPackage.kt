package com.calnovio.mainapp.data.model

/**
 * The "vip" part of the subscription-page info (SubscriptionInfo.vip). No screen reads its
 * fields yet, so it holds none; Gson skips the JSON members it does not know.
 */
class VipPackage
