/*
 * Adapts a Kotlin lambda to AIDrawAdapter.OnItemClickListener, passing the position and delete
 * flag through unchanged.
 */
package com.calnovio.mainapp.widget

class FunctionClickListener(
    private val onClick: ((index: Int, delete: Boolean) -> Unit)
) : AIDrawImageListView.AIDrawAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, delete: Boolean) {
        onClick(position, delete)
    }
}
