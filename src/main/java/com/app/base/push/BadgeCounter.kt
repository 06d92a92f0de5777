/*
 * Keeps the latest badge number in memory and pushes it to the launcher icon badge through
 * BadgeUtil.
 */
package com.app.base.push

import com.app.base.AppContext
import com.app.base.R
import com.app.base.utils.BadgeUtil

object BadgeCounter {
    private var badgeCount = 0

    fun setCount(count: Int) {
        badgeCount = count
        BadgeUtil.setBadgeCount(
            AppContext.accessor.getAppContext(),
            badgeCount,
            R.drawable.icon_app
        )
    }
}
