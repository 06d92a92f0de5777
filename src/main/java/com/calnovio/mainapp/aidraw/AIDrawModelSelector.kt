/*
 * Configures a model-selection state. The current model ID is preselected and the picker closes on
 * selection. A pick updates the bar subtitle and bundleData.fromModelID, then posts the chosen
 * Model on the model-change channel.
 */
package com.calnovio.mainapp.aidraw

import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.dialog.ModelSelectionState

class AIDrawModelSelector(private val activity: AIDrawActivity) : (ModelSelectionState) -> Unit {
    override fun invoke(state: ModelSelectionState) {
        state.selectedIndex = activity.bundleData.fromModelID
        state.dismissOnSelect = true
        state.onSelect = { item: Model ->
            activity.findViewById<AppNavigationBar>(R.id.NbDraw).setSubTitle(item.modelName)
            activity.bundleData.fromModelID = item.modelId
            AIDrawLiveBus.channel("receiver_ai_draw_model_change").postValue(item)
        }
    }

}
