/*
 * Holds AI drawing card state for the whole process in one object and converts card data between
 * forms. ItemData becomes ParamsData, and toContentData turns that into one row of buttons for the
 * button area adapter. Chosen option ids are kept in two maps keyed by parameter id, one for
 * advanced parameters and one for the rest. putSelection overwrites any earlier choice for the
 * same id, and clearAll empties both maps and the string cache.
 */
package com.calnovio.mainapp.aidraw.card

import androidx.collection.ArrayMap
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.aidraw.data.ItemData
import com.calnovio.mainapp.aidraw.data.ParamsData

// 定义一个名为AIDrawCardHelper的单例对象，用于管理AI绘图卡片的数据、缓存和选择状态
object AIDrawCardHelper {
    // 定义一个ArrayMap来缓存字符串，它是ArrayMap<String, String>类型
    private val stringCache = ArrayMap<String, String>()

    // 普通卡片的选择缓存
    // 定义一个ArrayMap来缓存整数，使用id作为key，对应的选项id作为value，它是ArrayMap<Int, Int>类型
    private val defaultSelectionMap = ArrayMap<Int, Int>()

    // 定义一个ArrayMap来缓存高级选项的选择，使用id作为key，对应的选项id作为value
    private val advancedSelectionMap = ArrayMap<Int, Int>()

    // 定义一个将ItemData对象转换为ParamsData对象的函数
    fun toParamsData(itemData: ItemData, id:Int): ParamsData {
        val items = itemData.items
        val item_type = itemData.item_type
        val items_title = itemData.items_title
        // Only the option list, item_type and title are carried over. The caller supplies the id,
        // and SecondViewPagerBtnListener passes the id of the parent parameter.
        return ParamsData(id = id, item_type = item_type, items_title = items_title, items = items)
    }

    // 定义一个将ParamsData对象转换为ContentData对象的函数
    fun toContentData(data: ParamsData): ContentData {
        // 创建一个ButtonData列表，用于存储按钮数据
        val buttonDataList = mutableListOf<ButtonData>()
        // 遍历data的items列表，将每个item转换为ButtonData对象，并添加到buttonDataList中
        // 默认选项的按钮状态为2，其余为1
        data.items?.forEach { item ->
            buttonDataList.add(ButtonData(button_key = item.id.toString(),
                button_name = item.item_name,
                btnState = if(item.default) 2 else 1)
            )
        }
        // 创建一个ButtonsListData列表，用于存储按钮列表数据
        val buttonGroupData = mutableListOf<ButtonsListData>()
        // All buttons go into a single row, and item_type becomes line_show_count, which the
        // adapter uses as the view type. Values 2 to 5 pick matching layouts and any other value
        // falls back to the four-button layout. When items is null the row is still added, but
        // with no buttons.
        buttonGroupData.add(ButtonsListData(line_show_count = data.item_type, list = buttonDataList))
        // 返回一个ContentData对象，其中包含按钮列表数据
        return ContentData(buttons = buttonGroupData)
    }

    // 清空所有的缓存
    fun clearAll() {
        // 清空高级选择缓存映射
        advancedSelectionMap.clear()

        // 清空默认选择缓存映射
        defaultSelectionMap.clear()

        // 清空字符串缓存映射
        stringCache.clear()
    }

    // 清除选择缓存。
    // 参数:
    // - isAdvanced 如果为true，则清除高级选择缓存；如果为false，则清除基本选择缓存。
    fun clearSelections(isAdvanced: Boolean) {
        // 根据isAdvanced参数的值，选择性地清除高级选择或基本选择的缓存。
        (if (isAdvanced) advancedSelectionMap else defaultSelectionMap).clear()
    }


    // 保存选择
    fun putSelection(paramId: Int, selectedId: Int, isAdvanced: Boolean) {
        (if (isAdvanced) advancedSelectionMap else defaultSelectionMap)[paramId] = selectedId
    }
}
