/*
 * Holds process-wide style picks in two maps keyed by button key. The button listener writes
 * pending picks into tagMap, and syncSelected copies them into selectedMap. The copy only adds or
 * overwrites entries, so a key removed from tagMap stays in selectedMap until clearSelected runs.
 */
package com.calnovio.mainapp.aimusic.card

import androidx.collection.ArrayMap

import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData

object MusicStyleCache {
    val tagMap = ArrayMap<String, String>()
    val selectedMap = ArrayMap<String, String>()

    fun removeTag(k: String) {
        tagMap.remove(k)
    }

    fun putTag(k: String, v: String) {
        tagMap[k] = v
    }

    fun syncSelected() {
        for (entry in tagMap.entries) {
            selectedMap[entry.key] = entry.value
        }
    }

    fun clearTags() {
        tagMap.clear()
    }

    fun clearSelected() {
        selectedMap.clear()
    }

    /**
     * Turns one category into a single row of buttons: each style's en becomes the value, cn the
     * name, and the category name the parent tag. Null styles give an empty row.
     */
    fun buildStyleContent(promptData: AIMusicStyleSubListData): ContentData {
        val buttons = promptData.styles?.map { item ->
            ButtonData(
                button_value = item.en,
                button_name = item.cn,
                btnParentTag = promptData.category_name
            )
        } ?: emptyList()
        val buttonsList = listOf(ButtonsListData(list = buttons.toMutableList()))
        return ContentData(
            buttons = buttonsList
        )
    }
}
