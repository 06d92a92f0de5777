/*
 * A form row built on ConstraintLayout that shows a title, an optional required star, a text field
 * and a grid of selectable tags, and reports what was entered. Callers configure it either through
 * setup for a plain text field or through setData for a row driven by TagData. They may then
 * prefill it with setValue and read it back with getContentResult or getTagResult. The
 * selectedTags list is written by the adapter's click listener, setData and setValue, and read by
 * getTagResult. ItemAdapter lays the tags out in a four-column grid and tracks selection by one
 * selected position in single mode or by each Tag's selected flag in multi mode.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.belnoro.android.l0
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.home.presentation.creator.data.CreatorContentResult
import com.calnovio.mainapp.home.presentation.creator.data.Tag
import com.calnovio.mainapp.home.presentation.creator.data.TagContent
import com.calnovio.mainapp.home.presentation.creator.data.TagContentResult
import com.calnovio.mainapp.home.presentation.creator.data.TagData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.creator_content_view.view.*
import log.core.Logger

class CreatorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Internal so that setValue can move the selection; it is attached to rvTypes only in setData,
     * and only when there are tags.
     */
    internal val adapter = ItemAdapter(context)
    /**
     * Stays null until setData runs, and getTagResult returns an empty TagContentResult while it
     * is null.
     */
    private var tagContent: TagContent? = null
    private var rowKey: Int = 0
    private var title = ""
    /**
     * Holds the values picked in the tag grid; after a single-mode click it holds exactly one
     * entry, with an empty string standing for the 自定义 entry.
     */
    private val selectedTags = ArrayList<String>()
    /**
     * The cap the text watcher enforces; setup keeps 100 unless it is given a positive limit.
     */
    private var maxLength = 100
    /**
     * setData sets this, and the value "tag" marks a single-choice tag row for setValue and
     * setData.
     */
    private var viewType = ""

    init {
        inflate(context, R.layout.creator_content_view, this)
    }

    /**
     * A limit of 0 or less gives a seven-line field, and when the field is editable it also gets
     * the text watcher, which caps input at the current maxLength (100 by default). For a positive
     * non-numeric limit, no filter or watcher is attached here, so the hint suffix is the only
     * sign of the limit.
     */
    fun setup(title: String, hint: String, limit: Int, isNumberType: Boolean = false, canEdit: Boolean = true) {
        this.title = title
        tvTitle.text = title

        this.maxLength = if (limit > 0) limit else maxLength

        //不可编辑时，不可获取焦点
        if (!canEdit) {
            // The field can still show text but cannot be focused by touch.
            etContent.isFocusableInTouchMode = false
            etContent.isCursorVisible = false
            etContent.clearFocus()
        }
        //限制输入
        if (limit > 0) {
            if (isNumberType) {
                //数字类型
                etContent.inputType = InputType.TYPE_CLASS_NUMBER
                // A numeric field accepts at most six characters whatever the limit is.
                etContent.filters = arrayOf(InputFilter.LengthFilter(6))
            }
        } else {
            etContent.setLines(7)
            if (canEdit) etContent.addTextChangedListener(textWatcher)
        }

        if (!canEdit) {
            // In a read-only field the hint argument is shown as the actual text.
            etContent.setText(hint)
        } else {
            // Example: hint "Price" with limit 50 shows "Price(<50)".
            etContent.hint = if (limit > 0) "$hint(<$limit)" else hint

            etContent.setVisible()
        }
    }

    /**
     * In a "tag" row the text field is hidden and a String value becomes the only selected tag,
     * while any other value type is ignored; in other rows any value is shown through toString.
     */
    fun setValue(value: Any) {
        if (viewType == "tag") {
            etContent.setGone()
            if (value is String) {
                selectedTags.clear()
                selectedTags.add(value)
                adapter.selectByValue(value)
            }
        } else {
            etContent.setVisible()
            etContent.setText(value.toString())
        }
    }

    /**
     * Empty input gives a false result that carries the title so the caller can name the missing
     * field. Input longer than 1000 characters is cut to its first 1000, independently of
     * maxLength.
     */
    fun getContentResult(): CreatorContentResult {
        val content = etContent.text.toString()
        if (content.isEmpty()) {
            return CreatorContentResult(false, this.title)
        }

        return if (content.length > 1000) {
            val limitContent = etContent.text.toString().subSequence(0, 1000)
            CreatorContentResult(true, limitContent.toString())
        } else {
            CreatorContentResult(true, content)
        }
    }

    fun getTagResult(): TagContentResult {
        val data = tagContent ?:  return TagContentResult()
        // A visible field means free text, either because there are no tags or because 自定义 was
        // chosen; a hidden field means the result comes from selectedTags.
        if (etContent.isVisible()) {
            var content = etContent.text.toString()

            if (data.required) {
                //内容不能为空
                if (content.isEmpty()) {
                    // Empty required text reports rowKey 0 and a null key.
                    return TagContentResult(false, 0, null, data.label)
                }
                // Numeric fields also treat zero as missing; for example "000" parses to 0 and
                // fails.
                if (etContent.inputType == InputType.TYPE_CLASS_NUMBER) {
                    if (content.toInt() == 0) {
                        return TagContentResult(false, data.rowKey, data.label, data.label)
                    }
                }
            }

            return TagContentResult(true, data.rowKey, data.label, content)
        } else {
            // Joins the selected tags with commas, so ["A","B"] gives "A,B" and an empty list
            // gives "".
            var result = ""
            selectedTags.forEach { value ->
                result += if (result.isNotEmpty()) ",$value" else value
            }
            return TagContentResult(true, data.rowKey, data.label, result)
        }
    }

    fun getRowKey() = rowKey

    /**
     * setValue depends on the viewType set here. It copies TagData into the fields, then
     * configures either the text field or the tag grid.
     */
    fun setData(data: TagData) {
        tagContent = data.tagData
        viewType = data.viewType
        tagContent?.run {
            title = label
            // The qualifier is needed because a bare rowKey inside run refers to the TagContent
            // property.
            this@CreatorContentView.rowKey = rowKey
            tvTitle.text = title
            val isNumberType = data.isNum
            tvStar.setVisibleOrGone(required)
            val isSingleTag = viewType == "tag"
            if (isSingleTag && !tags.isNullOrEmpty()) {
                // A single tag row starts with the default tag, or with the first tag when default
                // is empty, and that tag becomes the preselected chip below.
                selectedTags.add(default.ifEmpty { tags[0] })
            }
            //文本输入
            maxLength = if (data.isTag) limit else wordLimit
            if (isNumberType) {
                //数字类型
                etContent.inputType = InputType.TYPE_CLASS_NUMBER
                etContent.filters = arrayOf(InputFilter.LengthFilter(6))
                rvTypes.setGone()
            } else {
                etContent.addTextChangedListener(textWatcher)
                etContent.setMaxEms(maxLength)
            }

            //设置输入框
            etContent.setVisibleOrGone(tags.isNullOrEmpty())
            etContent.hint = placeholder

            //设置选择器
            if (!tags.isNullOrEmpty()) {
                adapter.setMulti(multi)

                // Counted by hand because forEach gives no index; only in single mode is the
                // position of the matching tag stored in the adapter.
                var index = 0
                tags.run {
                    val list = mutableListOf<Tag>()
                    forEach { item ->
                        val isSelected = item == selectedTags[0]
                        if (isSelected && !multi) {
                            adapter.setSelectedPosition(index)
                        }
                        list.add(Tag(item, isSelected))
                        index++
                    }

                    rvTypes.setVisible()
                    rvTypes.layoutManager = GridLayoutManager(context, 4)
                    rvTypes.adapter = adapter
                    adapter.setItems(list)
                }
                adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, tag: Tag) {
                        var content = ""
                        // Choosing 自定义 shows the text field and clears every other selected chip,
                        // so the result will come from the typed text, and content stays empty.
                        if (tag.tag == "自定义") {
                            etContent.setVisible()
                            val items = adapter.items
                            var index = 0
                            items.forEach {
                                val itemTag = it as Tag
                                if (itemTag.selected && itemTag.tag != "自定义") {
                                    itemTag.selected = false
                                    adapter.notifyItemChanged(index)
                                }
                                index++
                            }
                        } else {
                            etContent.setGone()
                            content = tag.tag
                        }

                        // Single mode replaces the selection. Multi mode toggles the clicked
                        // value, and an empty content clears everything. Example: in multi mode
                        // with ["A"] selected, clicking A gives [] and clicking B gives ["A","B"].
                        if (multi.not()) {
                            selectedTags.clear()
                            selectedTags.add(content)
                        } else {
                            if (content.isEmpty()) {
                                selectedTags.clear()
                            } else {
                                if (selectedTags.contains(content)) {
                                    selectedTags.remove(content)
                                } else {
                                    selectedTags.add(content)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Text longer than maxLength is cut to maxLength characters and the cursor is moved to the
        // end; for example, pasting 105 characters with a cap of 100 keeps the first 100. The
        // setText call runs this watcher again, but the shortened text fits, so it stops there.
        override fun afterTextChanged(s: Editable?) {
            s.l0 {
                try {
                    if (this.length > maxLength) {
                        ToastUtil.show("最多输入${maxLength}个字")
                        etContent?.setText(this.subSequence(0, maxLength))
                        etContent?.setSelection(maxLength)
                    }
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
        }
    }

    class ItemAdapter(context: Context) : ItemBaseAdapter(context) {
        /**点击监听器*/
        private lateinit var onItemClickListener: OnItemClickListener
        private var multi = false

        fun setOnItemClickListener(listener: OnItemClickListener) {
            onItemClickListener = listener
        }

        override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
            val item = getItem(position) as Tag
            // Single mode relies on the adapter's selected position; multi mode relies on the
            // item's own flag.
            val isSelected = if (multi) item.selected else getSelectedPosition() == position

            holder.itemView.findViewById<TextView>(R.id.tvTitle).run {
                //设置数据
                text = item.tag
                //设置样式
                setTextColor(ColorUtils.getColor(if (isSelected) R.color.white else R.color.font_f17))
                setBackgroundResource(if (isSelected) R.drawable.common_btn_bg_radius_8 else R.drawable.bg_common_radius_8_f1f1f1)
                //设置事件
                onDebouncedClick {
                    // Clicking the 自定义 chip when it is already selected does nothing.
                    if (item.tag == "自定义" && item.selected) {
                        return@onDebouncedClick
                    }
                    // The item at the current selected position is read so that its flag can be
                    // cleared.
                    val selectedItem = getItem(getSelectedPosition()) as Tag
                    if (multi.not()) {
                        // Single mode ignores clicks on the chip that is already selected and
                        // notifies the listener only when the selection changes.
                        if (getSelectedPosition() != position) {
                            selectedItem.selected = false
                            item.selected = !item.selected

                            onItemClickListener.onItemClick(position, item)
                        }
                    } else {
                        // In multi mode, picking any chip clears the 自定义 flag if 自定义 sits at the
                        // selected position.
                        if (selectedItem.tag == "自定义") {
                            selectedItem.selected = false
                        }
                        item.selected = !item.selected
                        onItemClickListener.onItemClick(position, item)
                    }
                }
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
            return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_type, parent, false))
        }

        class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

        interface OnItemClickListener {
            fun onItemClick(position: Int, item: Tag)
        }

        /**
         * Multi mode marks every space-separated word that matches a tag, without clearing flags
         * already set, and refreshes only if something matched. Single mode selects the matching
         * index, clears every other item and refreshes each row it touches.
         */
        fun selectByValue(value: String) {
            if (multi) {
                val tags = value.split(" ")
                var hasSelect = false
                tags.forEach {
                    val tag = items.find { tag -> (tag as Tag).tag == it }
                    if (tag != null) {
                        (tag as Tag).selected = true
                        hasSelect = true
                    }
                }
                if (hasSelect) {
                    notifyDataSetChanged()
                }
            } else {
                var index = 0
                items.forEach {
                    (it as Tag).apply {
                        if (tag == value) {
                            setSelectedPosition(index)
                            if (!selected) {
                                selected = true
                                notifyItemChanged(index)
                            }
                        } else {
                            selected = false
                            notifyItemChanged(index)
                        }
                    }
                    index++
                }
            }
        }

        /**
         * setData calls this before setItems, so the first binding already uses the right mode.
         */
        fun setMulti(multi: Boolean) {
            this.multi = multi
        }
    }
}
