package com.calnovio.mainapp.bindPhone.collect

import com.app.base.statistical.EventTracker

/**
 * Tracking of the bind-phone pages: clicks, messages shown, errors, the page that sent the user
 * here (trigger) and a successful bind. Every event goes to [EventTracker] with its page name.
 */
object BindPhoneCollector {

    /** The collector itself, for callers that go through an instance. */
    @JvmStatic
    val collector: BindPhoneCollector
        get() = this

    fun collectClick(page: String, name: String) {
        EventTracker.track("click", page, "button", name)
    }

    fun collectQuickClick(page: String, name: String) {
        EventTracker.track("click", page, "button", name)
    }

    fun trackClick(page: String, name: String) {
        EventTracker.track("click", page, "button", name)
    }

    fun collectAction(page: String, action: String) {
        EventTracker.track("click", page, "button", action)
    }

    fun collectMessage(page: String, message: String) {
        EventTracker.track("show", page, "toast", message)
    }

    fun collectTrigger(page: String, triggerPage: String) {
        EventTracker.track("show", page, "page", page, hashMapOf("trigger_page" to triggerPage))
    }

    fun trackBindSuccess(page: String, triggerPage: String) {
        EventTracker.track("bind_success", page, "result", "bind_success", hashMapOf("trigger_page" to triggerPage))
    }

    fun trackError(page: String, message: String?) {
        EventTracker.track("error", page, "error", message.orEmpty())
    }
}
