/*
 * A bottom sheet with a recommendation switch, labelled from the cached common_config entry and
 * set from a flag that RecommendSwitchListener saves.
 */
package com.calnovio.mainapp.setting.dialog

import android.widget.Switch
import android.widget.TextView
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class RecommendAppAndAssistantDialog(private val builder: RecommendDialogBuilder) :
    BottomSheetDialog(builder.context) {
    init {
        setContentView(R.layout.dialog_recommend)
        var recommendText = "个性化推荐"


            val data: ConfigData? = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config", ConfigDataCache().type)
            // Falls back to the default label when there is no stored config, setting or
            // recommendText.
            recommendText= data?.setting?.recommendText ?: "个性化推荐"

        findViewById<TextView>(R.id.tvRecommend)!!.text = recommendText
        // 加载保存的开关状态，默认为 开启 true
        val savedState = AppContext.appAccessor.storageManager.stableStorage().getBoolean("recommend_app_assistant_state",true)
        // The saved state is applied before the listener is attached, so opening the sheet does
        // not save, notify or toast.
        findViewById<Switch>(R.id.switcherS)!!.isChecked=savedState
        findViewById<Switch>(R.id.switcherS)!!.setOnCheckedChangeListener(
            RecommendSwitchListener(builder, recommendText))
    }
}
