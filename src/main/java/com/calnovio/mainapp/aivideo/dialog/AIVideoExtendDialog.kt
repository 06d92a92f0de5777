/*
 * Bottom sheet for extending an existing video. It fills the prompt from builder.data and shows
 * the last frame, or the thumbnail when there is none. Tapping the extend button packs the prompt,
 * loop, prompt-heighten and fast options into an AIVideoCreateParamsData and passes it to
 * builder.clickCallback. A cached common config can replace the input hint and the description
 * text. The fast option row appears only with paid access, and its starting state comes from
 * stable storage.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aivideo.data.AIVideoCreateParamsData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

class AIVideoExtendDialog(builder: AIVideoCreateBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    val builder = builder

    init {
        setContentView(R.layout.dialog_ai_video_extend)
        //初始化数据
        ImageLoader.getInstance().display(
            findViewById<ShapeableImageView>(R.id.ivVideoExtendImg),
            if (builder.data.last_frame_url.isNotEmpty()) builder.data.last_frame_url else builder.data.thumbnail_url
        )

        // Each tap builds a fresh params object; when clickCallback is null the tap does nothing.
        findViewById<TextView>(R.id.tvExtendVideo)!!.onClick {
            findViewById<EditText>(R.id.etInputMsgVideoExtend)!!.text.run {
                builder.clickCallback?.invoke(AIVideoCreateParamsData().apply {
                    prompt = this@run.toString()
                    loop = findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!.isChecked
                    expand_prompt = findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!.isChecked
                    // base_video_id ties the new request to the video being extended.
                    base_video_id = builder.data.video_id
                    // When the fast row is hidden, this reads the switch's unchanged layout state.
                    fast_model = findViewById<Switch>(R.id.switcherVideoExtendFast)!!.isChecked
                })
            }
        }

        // Reads the cached ConfigData under common_config; if nothing is cached, the hint and
        // description keep their layout values.
        AppContext.storageManager.stableStorage().let {
            it.getEntity("common_config", AIVideoExtendConfigCache().type) as ConfigData?
        }?.apply {
            video.apply {
                findViewById<EditText>(R.id.etInputMsgVideoExtend)?.hint = this.extend_input_hint
                findViewById<TextView>(R.id.tvExtendVideoDesc)?.text = this.extend_desc
            }
        }


        // The stored prompt is set after the hint, so the hint only shows when that prompt is
        // empty.
        findViewById<EditText>(R.id.etInputMsgVideoExtend)!!.setText(builder.data.prompt)
        // Tapping the whole row flips the checkbox, which in turn fires its ExtendSwitchListener.
        findViewById<LinearLayout>(R.id.containerLoopVideoExtend)!!.onClick {
            findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!.isChecked =
                !findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!.isChecked
        }
        // Index 0 marks the loop checkbox for the shared ExtendSwitchListener; the heighten-prompt
        // checkbox uses 1.
        findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!
            .setOnCheckedChangeListener(ExtendSwitchListener(0, this))
        findViewById<LinearLayout>(R.id.containerHeightenPromptVideoExtend)!!.onClick {
            findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!.isChecked =
                !findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!.isChecked
        }
        findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!
            .setOnCheckedChangeListener(ExtendSwitchListener(1, this))
        val hasHighQuality = hasPaidAccess()
        findViewById<LinearLayout>(R.id.containerVideoExtendFast)!!.setVisibleOrGone(hasHighQuality)
        if (hasHighQuality) {
            // The listener is attached before the stored value is applied, so restoring a saved
            // true fires FastSwitchListener once.
            findViewById<Switch>(R.id.switcherVideoExtendFast)!!
                .setOnCheckedChangeListener(FastSwitchListener)
            findViewById<Switch>(R.id.switcherVideoExtendFast)!!.setChecked(
                AppContext.storageManager.stableStorage().getBoolean("fast_video", false)
            )
        }

        //点击键盘空白区域收起键盘
        findViewById<ConstraintLayout>(R.id.rootExtendVideo)?.let { root ->
            root.onClick {
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etInputMsgVideoExtend)!!)
            }
        }
        // Registers a sheet callback on the dialog's behavior; onStart adds another one on each
        // start.
        behavior.addBottomSheetCallback(ExtendSheetCallback(this))
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            this.behavior?.addBottomSheetCallback(ExtendSheetCallback(this))
        }
    }
}
