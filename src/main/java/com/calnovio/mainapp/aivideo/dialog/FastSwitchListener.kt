/*
 * Singleton that posts every checked state to AIVideoBus's receiver_ai_video_extend_fast channel;
 * one instance can serve any switch.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.widget.CompoundButton
import com.calnovio.mainapp.aivideo.bus.AIVideoBus

object FastSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AIVideoBus.channel("receiver_ai_video_extend_fast").postValue(isChecked)
    }
}
