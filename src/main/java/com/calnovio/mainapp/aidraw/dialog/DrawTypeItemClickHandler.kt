/*
 * Handles a tap on a draw-type item by passing the chosen ButtonData to the callback stored in the
 * shared DrawTypeState. It then closes the dialog 200 ms later by posting on its rvDrawType list.
 */
package com.calnovio.mainapp.aidraw.dialog

import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R

class DrawTypeItemClickHandler(
    private val dialog: AIDrawTypeDialog,
    private val state: DrawTypeState,
) : AIDrawTypeItemAdapter.OnItemClickListener {

    override fun onItemClick(type: ButtonData) {
        state.getOnTypeSelected()?.invoke(type)
        val rvDrawType = dialog.findViewById<RecyclerView>(R.id.rvDrawType)!!
        rvDrawType.postDelayed({
            dialog.dismiss()
        }, 200)
    }
}
