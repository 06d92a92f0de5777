/*
 * Handles the reply to a speed-up request for a draw message, dismissing the loading indicator
 * first. A success clears waiting, sets speed, refreshes the message and turns the fast switch on.
 * Error code 2017 opens the default AI dialog with profile.buyLingilUrl, the model key and the
 * selected draw type. Any other failure does nothing.
 */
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
    override fun invoke(response: SimpleResponse) {
        fragment.dismissLoading()
        if (response.succeed) {
            itemMsg.waiting = false
            itemMsg.speed = true
            fragment.drawAdapter.updateItem(itemMsg)
            val s = fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast)
            s.isChecked = true
            fragment.drawAdapter.notifyDataSetChanged()
        } else if (response.errorCode == 2017) {
            // Reads the cached common_config; when it is absent, no dialog is shown and the error
            // passes silently.
            val configData = AppContext.accessor.getStorageManager().stableStorage().getObject("common_config", DrawConfigCache().getType()) as ConfigData?
            if (configData != null) {
                val model = configData.models.draw.firstOrNull { item -> item.modelId == fragment.fromData.fromModelID }
                // Falls back to an empty key when no draw model matches the fragment's
                // fromModelID.
                var modelKey = model?.modelKey
                if (modelKey == null) {
                    modelKey = ""
                }
                fragment.mainNavigator.openAiDialogDefault(
                    configData.profile.buyLingilUrl, false,
                    modelKey, fragment.aiDrawViewModel.drawSelectedType
                )
            }
        }
    }
}
