/*
 * Binds subscription plans into item_package_v2 rows for a RecyclerView and tracks a single
 * highlighted row. setPlans replaces the backing list, and onBindViewHolder styles each row. A
 * selected row takes its background, text colours and description background from its categoryKey,
 * while other rows use neutral defaults. selectPosition and resetSelection move or clear
 * selectedPosition, keep each Plan's isSelected flag in step and rebind only the rows that
 * changed. Row clicks go to the PlanSelectListener, which must be set before any row is clicked.
 */
package com.calnovio.mainapp.subscription

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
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
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setGradientText
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

/**
 * Row count and row data come from the private plans list below, not from the base adapter's item
 * type.
 */
class PriceItemAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * lateinit: a row click before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: PlanSelectListener
    private val plans = mutableListOf<Plan>()
    /**
     * -1 means no row is selected; any other value indexes plans.
     */
    private var selectedPosition = -1
    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderNew = holder as KtViewHolder
        val item = plans[position]
        // Defaults for an unselected row; every selected branch below overwrites all six values.
        var bgSelect = R.drawable.bg_package_unselected_v2
        var colorPlanTitleSelected = R.color.font_f6
        var colorPriceTitleSelected = R.color.font_f6
        var colorSavePriceSelected = R.color.color_ffb966

        var colorBalanceSelected = R.color.font_f5
        // Holds a drawable resource, applied as tvBalance's background when desc is non-empty.
        var colorBalanceUnSelected = R.drawable.bg_item_balance_v2

        val isSelectedItem = (selectedPosition == position)
        if (isSelectedItem) {
            // Only a selected row gets category styling: "draw" and "text" have their own
            // palettes, and every other key, null included, takes the third palette.
            when (item.categoryKey) {

                "draw" -> {
                    //绘图套餐
                    bgSelect = R.drawable.bg_package_selected_draw
                    colorPlanTitleSelected = R.color.color_ff66f0
                    colorPriceTitleSelected = R.color.color_ff66f0
                    colorSavePriceSelected = R.color.color_F19AE9
                    colorBalanceSelected = R.color.color_ff66f0
                    colorBalanceUnSelected = R.drawable.bg_item_plan_draw
                }

                "text" -> {
                    bgSelect = R.drawable.bg_package_selected_chat
                    colorPlanTitleSelected = R.color.common_blue
                    colorPriceTitleSelected = R.color.common_blue
                    colorSavePriceSelected = R.color.color_D6F5ED
                    colorBalanceSelected = R.color.common_blue
                    colorBalanceUnSelected = R.drawable.bg_item_plan_total_chat
                }

                else -> {
                    bgSelect = R.drawable.bg_package_selected_chat_draw
                    colorPlanTitleSelected = R.color.color_4E3112
                    colorPriceTitleSelected = R.color.color_351a01
                    colorSavePriceSelected = R.color.white

                    colorBalanceSelected = R.color.color_8B613A
                    colorBalanceUnSelected = R.drawable.bg_item_plan_chat_draw
                }

            }

        }
        holderNew.containerView.findViewById<ConstraintLayout>(R.id.clContainer).setBackgroundResource(bgSelect)
        var levelName = item.categoryName.toString()
        val planTitle: TextView = holderNew.containerView.findViewById(R.id.tvPlanTitle)
        planTitle.text = levelName
        //套餐价格
        val tvPrice: TextView = holderNew.containerView.findViewById(R.id.tvPrice)
        tvPrice.text = "${item.price}"
        tvPrice.setBoldStyle(Typeface.NORMAL)
        // Selected rows show the price in italic, unselected rows in bold.
        tvPrice.setBoldStyle(if (isSelectedItem) Typeface.ITALIC else Typeface.BOLD)
        planTitle.setBoldStyle()
        holderNew.containerView.findViewById<TextView>(R.id.tvDate).setBoldStyle()
        // When durationUnit is "month", this shows "/month" after the price.
        holderNew.containerView.findViewById<TextView>(R.id.tvDate).text = "/${item.durationUnit}"


        val tvSavePrice = holderNew.containerView.findViewById<TextView>(R.id.tvSavePrice)
        tvSavePrice.text = "立省 \u00A5${item.savePrice}"
        // Hidden only when savePrice equals the string "0", so a value such as "0.00" still shows
        // the label.
        tvSavePrice.setVisibleOrGone(item.savePrice != "0")
        // tvBalance is shown or hidden on every bind, so a recycled view never keeps the previous
        // row's state.
        if (!TextUtils.isEmpty(item.desc)) {
            holderNew.containerView.findViewById<TextView>(R.id.tvBalance).apply {
                setVisible()
                text = item.desc
                setBackgroundResource(colorBalanceUnSelected)
            }
        } else {
            holderNew.containerView.findViewById<TextView>(R.id.tvBalance).setGone()
        }
        // The label is hidden first for the same reason; the callback below shows it with
        // levelDesc only when its argument is non-empty.
        holderNew.containerView.findViewById<TextView>(R.id.tvLabel).setGone()
        l.l0(item.levelDesc, { t ->

            if (t.isNotEmpty()) {
                val ivBg = holderNew.containerView.findViewById<TextView>(R.id.tvLabel)
                ivBg.setVisible()
                ivBg.text = item.levelDesc

            }
        })
        // Resources.getFont(int) exists only from API 26, so older devices keep the layout's own
        // typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val typeface2 = BaseUtils.getResources().getFont(R.font.din_medium_regular)
            tvPrice.typeface = typeface2
        }
        // tvMoney, tvPrice and tvDate all take the same price colour.
        var priceColor = ColorUtils.getColor(colorPriceTitleSelected)
        holderNew.containerView.findViewById<TextView>(R.id.tvMoney).setTextColor(priceColor)
        tvPrice.setTextColor(priceColor)
        holderNew.containerView.findViewById<TextView>(R.id.tvDate).setTextColor(priceColor)
        planTitle.setTextColor(ColorUtils.getColor(colorPlanTitleSelected))
        tvSavePrice.setTextColor(ColorUtils.getColor(colorSavePriceSelected))
        holderNew.containerView.findViewById<TextView>(R.id.tvBalance).setTextColor(ColorUtils.getColor(colorBalanceSelected))
        val tvBalance = holderNew.containerView.findViewById<TextView>(R.id.tvBalance)
        // This replaces the desc text set earlier: a selected draw row gets a two-colour gradient,
        // and every other row passes the same colour twice, which gives solid text.
        if ("draw" == item.categoryKey && isSelectedItem) {
            setGradientText(tvBalance, item.desc, ColorUtils.getColor(R.color.color_72c4fd), ColorUtils.getColor(R.color.color_cd8cff))
        } else {
            setGradientText(tvBalance, item.desc, ColorUtils.getColor(colorBalanceSelected), ColorUtils.getColor(colorBalanceSelected))
        }

        // The listener receives the position captured when the row was bound, together with its
        // plan.
        holderNew.itemView.onDebouncedClick {
            onItemClickListener.onPlanSelected(position, item)
        }
    }

    /**
     * onBindViewHolder casts every holder to KtViewHolder; the cast holds because rows are created
     * only here, as ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_package_v2, parent, false)
        return ItemViewHolder(view)
    }
    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

    /**
     * Copies the caller's list, so later changes to it do not reach the adapter; selectedPosition
     * is not reset.
     */
    fun setPlans(plans: List<Plan>) {
        this.plans.clear()
        this.plans.addAll(plans)
        notifyDataSetChanged()
    }

    /**
     * Clears the selection only when a valid row is selected and its planId differs from the given
     * plan's. Example: row 1 selected with planId A and plan B passed, so row 1 is unflagged, the
     * selection becomes -1 and row 1 rebinds; passing a plan with planId A changes nothing.
     */
    fun resetSelection(plan: Plan) {
        if (0 <= selectedPosition && selectedPosition < plans.size && plan.planId != plans[selectedPosition].planId) {
            val originSelected = selectedPosition
            plans[selectedPosition].isSelected = false
            selectedPosition = -1
            notifyItemChanged(originSelected)
        }
    }

    fun setOnItemClickListener(listener: PlanSelectListener) {
        onItemClickListener = listener
    }

    /**
     * Only stores the index: it neither sets isSelected on the plan nor asks for a rebind.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * Example: row 0 selected and position 2 passed, so plans[2] is flagged and rebound, then
     * plans[0] is unflagged and rebound; passing the current index does nothing.
     */
    fun selectPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val originSelected = selectedPosition
        selectedPosition = position
        // position must index plans, or this throws IndexOutOfBoundsException.
        plans[selectedPosition].isSelected = true
        notifyItemChanged(selectedPosition)
        if (originSelected >= 0) {
            plans[originSelected].isSelected = false
            notifyItemChanged(originSelected)
        }
    }
}
