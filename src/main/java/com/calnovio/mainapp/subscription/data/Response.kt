/*
 * Named integer status values for a reduce code that can no longer be applied.
 */
package com.calnovio.mainapp.subscription.data

const val REDUCE_CODE_USED = 2 //已经使用的优惠码
const val REDUCE_CODE_EXPIRE = 4 //已过期的优惠码
