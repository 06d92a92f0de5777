/*
 * Binds rows of operation buttons in a RecyclerView, one ButtonsListData per row. A row's
 * line_show_count picks both the view type and the layout: 2 to 5 buttons per row, with the
 * four-button layout used for other values or a null item. Each AIDrawBtnCard child in the row
 * gets the button at its index, the shared horizontal padding and a CardBtnClickListener. That
 * listener forwards taps, with the row position, to the btnOnClick supplied by the owner. Cards
 * without a matching button are hidden.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.main.R
import common.log.Logger

/**
 * 操作按钮区域适配器
 *
 */
class AIDrawBtnAreaAdapter(
    context: Context,
    val btnOnClick: BtnClickListener,
) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * 水平方向边距
     */
    var horizontalPadding = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as KtViewHolder
        holder.itemView.tag = position
        when (getItemViewType(position)) {
            2 -> {
                // Each layout has its own root id, so this id must match the layout inflated for
                // the same view type in onCreateViewHolder.
                val rootCard: LinearLayout = h.itemView.findViewById(R.id.rootCard2)

                bindButtonCards(rootCard, position)
            }

            3 -> {
                val rootCard: LinearLayout = h.itemView.findViewById(R.id.rootCard3)

                bindButtonCards(rootCard, position)
            }

            4 -> {
                val rootCard: LinearLayout = h.itemView.findViewById(R.id.rootCard4)

                bindButtonCards(rootCard, position)
            }

            5 -> {
                val rootCard: LinearLayout = h.itemView.findViewById(R.id.rootCard5)

                bindButtonCards(rootCard, position)
            }

            else -> {
                // Uses rootCard4 to match the four-button layout that onCreateViewHolder inflates
                // for the same fallback types.
                val rootCard: LinearLayout = h.itemView.findViewById(R.id.rootCard4)

                bindButtonCards(rootCard, position)
            }
        }
    }

    private fun bindButtonCards(rootCard: ViewGroup, position: Int) {
        try {
            for (i in 0 until rootCard.childCount) {
                val cardHolder = rootCard.getChildAt(i)
                if (cardHolder is AIDrawBtnCard) {
                    // The cast throws if the item is not ButtonsListData. The catch below then
                    // logs the error, and the remaining children of the row stay as they were.
                    val groupData = getItem(position) as ButtonsListData?
                    groupData?.let {
                        // Here i is the child's index in the row, so button i goes to child i. For
                        // example, three buttons in the four-button layout fill children 0 to 2
                        // and hide child 3.
                        if (i < groupData.list.size) {
                            cardHolder.setPaddingHorizontal(horizontalPadding)
                            // A new listener is made on every bind so that it carries this row's
                            // current position.
                            cardHolder.setClickListener(CardBtnClickListener(i, cardHolder, this, rootCard, position))
                            cardHolder.bind(groupData.list[i])
                            cardHolder.setVisible()
                        } else {
                            cardHolder.setGone()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    internal class CardBtnClickListener(
        private val index: Int, private val holder: View,
        private val adapter: AIDrawBtnAreaAdapter, private val rootCard: ViewGroup,
        private val position: Int
    )
        : BtnClickListener {

        // 当按钮被点击时调用的方法
        override fun onClick(button: ButtonData, v:View) {
            l.z0(button, v)
            // Passes the row position, not the button index. SecondViewPagerBtnListener uses this
            // value as an index into its parameter's items.
            adapter.btnOnClick.onClickAt(button, position, v)
        }

        // 当按钮被选定时调用的方法
        override fun onClickAt(button: ButtonData, position: Int, v:View) {
            l.A0(button, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_2, parent, false)
                KtViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_3, parent, false)
                KtViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_4, parent, false)
                KtViewHolder(view)
            }

            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_5, parent, false)
                KtViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_4, parent, false)
                KtViewHolder(view)
            }
        }
    }

    /**
     * The view type equals the row's button count, so rows with the same count share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        val groupData = getItem(position) as ButtonsListData?
        return groupData?.line_show_count ?: 4
    }
}
