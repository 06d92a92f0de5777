/*
 * Shows Plan price cards, each sized to a share of the screen width, and highlights one of them.
 * onBindViewHolder compares each position with selectedIndex to pick drawables and colors, fills
 * the texts, and sets a click that calls updateSelection and then the OnPlanClickListener.
 * updateSelection keeps selectedIndex and the Plan isSelected flags in step and rebinds only the
 * rows that changed.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.belnoro.android.l

import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setHeavyTypeface
import com.android.base.utils.android.views.visible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.subscription.card.OnPlanClickListener
import com.calnovio.mainapp.main.R

/**
 * 描述: 套餐价格列表
 */
class PriceItemAdapter(
    context: Context,
) : RecyclerAdapter<Plan, RecyclerView.ViewHolder>(context) {

    /**
     * -1 means no card is highlighted; setSelectedIndex and updateSelection are the only writers.
     */
    private var selectedIndex: Int = -1
    /**
     * lateinit: setOnItemClickListener must run before any card is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnPlanClickListener
    /**
     * Read once at construction as (screen width - l.Q(12)) / 3.2; if that difference is 1040,
     * each card is 325 wide, so three cards and a fifth of a fourth fit.
     */
    private var itemWidth = (ScreenUtils.getScreenWidth() - l.Q(12)) / 3.2f

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KtViewHolder
        val itemView = holder.itemView
        val item = getItem(position) as Plan

        //默认对未选中状态的背景和字体颜色
        var bgResource = R.drawable.bg_package_unselected_new // 背景
        var titleColor = R.color.price_text_color // 标题
        var priceColor = R.color.price_text_color // 价格
        var originColor = R.color.color_a2a2a2 // 原价
        var bgSavePrice = R.drawable.bg_package_bottom_unselected // 节省金额背景
        if (selectedIndex == position) { //选中时设置背景和字体颜色
            originColor = R.color.color_6f6f6f
            priceColor = R.color.price_text_color
            bgResource = R.drawable.bg_package_selected_new
            titleColor = R.color.price_text_color
            bgSavePrice = R.drawable.bg_package_bottom
        }

        //设置单个Item宽度
        itemView.findViewById<ConstraintLayout>(R.id.clItemRoot).layoutParams.apply {
            width = itemWidth.toInt()
            // Reassigning the params makes the view request a layout, so the new width takes
            // effect.
            itemView.findViewById<ConstraintLayout>(R.id.clItemRoot).layoutParams = this
        }
        itemView.findViewById<ConstraintLayout>(R.id.clContainer).setBackgroundResource(bgResource)
        itemView.findViewById<TextView>(R.id.tvPlanTitle).text = item.validityPeriod.toString()
        itemView.findViewById<TextView>(R.id.tvPrice).text = item.price.toString()
        itemView.findViewById<TextView>(R.id.tvPrice).setHeavyTypeface()
        itemView.findViewById<TextView>(R.id.tvPlanTitle).setHeavyTypeface()
        itemView.findViewById<TextView>(R.id.tvSavePrice).setHeavyTypeface()
        itemView.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${item.originalPrice}"
        itemView.findViewById<TextView>(R.id.tvSavePrice).text = "立省¥${item.savePrice}"

        // Hidden first because rows are recycled; otherwise a previous plan's label would stay on
        // a plan without one.
        itemView.findViewById<TextView>(R.id.tvLabel).gone()
        // The tag is shown only for a non-empty label; an empty one keeps the hidden state set
        // above.
        l.k0(item.planLabel) { label ->
            if (label.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvLabel).visible()
                itemView.findViewById<TextView>(R.id.tvLabel).text = item.planLabel
            }
        }

        itemView.findViewById<TextView>(R.id.tvPlanTitle).setHeavyTypeface()

        // Resources.getFont needs API 26; on older versions tvPrice keeps the typeface from
        // setHeavyTypeface, which this call otherwise replaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val typeFaceFont =
                BaseUtils.getResources().getFont(R.font.din_medium_regular)
            itemView.findViewById<TextView>(R.id.tvPrice)
                .setTypeface(typeFaceFont)
        }

        itemView.findViewById<TextView>(R.id.tvMoney).setTextColor(ColorUtils.getColor(priceColor))
        itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(ColorUtils.getColor(priceColor))
        itemView.findViewById<TextView>(R.id.tvPlanTitle).setTextColor(ColorUtils.getColor(titleColor))
        itemView.findViewById<TextView>(R.id.tvOriginPrice).setTextColor(ColorUtils.getColor(originColor))
        itemView.findViewById<View>(R.id.lineOriginPrice)
            .setBackgroundColor(ColorUtils.getColor(originColor))

        itemView.findViewById<TextView>(R.id.tvSavePrice).setBackgroundResource(bgSavePrice)
        itemView.onClick {
            //设置选中效果
            updateSelection(position)
            // Fires even when the card was already selected: updateSelection then changes nothing,
            // but the listener is still called.
            onItemClickListener.onItemClick(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false)
        return KtViewHolder(view)
    }

    /**
     * Only stores the index: no row is redrawn and no Plan.isSelected flag changes until cards are
     * bound again.
     */
    fun setSelectedIndex(position: Int) {
        this.selectedIndex = position
    }

    fun setOnItemClickListener(listener: OnPlanClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Example: with card 1 selected, a click on card 3 sets the index to 3, marks plan 3 selected
     * and rebinds row 3, then clears plan 1 and rebinds row 1.
     */
    private fun updateSelection(position: Int) {
        // 产生了变化才会触发更新
        val value: Int = this.selectedIndex
        if (value != position) {
            this.selectedIndex = position
            
            (getItem(position) as Plan?)?.isSelected = true
            notifyItemChanged(position)
            
            // Skipped when nothing was selected before (-1), so a first click rebinds only the
            // clicked row.
            if (value >= 0) {
                (getItem(value) as Plan?)?.isSelected = false
                notifyItemChanged(value)
            }
        }
    }
}
