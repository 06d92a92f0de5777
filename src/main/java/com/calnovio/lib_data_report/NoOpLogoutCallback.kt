/*
 * Logout callback whose completion handler does nothing.
 */
package com.calnovio.lib_data_report

import cn.belnoro.android.LogoutCallback

internal object NoOpLogoutCallback : LogoutCallback {
    override fun onFinish() {
    }
}
