/*
 * Shows a vertical list of button rows for a ContentData and hides itself for any other bound
 * data. Each bind builds a new AIDrawBtnAreaAdapter carrying the listener and the horizontal
 * padding, so call setBtnClickListener and setPaddingHorizontal before binding. With no listener,
 * onBind returns before touching visibility, the list or the titles. selectBtn later changes the
 * selection inside a single row.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.main.R

/**
 * 二维按钮区域，按钮列表。
 */
class AIDrawOperateBntArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_operate_btn_area, this)
    }

    private var adapter: AIDrawBtnAreaAdapter? = null

    private var btnClickListener: BtnClickListener? = null

    /**
     * 水平 padding (px)
     */
    private var paddingHorizontal: Int = 0

    fun setBtnClickListener(btnOnClick: BtnClickListener): AIDrawOperateBntArea {
        btnClickListener = btnOnClick
        return this
    }

    fun setPaddingHorizontal(paddingHorizontal: Int): AIDrawOperateBntArea {
        this.paddingHorizontal = paddingHorizontal
        return this
    }

    private var topTitle : String = ""
    private var bottomDesc : String = ""
    fun setTitles(topTitle: String, bottomDesc: String): AIDrawOperateBntArea {
        this.topTitle = topTitle
        this.bottomDesc = bottomDesc
        return this
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        if (data is ContentData) {
            btnClickListener ?: return
            setVisible()
            adapter = AIDrawBtnAreaAdapter(context, btnClickListener!!).apply {
                // The padding is copied at bind time, so a setPaddingHorizontal call made after
                // binding only applies on the next bind.
                horizontalPadding = paddingHorizontal
            }

            findViewById<RecyclerView>(R.id.rvBtnArea).run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AIDrawOperateBntArea.adapter
            }

            adapter?.setItems(data.buttons)
        } else {
            setGone()
        }

        //top title
        findViewById<TextView>(R.id.tvTopTitle).run {
            setVisibleOrGone(topTitle.isNotEmpty())
            text = topTitle
        }

        //bottom desc
        findViewById<TextView>(R.id.tvBottomDesc).run {
            setVisibleOrGone(bottomDesc.isNotEmpty())
            text = bottomDesc
        }
    }

    fun selectBtn(btnData: ButtonData, parentPos: Int) {
        // If the row is null or there is no adapter, nothing changes.
        val data = adapter?.getItem(parentPos) as ButtonsListData?
        if (data != null) {
            for (it in data.list) {
                // A button is selected only when both key and value match, so buttons sharing a
                // key in one row are told apart by value; rows other than parentPos keep their
                // states.
                it.btnState = if (it.button_key == btnData.button_key
                    && it.button_value == btnData.button_value) {
                    2
                } else {
                    1
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

}
