/*
 * Shows a bottom sheet with three chat setting rows: reply language, voice and speed. The language
 * and voice rows each open a second two-choice sheet through showBottomSheetDialog. That sheet's
 * itemListener receives a flag, writes the choice to stable storage straight away and relabels the
 * row. Because every choice is saved when it is picked, the close icon and the OK button only
 * dismiss. Each row starts with the fixed label passed to setData, not a value read back from
 * storage.
 */
package com.calnovio.mainapp.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseBottomSheetDialogFragment
import com.calnovio.lib.collect.CollectManager
import com.calnovio.mainapp.data.showBottomSheetDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ChatSettingItemView

class ChatSettingDialog: BaseBottomSheetDialogFragment() {

    companion object {
        const val FLAG_NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_chat_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * requireView() is valid here because onCreateView has already returned the inflated layout,
     * so every lookup below resolves against dialog_chat_settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData takes the label to show and an optional click lambda; the refresh inside the
        // listener calls it with the label alone.
        requireView().findViewById<ChatSettingItemView>(R.id.replayLan)
            .setData("中文（普通话）") {
                showBottomSheetDialog(requireContext()) {
                    item1Text = "中文 (普通话)"
                    item2Text = "英语"
                    // Only flag 1 maps to the first item's label; any other value gets the second
                    // label. The raw flag is stored under "language", so picking the second item
                    // with flag 2 stores 2 and shows the second label.
                    itemListener = { flag ->
                        AppContext.storageManager.stableStorage().putInt("language", flag)
                        val languageStr = if(flag == 1) "中文 (普通话)" else "英语"
                        requireView().findViewById<ChatSettingItemView>(R.id.replayLan)
                            .setData(languageStr)
                    }
                }
            }
        requireView().findViewById<ChatSettingItemView>(R.id.chatVoice)
            .setData("男声") {
                showBottomSheetDialog(requireContext()) {
                    item1Text = "男声"
                    item2Text = "女声"
                    // The if/else is an expression whose last line becomes idx, so flag 1 yields
                    // "xiaoyu" and any other flag yields "xiaoyan". That string is stored under
                    // "voice_role".
                    itemListener = { flag ->
                        val idx = if(flag == 1){
                            // 男声点击埋点参数
                            val params = HashMap<String, String>()
                            params["page"] = "settingsPage"
                            params["type"] = "button"
                            params["name"] = "gentle"
                            CollectManager.DEFAULT_INDEX
                            "xiaoyu"
                        }else{
                            // 女声点击埋点参数
                            val params = HashMap<String, String>()
                            params["page"] = "settingsPage"
                            params["type"] = "button"
                            params["name"] = "lady"
                            CollectManager.DEFAULT_INDEX
                            "xiaoyan"
                        }
                        AppContext.storageManager.stableStorage().putString(
                            "voice_role",
                           idx
                        )
                        requireView().findViewById<ChatSettingItemView>(R.id.chatVoice)
                            .setData(if(idx == "xiaoyu") "男声" else "女声")
                    }
                }
            }
        requireView().findViewById<ChatSettingItemView>(R.id.voiceSpeed)
            .setData("1.0倍速") {
            }
        requireView().findViewById<ImageView>(R.id.ivClose).onDebouncedClick {
            dismiss()
        }
        requireView()
            .findViewById<TextView>(R.id.tvOK).onDebouncedClick {
                dismiss()
            }
    }
}
