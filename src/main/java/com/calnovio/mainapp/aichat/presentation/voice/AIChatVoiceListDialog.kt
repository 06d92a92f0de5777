/*
 * Shows a bottom sheet of the voice roles in builder.roleList and returns the chosen one through
 * builder.roleCallback. On construction it picks the starting row by comparing each voice_id with
 * builder.selectedIndex, then hands that index and the list to a VoiceItemAdapter. Row clicks only
 * update selectedVoice. Tapping tvSelectVoice pauses AudioPlayManager, passes selectedVoice to the
 * callback and dismisses the dialog. Each onStart expands the sheet and attaches a
 * DialogSheetCallback.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.aichat.data.VoiceRoleData
import com.calnovio.mainapp.audio.AudioPlayManager
import com.calnovio.mainapp.main.R

/**
 * 语音选择列表对话框 底部
 */
class AIChatVoiceListDialog(
    val builder: VoiceRoleState
) : BottomSheetDialog(
    builder.context, R.style.bottom_sheet_dialog
) {
    internal lateinit var mAdapter: VoiceItemAdapter
    var selectedVoice: VoiceRoleData? = null

    init {
        setContentView(R.layout.dialog_voice_selected)
        val curIndex = builder.selectedIndex

        val voiceList = builder.roleList
        // Last voice with a matching id, the first one otherwise
        var selectedIndex = 0
        // The loop does not stop at the first match. For example, with ids [3, 5, 5] and
        // builder.selectedIndex 5, it ends at index 2.
        voiceList.forEachIndexed { index, voice ->
            if (voice.voice_id == curIndex) {
                selectedIndex = index
            }
        }
        // When no id matches, index 0 is used, so selectedVoice starts as the first role.
        selectedVoice = voiceList[selectedIndex]

        // Title style
        val tvSelectModelTitle = findViewById<TextView>(R.id.tvSelectModelTitle)
        tvSelectModelTitle?.setBoldStyle()

        // The adapter only uses this index to highlight the starting row.
        mAdapter = VoiceItemAdapter(selectedIndex, context)
        val rvVoice = findViewById<RecyclerView>(R.id.rvVoice)
        rvVoice?.layoutManager = LinearLayoutManager(context)
        rvVoice?.adapter = mAdapter
        // Submit voices data
        mAdapter.setVoiceList(voiceList)

        // Track the voice picked in the list
        mAdapter.setOnItemClickListener(object : VoiceItemAdapter.OnItemClickListener {
            // Only the pending choice is recorded here; the adapter's highlight is left as it is.
            override fun onItemClick(data: VoiceRoleData, position: Int) {
                selectedVoice = data
            }
        })

        val tvSelectedVoice = findViewById<TextView>(R.id.tvSelectVoice)
        tvSelectedVoice?.onDebouncedClick {
            AudioPlayManager.instance.pause()
            // The callback gets whatever selectedVoice holds at tap time: the last clicked row, or
            // the starting voice if nothing was clicked.
            selectedVoice?.let { builder.apply { roleCallback?.invoke(this@AIChatVoiceListDialog.selectedVoice!!) } }
            dismiss()
        }
    }

    /**
     * Runs every time the dialog starts. It forces the sheet fully open and registers a new
     * DialogSheetCallback for this dialog.
     */
    override fun onStart() {
        super.onStart()

        // Basic behavior settings
        if (behavior != null) {
            // Ensure the dialog shows full content immediately
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Listen for sheet state changes
            behavior.addBottomSheetCallback(DialogSheetCallback(this))
        }
    }

}
