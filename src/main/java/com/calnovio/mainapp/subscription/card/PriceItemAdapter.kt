/*
 * Binds Plan items into price cards, drawing the card at selectedIndex with the selected drawables
 * and colours. A click first moves the selection and refreshes the old and new cards, then reports
 * the position and plan to the listener. The discount lowers the shown price and raises the shown
 * saving by the same amount.
 */
package com.calnovio.mainapp.subscription.card

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.Q
import cn.belnoro.android.l0
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

class PriceItemAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * -1 means no card is selected, since no bound position can equal it.
     */
    private var selectedIndex = -1
    /**
     * Example: a price of 30 with a discount of 5 shows 25, and a savePrice of 10 shows 15.
     */
    private var discount = 0
    /**
     * Must be set before the first card click, or reading this lateinit field throws.
     */
    private lateinit var onItemClickListener: OnPlanClickListener


    fun setOnItemClickListener(listener: OnPlanClickListener) {
        this.onItemClickListener = listener
    }

    fun setDiscount(discount: Int) {
        this.discount = discount
    }

    /**
     * Only stores the index, with no notify and no change to Plan.isSelected, so cards already on
     * screen keep their old look until they are rebound.
     */
    fun setSelectedPosition(index: Int) {
        selectedIndex = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false)
        return KtViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val view = holder as KtViewHolder
        val position: Int = i
        // Items are held as Any, so any item that is not a Plan makes this cast throw.
        val item = getItem(position) as Plan

        var containerBg = R.drawable.bg_package_unselected_new
        var savePriceTextColor = R.color.price_text_unselected_color
        var originPriceTextColor = R.color.color_a2a2a2

        val isSelected = selectedIndex == position
        var savePriceBg = R.drawable.bg_package_bottom_unselected
        if (isSelected) {
            originPriceTextColor = R.color.color_6f6f6f
            savePriceBg = R.drawable.bg_package_bottom
            savePriceTextColor = R.color.price_text_color
            containerBg = R.drawable.bg_package_selected_new
        }
        // Fixed item width so that about 3.5 items fit the screen width
        view.itemView.findViewById<ConstraintLayout>(R.id.clItemRoot).updateLayoutParams {
            this.width = itemWidth.toInt()
        }
        view.itemView.findViewById<ConstraintLayout>(R.id.clContainer).setBackgroundResource(containerBg)
        view.itemView.findViewById<TextView>(R.id.tvPlanTitle).text = item.validityPeriod.toString()
        // The discount is subtracted here and added to the saving below, so the price and saving
        // shift in step.
        view.itemView.findViewById<TextView>(R.id.tvPrice).text = (item.price.toInt() - discount).toString()
        view.itemView.findViewById<TextView>(R.id.tvPrice).setBoldStyle()
        view.itemView.findViewById<TextView>(R.id.tvPlanTitle).setBoldStyle()
        view.itemView.findViewById<TextView>(R.id.tvSavePrice).setBoldStyle()
        view.itemView.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥" + item.originalPrice
        view.itemView.findViewById<TextView>(R.id.tvSavePrice).text = "立省¥" + (item.savePrice.toInt() + discount)
        // The label is hidden on every bind so that a recycled card never keeps a label from an
        // earlier plan. It is shown again only for a non-empty planLabel.
        view.itemView.findViewById<TextView>(R.id.tvLabel).setGone()
        item.planLabel.l0 {
            if (isNotEmpty()){
                view.itemView.findViewById<TextView>(R.id.tvLabel).setVisible()
                view.itemView.findViewById<TextView>(R.id.tvLabel).text = item.planLabel
            }
        }
        view.itemView.findViewById<TextView>(R.id.tvPlanTitle).setBoldStyle()
        // Resources.getFont(int) needs API 26, so older devices keep the default price typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dinFontRegular = BaseUtils.getResources().getFont(R.font.din_medium_regular)
            view.itemView.findViewById<TextView>(R.id.tvPrice).typeface = dinFontRegular
        }
        val colorPrice = ColorUtils.getColor(savePriceTextColor)
        view.itemView.findViewById<TextView>(R.id.tvOriginPrice).setTextColor(ColorUtils.getColor(originPriceTextColor))
        view.itemView.findViewById<View>(R.id.lineOriginPrice).setBackgroundColor(ColorUtils.getColor(originPriceTextColor))
        view.itemView.findViewById<TextView>(R.id.tvSavePrice).setTextColor(colorPrice)
        view.itemView.findViewById<TextView>(R.id.tvSavePrice).setBackgroundResource(savePriceBg)
        // The selection is updated before the listener runs, so the refresh for both cards is
        // already queued when the listener gets the position and plan.
        view.itemView.onDebouncedClick {
            updateSelection(position)
            onItemClickListener.onItemClick(position, item)
        }
    }

    /**
     * Width is the screen width minus Q(12), split into 3.5 card widths. For example, if that
     * difference is 1050, each card is 300 wide.
     */
    private var itemWidth = (ScreenUtils.getScreenWidth() - Q(12)) / 3.5f

    // Update selection status
    private fun updateSelection(position: Int) {
        // Clicking the already-selected card changes nothing here, but the listener is still
        // called.
        if (selectedIndex != position) {
            val previousIndex = selectedIndex
            selectedIndex = position
            (getItem(position) as Plan?)?.isSelected = true
            notifyItemChanged(position)
            // Skips clearing when nothing was selected before (-1).
            if (previousIndex >= 0) {
                (getItem(previousIndex) as Plan?)?.isSelected = false
                notifyItemChanged(previousIndex)
            }
        }
    }
}
