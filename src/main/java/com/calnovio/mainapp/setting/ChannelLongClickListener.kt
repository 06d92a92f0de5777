/*
 * On a long press, fills the fragment's tvChannel view with a channel label followed by
 * AppSettings.channel.
 */
package com.calnovio.mainapp.setting

import android.view.View
import android.widget.TextView
import com.app.base.config.AppSettings
import com.calnovio.mainapp.main.R

internal class ChannelLongClickListener(private val fragment: AboutUsFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val tvChannel = fragment.requireView().findViewById<TextView>(R.id.tvChannel)
        tvChannel.text = "渠道号：" + AppSettings.channel
        // Returning true consumes the long press, so no click follows it.
        return true
    }

}
