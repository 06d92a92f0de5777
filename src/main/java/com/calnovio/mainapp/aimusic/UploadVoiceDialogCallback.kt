/*
 * Assigns the upload-voice dialog's three callbacks against the activity: open the file picker,
 * run the first-record permission check, or open the purchase page. The dialog decides when each
 * one runs.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadVoiceBuilder
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData

/**
 * 上传声音弹窗：选择文件、录音权限检查，以及打开灵力购买页。
 */
internal class UploadVoiceDialogCallback(
    private val activity: AIMusicNewActivity,
) : (AIMusicUploadVoiceBuilder) -> Unit {
    override fun invoke(builder: AIMusicUploadVoiceBuilder) {
        builder.apply {
            startCallback = {
                activity.openFilePicker()
            }

            // The stop callback only runs the first-record permission check. It does not stop a
            // recording here.
            stopCallback = {
                activity.checkFirstRecordVoicePermission()
            }

            // Follows the same flow as the create dialog's purchase callback. The "common_config"
            // entry supplies the profile's purchase link, and a missing config opens nothing.
            cancelCallback = {
                val typeSeventh = AIMusicConfigCacheSeventh().type
                val configData = AppContext.appAccessor.getStorageManager().stableStorage()
                    .get("common_config", typeSeventh) as ConfigData?
                configData?.let {
                    val agentLingli = AgentLingliData().apply {
                        url = it.profile.buyLingilUrl
                        action = true
                        key = ""
                        contentType = ""
                        isWarn = false
                    }
                    val agentData: AgentData =
                        AgentData(7, lingliData = agentLingli)
                    activity.mMainNavigator.openAgent(agentData)
                }

            }
        }
    }
}
