/*
 * Shows a bottom sheet listing the songs that a merged or lengthened song came from. init fills an
 * AIMusicExtendParentListAdapter with the state's list items and attaches an
 * ExtendItemClickListener for row taps. It then builds a title with the item count highlighted and
 * wires the close button to dismiss.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

class AIMusicExtendParentDialog(val builder: ExtendListState) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    private var listAdapter: AIMusicExtendParentListAdapter? = null
    init {

        setContentView(R.layout.dialog_ai_music_extend_parent)
        val data = builder.listData

        listAdapter = AIMusicExtendParentListAdapter(context)
        // The !! throws if the layout has no rvExtendParent.
        findViewById<RecyclerView>(R.id.rvExtendParent)!!.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = listAdapter
        }.also {
            listAdapter?.replaceAll(data.items)
            listAdapter?.setClickListener(ExtendItemClickListener(this))
        }

        // Inside this block, this is the item count; builder.isExpanded is read on the next line
        // before the local builder is declared, so it still refers to the state.
        data.items.size.apply {
            val text = "${if(builder.isExpanded)"歌曲合并来自以下" else "歌曲加长来自以下"}"
            val builder = SpannableStringBuilder()
            builder.append(text)

            // With 3 items, the green span covers "3首", placed between the chosen prefix and the
            // closing text.
            val songsCount = SpannableString("${this}首")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#05B379"))
            songsCount.setSpan(colorSpan, 0, songsCount.length, 0)
            builder.append(songsCount)
            builder.append("歌曲")

            findViewById<TextView>(R.id.tvMusicExtendParentTitle)?.let {
                // The finished title is posted to the TextView's queue and applied later on the UI
                // thread by ExtendTitleUpdater.
                it.post(ExtendTitleUpdater(this@AIMusicExtendParentDialog, builder))
            }
        }

        findViewById<ImageView>(R.id.ivAIMusicExtendParentClose)!!.onDebouncedClick {
            dismiss()
        }
    }

}
