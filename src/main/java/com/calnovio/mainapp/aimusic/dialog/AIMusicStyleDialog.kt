/*
 * Shows a bottom sheet holding an AIMusicStyleCard that is bound to the style_list of
 * AIMusicDialogContext.data, after the context's fragment is set on the card. The OK button only
 * invokes builder.callback and does not close the sheet; closing is left to the caller or the
 * close icon. dismiss hides the soft keyboard first. onStart expands the sheet and syncs the
 * activity's status-bar icon appearance with the sheet's state, as the share dialog does.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.aimusic.card.AIMusicStyleCard
import com.calnovio.mainapp.main.R

class AIMusicStyleDialog(builder: AIMusicDialogContext) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_music_style)
        // Views are looked up with safe calls, so if the layout lacks an id, that step is skipped
        // instead of throwing.
        findViewById<AIMusicStyleCard>(R.id.cardMusicStyle)?.apply {
            // fragment is assigned before bind, so it is already set when bind runs.
            this.fragment = builder.fragment
            bind(builder.data.style_list)
        }

        findViewById<TextView>(R.id.tvOK)?.onDebouncedClick {
            builder.callback?.invoke()
        }
        findViewById<ImageView>(R.id.ivMusicStyleClose)?.onDebouncedClick {
            dismiss()
        }
    }

    override fun dismiss() {
        // The keyboard is hidden while the focused view is still attached, before super.dismiss; a
        // null currentFocus skips this step.
        currentFocus?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        behavior?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // This calls the overriding dismiss above, so the keyboard is also hidden
                        // when the sheet is dragged away.
                        dismiss()
                        val activity = context
                        if (activity is AppCompatActivity) {
                            WindowCompat.getInsetsController(
                                activity.window,
                                activity.window.decorView
                            )?.run {
                                isAppearanceLightStatusBars = false
                            }
                        }
                    } else {
                        val activity = context
                        if (activity is AppCompatActivity) {
                            WindowCompat.getInsetsController(
                                activity.window,
                                activity.window.decorView
                            )?.run {
                                isAppearanceLightStatusBars = true
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }
}
