package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.openAiDialogDefault
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

internal class DrawSpeedCallback(
    private val fragment: AIDrawBaseFragment,
    private val itemMsg: DrawMessage,
) : Function1<SimpleResponse, Unit> {
    /**
     * Loading is dismissed on every response, whether it succeeded or not.
     */
    override fun invoke(response: SimpleResponse) {
        fragment.dismissLoading()
        if (response.succeed) {
            // On success the message stops waiting, is saved through drawPresenter, the fast
            // switch is turned on and the list is redrawn.
            itemMsg.waiting = false
            itemMsg.speed = true
            fragment.drawPresenter.updateMessage(itemMsg)
            val s = fragment.`_$_findCachedViewById`(R.id.switcherDrawFast) as Switch
            s.isChecked = true
            fragment.refreshDrawList()
        } else if (response.errorCode == 2017) {
            val configData = AppContext.accessor.getStorageManager().stableStorage().getObject("common_config", DrawConfigCache().getType()) as ConfigData?
            if (configData != null) {
                val model = configData.getModels().getDraw().firstOrNull { item -> item.getModelId() == fragment.getCurrentModelInfo().getFromModelID() }
                var modelKey = model?.getModelKey()
                // If no draw model matches the current model id, an empty key is passed.
                if (modelKey == null) {
                    modelKey = ""
                }
                fragment.navigator.openAiDialogDefault(
                    configData.getProfile().getBuyLingilUrl(), false,
                    modelKey, fragment.drawConfig.getDrawSelectedType()
                )
            }
        }
    }
}
