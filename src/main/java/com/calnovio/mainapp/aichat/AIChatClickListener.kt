package com.calnovio.mainapp.aichat

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model

/**
 * Clicks on the chat top bar: type 0 is the back button (same path as the system back, so the
 * community guide can still show), type 1 is the title/model subtitle, which opens the model list.
 */
internal class AIChatClickListener(private val type: Int, private val activity: AIChatActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> {
                val config = AppContext.accessor.storageManager.stableStorage()
                    .getObject("common_config", AIChatConfigCacheB().type) as ConfigData?
                activity.showMultiModelDlg(ArrayList<Model>(config?.models?.text ?: emptyList()))
            }
        }
    }
}
