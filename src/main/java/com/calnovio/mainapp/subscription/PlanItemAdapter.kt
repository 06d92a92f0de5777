/*
 * Binds a list of Plan rows into item_plan views, each with a category title, validity period,
 * price, an optional badge and a nested feature list. setPlans replaces the whole list and redraws
 * every row, and onBindViewHolder then reads plans by position. The isProPlanActive flag is fixed
 * at construction; it picks the title color and is passed down to each nested FeatureItemAdapter.
 */
package com.calnovio.mainapp.subscription

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

class PlanItemAdapter(context: Context, private val isProPlanActive: Boolean) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * Only setPlans changes this list, and both getItemCount and onBindViewHolder read it, so the
     * row count matches the list after each refresh.
     */
    private val plans = mutableListOf<Plan>()

    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder, which is a
        // KtViewHolder.
        holder as KtViewHolder
        val plan = plans[position]
        val clContent = holder.itemView.findViewById<View>(R.id.clContent) as ConstraintLayout
        clContent.setVisible()
        val tvName = holder.itemView.findViewById<View>(R.id.tvPlanName) as TextView
        // The badge starts hidden on every bind, so a recycled row drops the previous plan's badge
        // unless a branch below shows it again.
        tvName.setGone()
        val tvTypeName = holder.itemView.findViewById<View>(R.id.tvTypeName) as TextView
        tvTypeName.text = plan.categoryName
        (holder.itemView.findViewById<View>(R.id.tvTypeName) as TextView).setTextColor(ColorUtils.getColor(if (isProPlanActive) R.color.font_f17 else R.color.font_f5))
        tvTypeName.setBoldStyle()
        val tvExpiryDate = holder.itemView.findViewById<View>(R.id.tvExpiryDate) as TextView
        tvExpiryDate.text = plan.validityPeriod

        val tvPrice = holder.itemView.findViewById<View>(R.id.tvPrice) as TextView
        tvPrice.text = "￥" + plan.actualPrice
        // This compares text, so only the exact string "0" hides the price; a price of "9.9" shows
        // as "￥9.9".
        tvPrice.setVisibleOrGone(plan.actualPrice != "0")

        // When levelDesc is empty, only a plan whose levelKey is "free" gets a badge, showing
        // levelName on bg_plan_name; a non-empty levelDesc shows on bg_pro_plan instead.
        if (TextUtils.isEmpty(plan.levelDesc)) {
            if ("free" == plan.levelKey) {
                tvName.setVisible()
                tvName.text = plan.levelName
                tvName.setBackgroundResource(R.drawable.bg_plan_name)
            }
        } else {
            tvName.text = plan.levelDesc
            tvName.setVisible()
            tvName.setTextColor(ColorUtils.getColor(R.color.black))
            tvName.setBackgroundResource(R.drawable.bg_pro_plan)
        }

        // This runs after the levelDesc branch, so for any plan whose levelKey is not "free", a
        // non-empty plan_type replaces the levelDesc text.
        if (!TextUtils.isEmpty(plan.plan_type)) {
            if ("free" != plan.levelKey) {
                tvName.text = plan.plan_type
                tvName.setVisible()
                tvName.setTextColor(ColorUtils.getColor(R.color.black))
                tvName.setBackgroundResource(R.drawable.bg_pro_plan)
            }
        }

        val rvFeatures = holder.itemView.findViewById<View>(R.id.rvFeatures) as RecyclerView
        val descList = plan.descList
        rvFeatures.setVisibleOrGone(descList.isNotEmpty())
        rvFeatures.layoutManager = LinearLayoutManager(rvFeatures.context, RecyclerView.VERTICAL, false)
        // A new FeatureItemAdapter is built on every bind and gets the same isProPlanActive flag
        // as this adapter.
        val featureAdapter = FeatureItemAdapter(rvFeatures.context)
        rvFeatures.adapter = featureAdapter
        featureAdapter.updateItems(descList, isProPlanActive)

        val dividerView = holder.itemView.findViewById<View>(R.id.vDivide)
        // The last row hides its divider; with three plans, rows 0 and 1 show it and row 2 does
        // not.
        dividerView.setVisibleOrGone(position != plans.size - 1)
    }

    fun setPlans(newPlans: List<Plan>) {
        plans.clear()
        plans.addAll(newPlans)
        // Redrawing every row also refreshes each divider, whose visibility depends on the list
        // size.
        notifyDataSetChanged()
    }

    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)
}
