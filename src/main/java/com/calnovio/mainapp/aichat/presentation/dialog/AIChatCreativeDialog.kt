/*
 * A bottom-sheet dialog for adjusting creativeness. It seeds the seek bar and its label from the
 * builder's value. It attaches CreativenessSeekListener, which holds both this dialog and the
 * builder. When the cached common config has a chat creative entry, its title and description
 * replace the layout's text.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class AIChatCreativeDialog(private val builder: CreativenessDialog) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    internal var creativity = 0f
    init {
        setContentView(R.layout.dialog_ai_chat_creative)
        val tv = findViewById<TextView>(R.id.tvTitle)!!
        tv.getPaint().setFakeBoldText(true)
        findViewById<SeekBar>(R.id.seekBar)!!.setOnSeekBarChangeListener(CreativenessSeekListener(this, builder))
        // Zero is shown as "0" rather than Float's "0.0"; any other value uses toString, so 0.5
        // shows "0.5".
        findViewById<TextView>(R.id.tvCurrent)!!.text = if (builder.creativeness == 0f) "0" else builder.creativeness.toString()
        // Progress is the value scaled by 100 and truncated toward zero, so 0.37 gives 37.
        findViewById<SeekBar>(R.id.seekBar)!!.setProgress((builder.creativeness * 100).toInt())

        // If nothing is cached under common_config, or its chat creative entry is null, the
        // layout's default title and description stay.
        val configData: ConfigData? = AppContext.getStorageManager().stableStorage().getEntity("common_config", ConfigDataCache().type)
        if(null != configData){
            val chatReactive = configData.chat.chatCreative
            if (null != chatReactive) {
                findViewById<TextView>(R.id.tvDescription)!!.text = chatReactive.description
                findViewById<TextView>(R.id.tvTitle)!!.text = chatReactive.title
            }
        }
    }
}
