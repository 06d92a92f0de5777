/*
 * Bundles the lists and objects shown together for a subscription; every property has a default,
 * so an instance can be built with no arguments.
 */
package com.calnovio.mainapp.data.model

data class SubscriptionInfo(
    val users: List<DanMuData> = emptyList(),
    val vip: VipPackage = VipPackage(),
    val comments: List<Comment> = emptyList(),
    val instruction: Instruction = Instruction(),
)
