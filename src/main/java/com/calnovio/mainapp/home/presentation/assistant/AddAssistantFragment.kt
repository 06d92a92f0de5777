/*
 * Builds the screen for adding a custom assistant from three text fields: a title, a description
 * and a content body. Each field has a text watcher that trims input to that field's cap and
 * updates the field's counter. Cached common config can replace the fields' hints with defaults,
 * but the hints never count as input. Confirming sends the three values through AssistantViewModel
 * only when none is empty, then posts the result on the "add_assistant" event channel and leaves
 * the fragment.
 */
package com.calnovio.mainapp.home.presentation.assistant

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import cn.belnoro.android.exitFragment
import cn.belnoro.android.ifNonNull
import com.android.base.utils.android.views.disableEmojiEntering
import com.android.base.utils.android.views.disableSpace
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.assistant.data.AssistantViewModel
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import util.logging.logD

/**
 * Field caps are enforced by watchers in onViewPrepared rather than by input filters, so the text
 * may briefly exceed a cap before the watcher cuts it back.
 */
@AndroidEntryPoint
class AddAssistantFragment : Hilt_AddAssistantFragment() {

    private val viewModel: AssistantViewModel by viewModels()

    /**
     * Character cap for the content field, shown in tvTotal as "/500".
     */
    private var contentMaxLength = 500

    /**
     * Character cap for the title field, shown with the live count in tvTitleTips, for example
     * "3/8".
     */
    private var titleMaxLength = 8

    /**
     * Character cap for the description field; its counter tvDescNumber shows only the current
     * count.
     */
    private val descMaxLength = 50

