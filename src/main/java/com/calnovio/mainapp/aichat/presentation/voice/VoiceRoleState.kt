/*
 * Holds the role callback, voice list and selected index, with the selection starting at index 1.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.content.Context
import com.calnovio.mainapp.aichat.data.VoiceRoleData

class VoiceRoleState(val context: Context) {
    var roleCallback: ((VoiceRoleData) -> Unit)? = null
    var roleList: ArrayList<VoiceRoleData> = ArrayList()
    var selectedIndex = 1
}
