/*
 * After a 300 ms pause, starts the time and number counts of intercept dialog 1, which must not be
 * null.
 */
package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.showInterceptDialog1Delayed() {
                                        delay(300)
                                        startTimeCountInterceptDialog1()
                                        startNumCountForDialog(getInterceptDialog1()!!)
                                    }
