/*
 * Opens the app store through AppStoreUtils, passing the value l.d0() returns.
 */
package com.calnovio.mainapp.subscription

import com.app.base.utils.AppStoreUtils
import cn.belnoro.android.l

internal fun openAppStore() {
                                    AppStoreUtils().openAppStore(l.d0())
                                }
