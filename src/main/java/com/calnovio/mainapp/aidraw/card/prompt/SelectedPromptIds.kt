/*
 * Process-wide registry of selected prompt ids, kept in one list shared by all callers. Duplicates
 * are allowed, and a removal drops only the first match.
 */
package com.calnovio.mainapp.aidraw.card.prompt

object SelectedPromptIds {

    private val selectedIds = mutableListOf<Int>()

    fun addSelectedId(id: Int) {
        selectedIds.add(id)
    }

    fun removeSelectedId(id: Int) {
        selectedIds.remove(id)
    }

    fun getSelectedIds(): List<Int> {
        // Returns the backing list itself, so later changes show through to callers.
        return selectedIds
    }

    fun hasSelectedIds(): Boolean {
        return selectedIds.isNotEmpty()
    }

    fun clearSelectedIds() {
        selectedIds.clear()
    }

    // 按 ID 查找是否已存在
    fun containsId(id: Int): Boolean {
        return selectedIds.contains(id)
    }
}
