/*
 * Lays out a row of AI entry tiles (chat, draw, music, video) and sends their taps, plus press and
 * release touches on the card, to a MainEntryClickListener. The listener is read only when events
 * fire, so setClickListener can be called at any time; it returns the card for chaining. Each
 * onBind reads the stored common_config entry four times, each time with a different type token,
 * to set tile descriptions. It also reads show_music_entry to decide whether the music tile is
 * visible.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.card_home_main_entry.view.*
import kotlin.jvm.JvmOverloads

class HomeMainEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs) {


    private var clickListener: MainEntryClickListener?=null
    fun setClickListener(clickListener: MainEntryClickListener?): HomeMainEntryCard {
        this.clickListener = clickListener
        return this
    }


    init {
        ViewGroup.inflate(context, R.layout.card_home_main_entry, this)
    }

    /**
     * Sends ACTION_DOWN as onExpandChange(true) and ACTION_UP as onExpandChange(false) for any
     * touch on the card, before children see the event. Other actions, such as ACTION_CANCEL, send
     * nothing.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                clickListener?.onExpandChange(true)
            }
            MotionEvent.ACTION_UP -> {
                clickListener?.onExpandChange(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // When no config is stored, the chat description keeps the text from its layout.
        val config = AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData?>("common_config", ConfigDataCache().getType())

        config?.let {
            tvHomeAIChatDesc.text = it.home.ai_chat_entry_desc
        }
        // Each tile is half of the screen width minus l.Q(26). Integer division drops an odd
        // remainder pixel.
        containerHomeAIChatEntry.layoutParams.width = (ScreenUtils.getScreenWidth() - l.Q(26)) / 2
        containerHomeAIChatEntry.onClick { _: View ->
            clickListener?.onChatClick()
            Unit
        }

        val configCommon = AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData?>("common_config", CommonConfigTypeToken().getType())
        configCommon?.let {
            // Draw is visible only when appUpgrade exists and hiddenHomeDraw is exactly false; a
            // null appUpgrade hides it. Without config, its visibility, width and click handler
            // are never set.
            containerHomeAIDrawEntry.setVisibleOrGone(it.appUpgrade?.hiddenHomeDraw == false)
            tvHomeAIDrawDesc.text = it.home.ai_draw_entry_desc
            containerHomeAIDrawEntry.layoutParams.width = (ScreenUtils.getScreenWidth() - l.Q(26)) / 2
            containerHomeAIDrawEntry.onDebouncedClick {
                clickListener?.onDrawClick()
            }
        }

        // A missing key defaults to false, so the music tile stays hidden until the flag is
        // stored.
        val isShowMusic: Boolean = AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_music_entry", false)

        containerHomeAIMusicEntry.setVisibleOrGone(isShowMusic)
        containerHomeAIMusicEntry.layoutParams.width = (ScreenUtils.getScreenWidth() - l.Q(26)) / 2
        containerHomeAIMusicEntry.onDebouncedClick {
            clickListener?.onMusicClick()
        }

        val configAiMusic = AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData?>("common_config", AIChatDbCallbackAdapter().getType())

        configAiMusic?.let {
            tvHomeAIMusicDesc.text = it.home.ai_music_entry_desc
        }

        containerHomeAIVideoEntry.layoutParams.width = (ScreenUtils.getScreenWidth() - l.Q(26)) / 2
        containerHomeAIVideoEntry.onDebouncedClick {
            clickListener?.onVideoClick()
        }

        val configAiVideo = AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData?>("common_config", VideoEntryConfigType().getType())

        configAiVideo?.let {
            tvHomeAIVideoDesc.text = it.home.ai_video_entry_desc
        }

    }
}
