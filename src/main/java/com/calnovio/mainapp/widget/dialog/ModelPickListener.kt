/*
 * A tap on a model item waits 300 ms, then hands the model to the shared ModelSelectionState's
 * onSelect and dismisses MultiModelDialog.
 */
package com.calnovio.mainapp.widget.dialog

import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R

class ModelPickListener internal constructor(
    private val dialog: MultiModelDialog,
    private val state: ModelSelectionState
) : ModelItemAdapter.OnItemClickListener {
    override fun onItemClick(model: Model) {
        // The !! throws if rvModels is not in the dialog's layout.
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvModels)!!
        recyclerView.postDelayed({
            state.onSelect?.invoke(model)
            dialog.dismiss()
        }, 300L)
    }
}
