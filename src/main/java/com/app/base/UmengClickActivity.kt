package com.app.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Opened when the user taps a push notification delivered through a phone maker's channel; the
 * push payload is in the intent's "body" extra. [PushClickHandler] opens the page the payload
 * names and finishes this activity.
 */
class UmengClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.post(PushClickHandler(this, intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        window.decorView.post(PushClickHandler(this, intent))
    }
}
