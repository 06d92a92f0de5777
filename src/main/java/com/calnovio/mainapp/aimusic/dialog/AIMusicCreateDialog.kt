/*
 * Builds a full-screen bottom sheet that hosts an AIMusicCreateCard and wires it in init to a
 * listener, the state's view model and its item data. After construction, callers drive the card
 * through the public methods. updateRandomLoading shows or hides a loading GIF, setContent writes
 * text into the lyric or name field, setStyleText adds to the style field, and setFastMusicChecked
 * sets a switch and stores its value. In updateRandomLoading and setContent, random types 0 and 1
 * select the lyric field and type 2 selects the name field. onStart expands the sheet and adds a
 * callback, and dismiss hides the keyboard first.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.aimusic.card.AIMusicCreateCard
import com.calnovio.mainapp.aimusic.card.MusicStyleCache
import com.calnovio.mainapp.main.R

/**
 * The dialog keeps no field for the state; the state is read here and handed to
 * CreateCardListener.
 */
class AIMusicCreateDialog(builder: AIMusicCreateDialogState) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog_full) {

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        // The content view must be set before the lookups below, or findViewById returns null and
        // the card is left unwired.
        setContentView(R.layout.dialog_ai_music_create)

        findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)?.let { card ->
            card.setListener(CreateCardListener(this, builder))
            card.setViewModel(builder.viewModel)
            // A null itemData is bound as an empty string.
            card.bind(builder.itemData ?: "")
        }

        // Both calls run each time a dialog is built, so styles kept in MusicStyleCache from an
        // earlier dialog are cleared before this one is used.
        MusicStyleCache.clearTags()
        MusicStyleCache.clearSelected()
    }

    /**
     * If the card is missing, nothing is changed or stored; if only the switch is missing,
     * "fast_music" is still written with the new value.
     */
    fun setFastMusicChecked(isCheck: Boolean) {
        findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)?.let {
            (it.findViewById<android.view.View>(R.id.switcherMusicFast) as Switch?)?.isChecked = isCheck
            AppContext.appAccessor.storageManager.stableStorage()
                .putBoolean("fast_music", isCheck)
        }
    }

    /**
     * Types 0 and 1 use the lyric views, 2 uses the name views, and any other value does nothing;
     * the casts here are unchecked, so a missing view throws.
     */
    fun updateRandomLoading(randomType: Int, isShow: Boolean) {
        findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)?.let { view ->
            when(randomType) {
                0, 1 -> {
                    if(isShow) {
                        (view.findViewById<android.view.View>(R.id.etCustomMusicLyricInput) as EditText).apply {
                            // Showing replaces the field text with a single space; hiding restores
                            // the cursor but leaves that text for setContent to overwrite.
                            setText(" ")
                            isCursorVisible = false
                        }
                        (view.findViewById<android.view.View>(R.id.ivLoadingPointLyricInput) as ImageView).apply {
                            visible()
                            l.d1(view.context).asGif().load(R.drawable.gif_ai_chat_loading).into(this)
                        }
                    }else {
                        (view.findViewById<android.view.View>(R.id.etCustomMusicLyricInput) as EditText).isCursorVisible = true
                        (view.findViewById<android.view.View>(R.id.ivLoadingPointLyricInput) as ImageView).gone()
                    }
                }
                2 -> {
                    // Unlike the lyric branch, the name field's cursor is never hidden or
                    // restored.
                    if(isShow) {
                        (view.findViewById<android.view.View>(R.id.etCustomMusicNameInput) as EditText).setText(" ")
                        (view.findViewById<android.view.View>(R.id.ivLoadingPointNameInput) as ImageView).apply {
                            visible()
                            l.d1(view.context).asGif().load(R.drawable.gif_ai_chat_loading).into(this)
                        }
                    }else {
                        (view.findViewById<android.view.View>(R.id.ivLoadingPointNameInput) as ImageView).gone()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * With isFinish true, the content is written unchanged; otherwise it first goes through l.E.
     * Any type other than 0, 1 or 2 also writes to the lyric field but keeps the random label
     * visible.
     */
    fun setContent(randomType: Int, content: String, isFinish:Boolean) {
        findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)?.let { view ->
            when(randomType) {
                0, 1 -> {
                    (view.findViewById<android.view.View>(R.id.etCustomMusicLyricInput) as EditText?)?.setText(if(isFinish) content else l.E(content, view.context))
                    (view.findViewById<android.view.View>(R.id.tvCustomMusicLyricRandom) as TextView?)?.gone()
                }

                2 -> {
                    (view.findViewById<android.view.View>(R.id.etCustomMusicNameInput) as EditText?)?.setText(if(isFinish) content else l.E(content, view.context))
                }

                else -> {
                    (view.findViewById<android.view.View>(R.id.etCustomMusicLyricInput) as EditText?)?.setText(if(isFinish) content else l.E(content, view.context))
                }
            }
        }
    }

    /**
     * An empty style returns early; for example, with "pop" already in the field, ",rock" gives
     * "pop,rock", and with an empty field ",rock" gives "rock".
     */
    fun setStyleText(style: String) {

        findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)?.let { view ->
            if(style.isEmpty()) { return }
            val preText = (view.findViewById<android.view.View>(R.id.etCustomMusicStyleInput) as EditText?)?.text?.toString()
            // Without earlier text, the first character of the style is dropped
            val postText = if(preText.isNullOrEmpty()) style.subSequence(1, style.length).toString() else preText + style
            (view.findViewById<android.view.View>(R.id.etCustomMusicStyleInput) as EditText?)?.setText(postText)
        }
    }

    override fun dismiss() {
        // The keyboard is hidden through the focused view before super.dismiss tears the window
        // down.
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so each onStart expands the sheet again and adds one more
        // CreateSheetCallback.
        if(behavior != null){
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(CreateSheetCallback(this))
        }
    }

}
