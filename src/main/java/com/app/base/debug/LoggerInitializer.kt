/*
 * Sets up logging. It builds the XngLogger with debug off and level 0, plants DebugLogTree on
 * Logger, then prints device system information.
 */
package com.app.base.debug

import com.android.base.utils.android.DevicesUtils
import com.app.base.AppContext
import com.calnovio.common.xlog.XngLogger
import logging.core.Logger

object LoggerInitializer {

    fun init(context: AppContext) {
        XngLogger.create(context)
            .setIsDebug(false)
            .setLogLevel(0)
            .build()
        Logger.plant(DebugLogTree())
        DevicesUtils.printSystemInfo()
    }
}
