/*
 * Lays out a changing set of AIDrawBtnCard buttons in a flowing chip layout and lets callers add,
 * insert, remove, clear and restyle them after binding. Call setBtnClickListener before binding a
 * ButtonsListData: without a listener, onBind returns early and leaves both the list and the
 * titles untouched. The add, remove and state methods all work through the adapter and do nothing
 * while it is null. Titles come from setTitles and are read during onBind.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.findIndex
import com.app.base.card.BaseCard
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.home.presentation.dialog.viewDpToPx
import com.calnovio.mainapp.main.R
import me.bribevan.widget.recyclerview.MarginDecoration

/**
 * 非标准的按钮区域，可以做到动态添加按钮、恢复默认等功能
 */
class AIDrawNoRegularBntArea @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null)
    : BaseCard(context, attrs, 0) {

    private var btnClickListener: BtnClickListener? = null

    init {
        inflate(context, R.layout.card_no_regular_btn_area, this)
    }

    private var adapter: NoRegularBtnAreaAdapter? = null

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is ButtonsListData) {
            btnClickListener ?: return
            l.m0(adapter) {
                // The adapter gets the listener from setBtnClickListener; the early return above
                // guarantees it is non-null here.
                adapter = NoRegularBtnAreaAdapter(context, btnClickListener!!)
            }

            findViewById<RecyclerView>(R.id.rvNoRegularBtnArea).run {
                layoutManager = ChipsLayoutManager.newBuilder(context)
                    .apply {
                        setScrollingEnabled(true)
                        setOrientation(1)
                    }
                    .build()
                addItemDecoration(MarginDecoration(0, 0, viewDpToPx(this, 8), viewDpToPx(this, 8)))
                adapter = this@AIDrawNoRegularBntArea.adapter
            }

            adapter?.setItems(data.list)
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

    fun addBtn(btn: ButtonData){
        adapter?.addItem(btn)
    }

    fun insertBtn(btn: ButtonData){
        adapter?.addItem(0, btn)
    }

    fun removeBtn(btn: ButtonData){
        // Matches on button_key only, so any ButtonData with the same key removes a row; the -1
        // fallback covers a missing adapter.
        val removeIndex = adapter?.items?.findIndex { it.button_key == btn.button_key
        } ?: -1
        if (removeIndex > -1) {
            adapter?.removeAt(removeIndex)
        }
    }

    fun clearBtns() {
        adapter?.clear()
    }

    fun resetStates() {
        adapter?.run {
            items.forEach {
                it.btnState = 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Single selection by button_key: the match becomes state 2 and every other item state 1. For
     * example, selecting b among keys a, b, c gives 1, 2, 1.
     */
    fun selectBtn(btnData: ButtonData) {
        adapter?.run {
            items.forEach {
                it.btnState = if (it.button_key == btnData.button_key) 2
                else 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Flips the matching item between 5 and 1, based on the passed btnData's state rather than the
     * stored item's, then refreshes only that row.
     */
    fun toggleBtn(btnData: ButtonData) {
        adapter?.run {
            items.forEach {
                if (it.button_key == btnData.button_key) {
                    it.btnState = if (btnData.btnState == 5) 1
                    else 5
                    updateItem(it)
                    // This return exits toggleBtn itself, so at most the first item with the key
                    // is changed.
                    return
                }
            }
        }
    }

    /**
     * Returns 0 while no adapter exists.
     */
    fun getBtnCount(): Int {
        return adapter?.getDataSize()?:0
    }

    fun setBtnClickListener(btnOnClick: BtnClickListener): AIDrawNoRegularBntArea {
        btnClickListener = btnOnClick
        return this
    }

    private var topTitle = ""
    private var bottomDesc = ""
    fun setTitles(topTitle: String, bottomDesc: String): AIDrawNoRegularBntArea {
        this.topTitle = topTitle
        this.bottomDesc = bottomDesc
        return this
    }
}