    override fun getContentLayout(): Any =
        R.layout.fragment_add_assistant

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Makes the window pan rather than resize when the soft keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftClickListener(AddAssistantClickListener(this@AddAssistantFragment))
        }
        // Clears only the content field; the title has its own clear icon, ivClean.
        requireView().findViewById<TextView>(R.id.tvClear).onDebouncedClick {
            requireView().findViewById<EditText>(R.id.etContent).setText("")
        }
        // Shows the initial empty count for the title, because the watcher runs only after the
        // first edit.
        requireView().findViewById<TextView>(R.id.tvTitleTips).let {
            it.text = "0/" + titleMaxLength
        }

        requireView().findViewById<TextView>(R.id.tvTotal).let {
            it.text = "/" + contentMaxLength
        }
        requireView().findViewById<EditText>(R.id.etTitle).apply {
            this.disableEmojiEntering()
            this.disableSpace()
            // setMaxEms limits the view's width in ems, not its length; the character cap is
            // applied in afterTextChanged below.
            this.setMaxEms(titleMaxLength)
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(ss: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(ss: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The block runs with the Editable as receiver, so length and subSequence refer to
                // the new text.
                override fun afterTextChanged(s: Editable?) {
                    s.ifNonNull {
                        try {
                            // Pasting 12 characters gives length 12 > 8, so the text is cut to the
                            // first 8 and the cursor goes to 8. setText runs this watcher again
                            // with length 8, which skips this branch, so the loop stops after one
                            // extra pass.
                            if (length > titleMaxLength) {
                                requireView().findViewById<EditText>(R.id.etTitle)?.setText(subSequence(0, titleMaxLength))
                                requireView().findViewById<EditText>(R.id.etTitle)?.setSelection(titleMaxLength)
                            }
                            // Caps the count shown so the counter never reads more than 8/8, even
                            // on the pass before truncation takes effect.
                            val currentLength = if (length < titleMaxLength) length else titleMaxLength
                            requireView().findViewById<TextView>(R.id.tvTitleTips).text = currentLength.toString() + "/" + titleMaxLength
                            // The title clear icon shows only while the title has text.
                            requireView().findViewById<ImageView>(R.id.ivClean).setVisibleOrGone(currentLength > 0)
                        } catch (e: Exception) {
                            // Errors here, such as requireView failing once the view is gone, are
                            // logged and swallowed so that typing does not crash.
                            logD("error: $e")
                        }
                    }
                }

            })
        }
        // Clearing the title runs its watcher again, which resets the counter to "0/8" and hides
        // this icon.
        requireView().findViewById<ImageView>(R.id.ivClean).onDebouncedClick {
            requireView().findViewById<EditText>(R.id.etTitle).setText("")
        }
        requireView().findViewById<EditText>(R.id.etDesc).apply {
            this.setMaxEms(descMaxLength)
            this.disableSpace()
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s.ifNonNull {
                        try {
                            // Same truncate-then-recount pattern as the title, with a cap of 50
                            // characters.
                            if (length > 50) {
                                requireView().findViewById<EditText>(R.id.etDesc)?.setText(subSequence(0, descMaxLength))
                                requireView().findViewById<EditText>(R.id.etDesc)?.setSelection(descMaxLength)
                            }
                            val currentLength = if (length < descMaxLength) length else descMaxLength

                            requireView().findViewById<TextView>(R.id.tvDescNumber).text = currentLength.toString()
                        } catch (e: Exception) {
                            logD("error: $e")
                        }
                    }
                }
            })
        }
        requireView().findViewById<EditText>(R.id.etContent).apply {
            this.setMaxEms(contentMaxLength)
            this.disableSpace()
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s.ifNonNull {
                        try {
                            // Same truncate-then-recount pattern, with a cap of 500 characters.
                            if (length > contentMaxLength) {
                                requireView().findViewById<EditText>(R.id.etContent)?.setText(subSequence(0, contentMaxLength))
                                requireView().findViewById<EditText>(R.id.etContent)?.setSelection(contentMaxLength)
                            }
                            val currentLength = if (length < contentMaxLength) length else contentMaxLength

                            requireView().findViewById<TextView>(R.id.tvNumber).text = currentLength.toString()
                        } catch (e: Exception) {
                            logD("error: $e")
                        }
                    }
                }
            })
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).apply {
            setBoldStyle()
        }
        // Confirm taps are debounced, which keeps a fast double tap from starting two add
        // requests.
        requireView().findViewById<TextView>(R.id.tvConfirm).onDebouncedClick {
            addAssistant()
        }
        //处理首次展示
        val configData =
            AppContext.storageManager.stableStorage().getEntity<ConfigData>("common_config", ConfigDataCache().type)
        // If nothing is cached under "common_config", the layout's own hints stay; each default
        // replaces a hint only when it is non-empty.
        if (configData != null) {
            try {
                if (configData.assistantCustom.defaultTitle.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etTitle).hint = configData.assistantCustom.defaultTitle
                }
                if (configData.assistantCustom.defaultDesc.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etDesc).hint = configData.assistantCustom.defaultDesc
                }
                if (configData.assistantCustom.defaultAssistant.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etContent).hint = configData.assistantCustom.defaultAssistant
                }
            } catch (e: Exception) {
                logD("error: $e")
            }
        }
    }

    /**
     * Reads the current text of all three fields at tap time, so the values sent are the ones
     * already truncated by the watchers.
     */
    private fun addAssistant() {
        val title = requireView().findViewById<EditText>(R.id.etTitle).text.toString()
        val desc = requireView().findViewById<EditText>(R.id.etDesc).text.toString()
        val content = requireView().findViewById<EditText>(R.id.etContent).text.toString()
        // Config defaults are only hints, so a field showing a default hint still counts as empty
        // here.
        if (title.isNotEmpty() && content.isNotEmpty() && desc.isNotEmpty()) {
            viewModel.addAssistant(
                title, desc, content
            ) {
                // The value passed to the callback is posted on the "add_assistant" channel, and
                // only after that does the fragment exit.
                AppEventBus.channel("add_assistant").postValue(it)
                exitFragment()
            }
        } else {
            // Shown when any of the three fields is empty; no request is sent.
            ToastUtil.show("请填写全部信息")
        }
    }
}
