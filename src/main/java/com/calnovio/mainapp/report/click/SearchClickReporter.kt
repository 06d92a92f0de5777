package com.calnovio.mainapp.report.click

import com.calnovio.mainapp.event.AppEventBus

/**
 * Reports a card opened from search, so the tag pages can add their "常用" (frequently used) tab:
 * type 0 = assistant card, 1 = creation (apply) card, the same values as the tag pages' modes.
 */
object SearchClickReporter {

    @JvmStatic
    fun onCardClick(type: Int) {
        AppEventBus.postItemClick(type)
    }
}
