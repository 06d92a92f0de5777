/*
 * Shows a titled, horizontally scrolling list of hot-music groups. Each onBind makes the card
 * visible, builds a fresh adapter holding the click listener current at that moment, and fills it
 * with the bound items. The listener should therefore be set with setClickListener before binding.
 * replaceItem later swaps a single song inside one group and refreshes only that group.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.calnovio.mainapp.aimusic.data.AIMusicHomeHotData
import com.calnovio.mainapp.aimusic.data.AIMusicHomeHotItemData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

/**
 * 首页热门音乐 推荐
 */
class AIMusicHomeHotCard  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): BaseCard(context, attrs, 0) {

    private var adapter : AIMusicHomeHotCardAdapter? = null
    private var clickListener : AIMusicItemActionListener? = null
    init {
        inflate(context, R.layout.card_ai_music_home_hot, this)

    }

    override fun onBind(bindData: Any) {
        super.onBind(bindData)
        if(bindData is AIMusicHomeHotData){
            setVisible()

            findViewById<NestRecyclerView>(R.id.rvMusicCardHotList).apply {
                // The adapter receives the listener value from this moment. A later
                // setClickListener reaches it only on the next bind.
                this@AIMusicHomeHotCard.adapter = AIMusicHomeHotCardAdapter(context, clickListener)

                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setAdapter(this@AIMusicHomeHotCard.adapter)
            }

            adapter?.replaceAll(bindData.items)


            findViewById<TextView>(R.id.tvMusicCardHotMore).onDebouncedClick {
                // The "more" link asks the listener to refresh the list.
                clickListener?.onRefresh()
            }
        }

    }


    /**
     * pIndex selects a group in the adapter, and cIndex selects a song within that group's
     * hotItems. Nothing happens if there is no adapter or the item is not a group.
     */
    fun replaceItem(pIndex : Int, cIndex: Int, musicData : AIMusicItemData){

        val parent = adapter?.getItem(pIndex) as? AIMusicHomeHotItemData
        if(parent is AIMusicHomeHotItemData){
            // A cIndex outside hotItems throws here.
            parent.hotItems[cIndex] = musicData

            // The whole group element is refreshed, not only the replaced song.
            adapter?.notifyElementChanged(parent)
        }
    }


    /**
     * Section title ("热度上升最快"); returns this so it chains with setClickListener.
     */
    fun setTitle(title: String): AIMusicHomeHotCard {
        findViewById<TextView>(R.id.tvMusicCardHotTitle)?.text = title
        return this
    }

    /**
     * Must be called before onBind, because that is when the listener is handed to the adapter.
     */
    fun setClickListener(cl: AIMusicItemActionListener): AIMusicHomeHotCard {
        this.clickListener = cl
        return this
    }
}
