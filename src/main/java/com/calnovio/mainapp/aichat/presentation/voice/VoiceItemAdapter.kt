/*
 * Backs a RecyclerView of VoiceRoleData rows using its own list. A row is highlighted when its
 * position equals selectedIndex or playingIndex, and each item's isPlaying flag swaps the static
 * play icon for an animated GIF. setVoiceList replaces the data and rebinds every row. selectItem
 * moves the playing flag and both indices, and clearPlaying clears one item's flag. Clicks go to
 * the OnItemClickListener, which is lateinit, so setOnItemClickListener must be called before any
 * row can be clicked.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aichat.data.VoiceRoleData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_voice_item.*

class VoiceItemAdapter(
    private var selectedIndex: Int,
    context: Context
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    // Owned by the adapter: setVoiceList clears it and copies the given items in.
    private var voiceList: MutableList<VoiceRoleData> = mutableListOf()

    private lateinit var onItemClickListener: OnItemClickListener
    // -1 means no row; only selectItem changes it.
    private var playingIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(context).inflate(
            R.layout.adapter_voice_item, parent, false
        )
        return ItemViewHolder(mView)
    }

    override fun getItemCount(): Int = voiceList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder always returning an ItemViewHolder, whose
        // synthetic view accessors are used below.
        viewHolder as KtViewHolder
        val item = voiceList[position]
        
        //选中和播放
        val selected = selectedIndex == position
        val isDefault = playingIndex == position
        // Builds the label as the name followed by genderText and localeText together inside
        // full-width parentheses.
        viewHolder.tvVoiceName.text = item.name + "（${item.genderText}${item.localeText}）"
        // Both indices count as highlights. For example, with selectedIndex 1 and playingIndex -1,
        // only row 1 shows the tick, the true-play icon and the green background.
        viewHolder.ivVoiceSelected.setVisibleOrGone(selected || isDefault )
        // The icon and the GIF are mutually exclusive and are driven only by the item's isPlaying
        // flag.
        viewHolder.ivPlayVoice.setVisibleOrGone(!item.isPlaying)
        val imgRes = if (selected || isDefault) R.drawable.icon_voice_play_true else R.drawable.icon_voice_play_false
        viewHolder.ivPlayVoice.setImageResource(imgRes)
        viewHolder.ivPlayVoiceGif.setVisibleOrGone(item.isPlaying)
        val bgRes = if (!selected && !isDefault) R.drawable.bg_model_item else R.drawable.shape_rect_round8_cef9db
        viewHolder.containerVoice.setBackgroundResource(bgRes)
        // Passes the item and its bound position. Clicking before a listener is set throws
        // UninitializedPropertyAccessException.
        viewHolder.clVoiceItemRoot.onDebouncedClick {
            onItemClickListener.onItemClick(item, position)
        }
        l.d1(context).asGif().load(R.drawable.gif_voice).into(viewHolder.ivPlayVoiceGif)
    }

    /**
     * 更新语音数据
     */
    fun setVoiceList(list: List<VoiceRoleData>) {
        voiceList.clear()
        voiceList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // Example: with selectedIndex 0, selectItem(3) clears row 0's isPlaying, sets row 3's, rebinds
    // both rows and sets playingIndex to 3. Calling it with the current index returns before
    // anything changes, playingIndex included. Both indices must be inside the list.
    fun selectItem(position: Int) {
        val oldIndex = selectedIndex
        if (oldIndex == position) return
        voiceList[oldIndex].isPlaying = false
        selectedIndex = position
        voiceList[selectedIndex].isPlaying = true
        notifyItemChanged(oldIndex)
        notifyItemChanged(position)
        playingIndex = position
    }

    // Only the flag changes; selectedIndex and playingIndex stay the same, so the row stays
    // highlighted and shows the static icon again.
    fun clearPlaying(position: Int) {
        voiceList[position].isPlaying = false
        notifyItemChanged(position)
    }


    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

    interface OnItemClickListener {
        fun onItemClick(data: VoiceRoleData, position: Int)
    }
}
