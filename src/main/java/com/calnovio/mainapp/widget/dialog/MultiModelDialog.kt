/*
 * A bottom sheet that lets the user pick one model from a two-column grid. Init builds the list
 * from the caller's ModelSelectionState, or from the cached common_config entry when that is
 * empty. It then finds the initial selection by modelId and hands the list, the selection and a
 * ModelPickListener to a ModelItemAdapter. onStart opens the sheet collapsed.
 */
package com.calnovio.mainapp.widget.dialog

import androidx.recyclerview.widget.GridLayoutManager
import com.app.base.AppContext
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dialog_multi_model.*

class MultiModelDialog(private val builder: ModelSelectionState) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    private lateinit var modelAdapter: ModelItemAdapter

    init {
        setContentView(R.layout.dialog_multi_model)

        val newModels = mutableListOf<Model>()
        val defaultModels = builder.models
        if (defaultModels.isEmpty()) {
            val configData = AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            // If no config is stored, the list stays empty and the grid shows nothing.
            configData?.let {
                // dismissOnSelect picks the draw list, otherwise the text list.
                newModels.addAll(if (builder.dismissOnSelect) configData.models.draw else configData.models.text)
            }
        } else {
            newModels.addAll(defaultModels)
        }

        // The last model whose id matches becomes the initial selection
        var currentSelectedIndex = 0
        // Stays 0 when no modelId equals builder.selectedIndex, so the first model is highlighted.
        newModels.forEachIndexed { index, model ->
            if (model.modelId == builder.selectedIndex) {
                currentSelectedIndex = index
            }
        }

        tvSelectModel.setBoldStyle()

        // The adapter gets the selection before the models arrive, and setModels then redraws with
        // both.
        modelAdapter = ModelItemAdapter(currentSelectedIndex, context)
        rvModels.layoutManager = GridLayoutManager(context, 2)
        rvModels.adapter = modelAdapter
        modelAdapter.setModels(newModels)
        modelAdapter.setOnItemClickListener(ModelPickListener(this, builder))
    }

    override fun onStart() {
        super.onStart()

        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
