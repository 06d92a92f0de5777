/*
 * Builds a full-height bottom sheet whose controls forward taps to the builder. The local-upload
 * row calls startCallback, the record icon calls stopCallback and the balance label calls
 * cancelCallback. The tip text opens AIMusicUploadVoiceTipDialog, and the close icon dismisses the
 * sheet. The balance label is visible only when hasPaidAccess() returns true. onStart then opens
 * the sheet fully and attaches a sheet callback.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.AppContext
import com.android.base.utils.android.StatusBarUtils.NavigationBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.main.R

class AIMusicUploadVoiceDialog(builder: AIMusicUploadVoiceBuilder) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog_full) {

    init {
        setContentView(R.layout.dialog_ai_music_upload_voice)
        // The root fills the screen minus the navigation bar, so a 2,400 px screen with a 120 px
        // bar gives 2,280 px.
        findViewById<ConstraintLayout>(R.id.rootUploadVoice)!!.setHeight(ScreenUtils.getScreenHeight() - NavigationBarUtils.getNavigationBarHeight(context))

        findViewById<LinearLayout>(R.id.containerUploadVoiceLocal)!!.onDebouncedClick {
            builder.startCallback?.invoke()
        }
        findViewById<ImageView>(R.id.ivUploadVoiceRecord)!!.onDebouncedClick {
            builder.stopCallback?.invoke()
        }

        findViewById<ImageView>(R.id.ivUploadVoiceClose)!!.onDebouncedClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tvUploadVoiceRecordTip)!!.onDebouncedClick {
            //显示上传语音提示弹窗
            val tipBuilder = AIMusicSimpleDialog(context)
            AIMusicUploadVoiceTipDialog(tipBuilder).show()
        }

        findViewById<TextView>(R.id.tvMusicUploadVoiceLingli)!!.apply {
            setVisibleOrGone(hasPaidAccess())
            // The balance is read once, when the dialog is built.
            text = AppContext.AppAccessor.appDataSource.user().integral.balance.toString()
            onDebouncedClick {
                builder.cancelCallback?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting EXPANDED opens the sheet fully instead of at its peek height, and each run of
        // onStart adds another UploadVoiceSheetCallback.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(UploadVoiceSheetCallback(this))
        }
    }
}
