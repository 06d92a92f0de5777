/*
 * Activity that passes its launch intent and later new intents to a Umeng notification-click
 * handler, then shows the message's raw text in a TextView. onCreate sets the layout before
 * handing over the intent, so the tv view exists when a message arrives.
 */
package com.calnovio.mainapp.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.calnovio.mainapp.main.R
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import util.log.Logger

class MfrMessageActivity : Activity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.mfr_message_layout)
        notifyClick.onCreate(this, intent)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notifyClick.onNewIntent(intent)
    }

    /**
     * Built when the activity is constructed, so it is ready before onCreate uses it; empty bodies
     * are logged but never shown.
     */
    private val notifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body: String = msg.raw.toString()
            Logger.debug(">>>>>>>>>>>>>>>body: $body")
            if (!TextUtils.isEmpty(body)) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        val tv: TextView = findViewById(R.id.tv)
                        tv.setText(body)

                    }
                })
            }
        }
    }
}
