/*
 * RecyclerView adapter that lists AI drawing records, each showing its prompt, image count, size
 * and image strip, and supports a delete mode with checkboxes. Selection has two levels: a
 * selected flag per record and selected flags on the images in its res_rel list. Taps update both
 * levels and notify SelectionCallback. getSelectedIds and removeUnselected then read or prune that
 * state.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.AIDrawImageListView
import kotlinx.android.synthetic.main.item_ai_draw_list.*

class AIDrawListAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    // Backing list returned by getItems; changed in place by setItems and removeUnselected, each
    // followed by notifyDataSetChanged.
    private val aiDrawList = ArrayList<AIDrawImageData>()
    private var showDelete = false
    // Flipped by toggleSelectAll, cleared by setShowDelete and recomputed in toggleItemSelection.
    private var allSelected = false
    private var callback: SelectionCallback? = null

    override fun getItems(): List<Any> {
        return aiDrawList
    }

    override fun getItemCount(): Int {
        return aiDrawList.size
    }

    fun isAllSelected() = allSelected

    fun setCallback(callback: SelectionCallback) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KtViewHolder
        val itemData = aiDrawList[position]
        viewHolder.tvPrompt.text = itemData.prompt
        viewHolder.delCheckbox.isChecked = itemData.selected
        viewHolder.clCheckbox.setVisibleOrGone(showDelete)
        // The checkbox container and the checkbox run the same toggle, using the position captured
        // at bind time.
        viewHolder.clCheckbox.onDebouncedClick {
            toggleItemSelection(itemData, viewHolder.drawImageView, viewHolder.delCheckbox, position)
        }
        viewHolder.delCheckbox.onDebouncedClick {
            toggleItemSelection(itemData, viewHolder.drawImageView, viewHolder.delCheckbox, position)
        }
        // Example: image_count 4 gives "4张  " followed by the size value.
        viewHolder.tvInfo.text = itemData.image_count.toString()+"张  "+itemData.size
        // Inside this lambda, position is the value the image view passes back, not the adapter
        // position. It is forwarded to the callback with hasData false.
        viewHolder.drawImageView.setData(itemData, showDelete, itemData.selected) { position, isImgClick ->
            if (isImgClick) {
                viewHolder.delCheckbox.isChecked = viewHolder.drawImageView.isAllSelected()
            } else {
                callback?.onItemSelected(itemData, position, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ai_draw_list, parent, false))
    }

    /**
     * 设置列表数据并更新 UI
     * @param items 要添加或替换的数据列表
     * @param clearExisting 是否清空现有数据
     */
    fun setItems(items: List<AIDrawImageData>, clearExisting: Boolean) {
        if (clearExisting) {
            aiDrawList.clear()
        }
        // When clearExisting is false, items are appended without checking for duplicates.
        aiDrawList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 移除选中的项，并从未选中的项中移除选中的图片
     */
    fun removeUnselected() {
        // Whole records are collected first and removed after the loop, so the list is not changed
        // while it is being iterated.
        val selectedItems = ArrayList<AIDrawImageData>()
        aiDrawList.forEach {
            if (it.selected) {
                selectedItems.add(it)
            } else {
                // Records that are kept lose only the images flagged as selected.
                it.res_rel?.let { images ->
                    images.removeAll(images.filter { img -> img.selected })
                }
            }
        }
        aiDrawList.removeAll(selectedItems)
        notifyDataSetChanged()
    }

    /**
     * 获取所有选中图片的ID
     * @return 选中项 ID 列表
     */
    fun getSelectedIds(): ArrayList<String> {
        // A selected record adds every image id; otherwise only its selected images are added.
        // Records with a null res_rel add nothing.
        val selectedIds = ArrayList<String>()
        aiDrawList.forEach { item ->
            item.res_rel?.let { images ->
                if (item.selected) {
                    images.forEach { img -> selectedIds.add(img.id) }
                } else {
                    images.filter { it.selected }.forEach { selectedIds.add(it.id) }
                }
            }
        }
        return selectedIds
    }

    /**
     * 切换全选状态
     */
    fun toggleSelectAll() {
        // Both the record flags and the image flags are set to the new value.
        allSelected = !allSelected
        aiDrawList.forEach { item ->
            item.selected = allSelected
            item.res_rel?.forEach { it.selected = allSelected }
        }
        notifyDataSetChanged()
    }

    /**
     * 设置是否显示删除选择框，并清除选中状态
     * @param show 是否显示
     */
    fun setShowDelete(show: Boolean) {
        showDelete = show
        if (allSelected) allSelected = false
        // Only the record flags are cleared here; the image flags inside res_rel are left
        // unchanged.
        aiDrawList.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    /**
     * 切换单个项目的选中状态
     */
    private fun toggleItemSelection(itemData: AIDrawImageData, drawImageView: AIDrawImageListView, delCheckbox: CheckBox, position: Int) {
        itemData.selected = !itemData.selected
        // This compares the count of selected image ids with the record count. Example: two
        // records, each with one image, both selected gives 2 == 2, so true.
        allSelected = getSelectedIds().size == aiDrawList.size
        drawImageView.setAllSelected(itemData.selected, true)
        delCheckbox.isChecked = itemData.selected
        // hasData true marks a record-level toggle; the image-level path in onBindViewHolder
        // passes false.
        callback?.onItemSelected(itemData, position, true)
    }

    interface SelectionCallback {
        fun onItemSelected(itemData: AIDrawImageData, position: Int, hasData: Boolean)
    }


}
