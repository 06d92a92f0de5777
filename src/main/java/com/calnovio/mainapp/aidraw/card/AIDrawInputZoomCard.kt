/*
 * Expanded prompt-input card. On bind it fills the message field with a spannable and applies a
 * hint from config, and after a 400 ms delay it focuses the field, shows the keyboard and attaches
 * a text watcher. The watcher styles the draw button by whether the text is blank and caps input
 * at 10000 characters. When prompt ids are selected, it also passes before and after text
 * snapshots and the selection range to TagPromptWatcher. Both exits detach the watcher and hide
 * the keyboard before reporting the text to the listener: the draw button calls onSpannableRemoved
 * and the close icon calls onSpannableAdded.
 */
package com.calnovio.mainapp.aidraw.card

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.log.Logger
import cn.belnoro.android.AppContextHolder
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.calnovio.mainapp.aidraw.inputtag.prompt.TagPromptWatcher
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class AIDrawInputZoomCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.dialog_aidraw_input, this)
    }

    override fun afterBind(data: Any) {
        findViewById<ImageView>(R.id.ivInputDialogClose)?.onDebouncedClick {
            closeInput()
        }

        findViewById<TextView>(R.id.btnInputDialogDraw)?.onDebouncedClick {
            // Blank or whitespace-only text makes the tap do nothing, so the watcher stays
            // attached and the keyboard stays up.
            if (findViewById<EditText>(R.id.etInputDialogMsg)?.text?.trim().isNullOrEmpty()) {
                return@onDebouncedClick
            }
            // The text is copied into a new SpannableStringBuilder, so the listener gets a
            // snapshot, not the live Editable.
            listener?.onSpannableRemoved(SpannableStringBuilder(findViewById<EditText>(R.id.etInputDialogMsg)?.text))
            findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
                // Removing the watcher first means later edits to the field no longer run the
                // length cap or the prompt handling.
                removeTextChangedListener(textWatcher)
                SoftKeyboardUtils.hideSoftInput(this.findViewById(R.id.etInputDialogMsg))
            }
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Only a SpannableStringBuilder payload fills the field; any other data leaves the text,
        // hint and watcher as they were.
        if (data is SpannableStringBuilder) {
            findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
                // Focus the input and show the keyboard after a short delay, then attach the watcher
                postDelayed(InputFocusRunnable(this, this@AIDrawInputZoomCard, data), 400)
                // This runs before the delayed runnable attaches the watcher, so setting the
                // initial text triggers no watcher callbacks.
                setText(data)
                setSelection(data?.length ?: 0)
            }

            // The hint is replaced only when the cached common config exists and its
            // draw.input_tip is non-empty; otherwise the layout's own hint stays.
            val config = AppContext.accessor.storageManager.stableStorage()
                .getEntity("common_config", InputZoomConfigCache().type) as ConfigData?
            if (config != null && config.draw.input_tip.isNotEmpty()) {
                findViewById<EditText>(R.id.etInputDialogMsg)?.hint = config.draw.input_tip
            }
        }
    }

    /**
     * Same teardown as the draw button, but reports the current text through onSpannableAdded.
     */
    fun closeInput() {
        findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
            removeTextChangedListener(textWatcher)
            SoftKeyboardUtils.hideSoftInput(this.findViewById(R.id.etInputDialogMsg))
        }
        listener?.onSpannableAdded(SpannableStringBuilder(findViewById<EditText>(R.id.etInputDialogMsg)?.text))
    }

    private var textWatcher: TextWatcher? = null
    /**
     * Selection range and text captured in beforeTextChanged, plus the text after the change, are
     * passed to TagPromptWatcher's deletion handling.
     */
    private var selectionStart = 0
    private var selectionEnd = 0
    private var beforeText: SpannableStringBuilder? = null
    private var afterText: SpannableStringBuilder? = null

    /**
     * 使用TagPromptWatcher处理选中的提示词
     */
    private fun onTextChangedPrompt(text: Editable) {
        // Prompt handling is skipped when no prompt ids are selected or when the field is empty.
        if (SelectedPromptIds.hasSelectedIds() && text.isNotEmpty()) {
            TagPromptWatcher.getInstance().handleTextDeletion(
                findViewById<EditText>(R.id.etInputDialogMsg), textWatcher,
                beforeText, afterText, text, selectionStart, selectionEnd
            )
        }
    }

    /**
     * Called by InputFocusRunnable after the delayed focus; builds a new watcher and stores it in
     * textWatcher, which both teardown paths remove.
     */
    internal fun setInput() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = SpannableStringBuilder(s)
                selectionStart = findViewById<EditText>(R.id.etInputDialogMsg).selectionStart
                selectionEnd = findViewById<EditText>(R.id.etInputDialogMsg).selectionEnd
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterText = SpannableStringBuilder(s)
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AppContextHolder.ifNotNull(s) {
                    try {
                        // Blank means empty after trim: non-blank text gets the main-colour
                        // background with white text, blank text gets the grey background with
                        // font_f21 text.
                        val isNotEmpty = (it.trim()?.isNotEmpty() == true)
                        findViewById<TextView>(R.id.btnInputDialogDraw).setBackgroundResource(
                            if (isNotEmpty) R.drawable.common_btn_bg_radius_25_main else R.drawable.common_btn_bg_radius_25_f9f9f9
                        )
                        findViewById<TextView>(R.id.btnInputDialogDraw).setTextColor(AppContextHolder.getColor(this@AIDrawInputZoomCard, if (isNotEmpty) R.color.white else R.color.font_f21))
                        // Text longer than 10000 characters is cut to its first 10000 with the
                        // cursor at the end, e.g. pasting 10005 characters keeps 10000; this
                        // setText runs the watcher again on the shorter text, which no longer
                        // passes the length check.
                        if (it.length > 10000) {
                            ToastUtil.show("最多输入10000个字")
                            findViewById<EditText>(R.id.etInputDialogMsg)?.setText(it.subSequence(0, 10000))
                            findViewById<EditText>(R.id.etInputDialogMsg)?.setSelection(10000)
                        }
                        afterText = SpannableStringBuilder(s)
                        onTextChangedPrompt(it)
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etInputDialogMsg)?.addTextChangedListener(textWatcher)
    }

    /**
     * Receives the final text; while it is null, the close and draw actions report nothing.
     */
    private var listener: SpannableCallback? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setInputZoomCardClickListener(inputZoomCardClickListener: SpannableCallback): AIDrawInputZoomCard {
        this.listener = inputZoomCardClickListener
        return this
    }

}
