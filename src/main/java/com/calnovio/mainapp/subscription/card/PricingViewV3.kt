/*
 * Shows a horizontal list of subscription plans with any lifetime plan left out, tracks which plan
 * is chosen and reports each tap through callback after the promotion price is refreshed. setPlans
 * wires the list, sizes the slogan area and shows or hides optional sections based on flags and
 * the "common_config" object in stable storage. Host code supplies the other actions through
 * setGetClassCallback and setReduceCodeCallbacks. The click handlers read those fields only when
 * tapped, so the setters may run before or after setPlans. setReduceCode, updateClassCard and
 * showPlanDesc later update the coupon text, the rotating class card and the plan description.
 */
package com.calnovio.mainapp.subscription.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.cache.TypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.home.util.LastItemDecoration
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.AIClassData
import com.calnovio.mainapp.subscription.dialog.AIPayVipRightsBuilder
import com.calnovio.mainapp.subscription.dialog.AIPayVipRightsDialog
import app.log.Logger
import kotlinx.coroutines.launch

class PricingViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val adapter = PriceItemAdapter(context)
    private var plans: List<Plan> = emptyList()
    /**
     * Holds -1 when no plan is marked selected; resetSelection hands this same index to the
     * adapter again.
     */
    private var selectedIndex = -1
    /**
     * Receives the tapped plan after the promotion area is refreshed; until set, taps report to
     * nobody.
     */
    internal var callback: ((Plan) -> Unit) = {}
    private var getClassCallback: () -> Unit = {}
    private var reduceCodeCallback: () -> Unit = {}
    private var reduceCodeTipCallback: () -> Unit = {}

    init {
        inflate(context, R.layout.view_price3, this)
    }

    /**
     * Shows the promotion block only when the plan has discounts, and only the first discount's
     * price is used: discounts priced 59 then 79 display 59.
     */
    internal fun updatePromotion(plan: Plan) {
        if (plan.discounts.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.clPromotion).setVisible()
            val newPrice = plan.discounts[0].discountPrice
            findViewById<TextView>(R.id.tvPromotionPrice).text = newPrice.toString()
        } else {
            findViewById<ConstraintLayout>(R.id.clPromotion).setGone()
        }
    }

    fun setGetClassCallback(callback: () -> Unit) {
        getClassCallback = callback
    }

    fun setReduceCodeCallbacks(callback: () -> Unit, reduceCodeTipCallback: () -> Unit) {
        this.reduceCodeCallback = callback
        this.reduceCodeTipCallback = reduceCodeTipCallback
    }

    /**
     * Clears every plan's isSelected flag but keeps the adapter's highlight at the index saved by
     * the last setPlans, then resubmits the list.
     */
    fun resetSelection() {
        for (plan in plans) {
            plan.isSelected = false
        }
        adapter.setSelectedPosition(selectedIndex)
        adapter.replaceAll(plans)
        adapter.notifyDataSetChanged()
    }

    fun setPlans(plans: List<Plan>) {
        val list = plans.toMutableList()
        // 终身会员不在列表中展示
        val top = list.firstOrNull { it.validityPeriod.contains("终身") }
        // Only the first plan whose period contains that text is removed; any later match stays in
        // the list.
        if (top != null) list.remove(top)
        this.plans = list
        // The last plan marked selected wins; with none marked the adapter gets -1.
        selectedIndex = list.indexOfLast { it.isSelected }

        findViewById<RecyclerView>(R.id.rvPriceList).let { rv ->
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            rv.addItemDecoration(LastItemDecoration(spacing = l.Q(12)))
        }

        adapter.setSelectedPosition(selectedIndex)
        adapter.setOnItemClickListener(object : OnPlanClickListener {
            override fun onItemClick(position: Int, plan: Plan) {
                // 更新选择状态
                adapter.setSelectedPosition(position)
                adapter.notifyDataSetChanged()

                // 自动更新价格信息
                updatePromotion(plan)
                callback(plan)
            }

            fun onPriceClick(plan: Plan, position: Int) {
            }
        })

        // 手动提交初始列表
        adapter.replaceAll(this.plans)

        // The promotion area follows the first plan, not the selected one, until the user taps an
        // item.
        if (this.plans.isNotEmpty()) {
            updatePromotion(this.plans[0])
        }

        adapter.notifyDataSetChanged()

        // 动态设置VIP Slogan区域高度
        findViewById<ConstraintLayout>(R.id.clSlogan).apply {
            layoutParams.apply {
                width = ScreenUtils.getScreenWidth()
                // Height is about 62.7% of the screen width: a 1080 px wide screen gives 676 px.
                height = (width * 0.62666667f).toInt()
            }
        }

        val show =
            AppContext.storageManager().stableStorage().getBoolean("show_right_img", false)
        val hideVipLogo =
            AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        // The logo is shown only when show_right_img is true and show_account_login is false;
        // nothing here hides it again.
        if (show && !hideVipLogo) {
            findViewById<ImageView>(R.id.ivVipSingleLogo).setVisible()
        }
        findViewById<ImageView>(R.id.ivTopSubTitle).onDebouncedClick {
            val builder = AIPayVipRightsBuilder(context)
            val dialog = AIPayVipRightsDialog(builder)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
        // 领取按钮点击事件
        findViewById<TextView>(R.id.tvGetFree).onDebouncedClick {
            getClassCallback.invoke()
        }
        findViewById<ImageView>(R.id.ivReduceCodeTip).onDebouncedClick {
            reduceCodeTipCallback()
        }
        findViewById<TextView>(R.id.tvReduceCode).onDebouncedClick {
            reduceCodeCallback()
        }

        // 控制是否显示直减券入口
        val reduceCodeConfig: ConfigData? =
            AppContext.storageManager().stableStorage().getObject(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            )
        // A missing config or subscribe block falls back to hiding the coupon entry.
        findViewById<LinearLayout>(R.id.containerReduceCode)
            .setVisibleOrGone(reduceCodeConfig?.subscribe?.vipReduceCodeShow ?: false)

        // The config is read again for the rights card; when it is absent or vipRightsShow is
        // false, the card keeps its layout visibility and text.
        val payEntrance: ConfigData? =
            AppContext.storageManager().stableStorage().getObject(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            )

        //控制是否显示底部权益卡片
        if (payEntrance != null && payEntrance.subscribe.vipRightsShow) {
            findViewById<LinearLayout>(R.id.containerBottomVipRights).setVisible()
            findViewById<TextView>(R.id.tvVipRightsBottomDesc).text =
                payEntrance.subscribe.vipRightsDesc
        }
    }

    /**
     * An empty code leaves both the text and the adapter untouched. Status 1 shows amount and
     * code, so amount 20 with code AB gives "20元直减券(AB)"; any other status shows the entry prompt.
     */
    fun  setReduceCode(status:Int,amount:Int,code:String){
        if (code.isEmpty()){
            return
        }
        if (status == 1){
            findViewById<TextView>(R.id.tvReduceCode)?.text = "${amount.toString()}元直减券(${code})"
        } else{
            findViewById<TextView>(R.id.tvReduceCode)?.text = "填写直减券码"
        }
        // After 300 ms the amount is passed to the adapter whatever the status was, then the list
        // redraws.
        findViewById<TextView>(R.id.tvReduceCode)?.postDelayed({
            adapter.setDiscount(amount)
            adapter.notifyDataSetChanged()
        },300)
    }

    /**
     * Forwards outline selections to callback, binds the classes and starts rotation after 10 s;
     * each call schedules its own rotation chain.
     */
    fun updateClassCard(
        lifecycleOwner: LifecycleOwner,
        classes: List<ClassConfig>,
        callback: (List<String>) -> Unit
    ) {
        findViewById<AIClassCard>(R.id.aiClassCard).setCallback { outline ->
            callback(outline)
        }
        findViewById<AIClassCard>(R.id.aiClassCard).bind(AIClassData(classes))
        findViewById<AIClassCard>(R.id.aiClassCard).postDelayed({ startLoop(lifecycleOwner) }, 10_000)
    }

    // 每隔 10 秒切换到下一个课程
    private fun startLoop(lifecycleOwner: LifecycleOwner) {
        // Advances the card and then posts itself again, so the card moves every 10 s; once the
        // owner is destroyed its scope is cancelled, the launch no longer runs and the chain
        // stops.
        lifecycleOwner.lifecycleScope.launch {
            findViewById<AIClassCard>(R.id.aiClassCard).scrollToNextClass()
            findViewById<AIClassCard>(R.id.aiClassCard).postDelayed({ startLoop(lifecycleOwner) }, 10_000)
        }
    }

    /**
     * Reads only the first description entry; an empty list throws, which is caught and logged,
     * leaving the views as they were.
     */
    fun showPlanDesc(plan: Plan) {
        try {
            findViewById<TextView>(R.id.tvPriceDesc).text = plan.planDescList[0].title
            // A non-empty image URL shows the class area and loads the image; otherwise both are
            // hidden and a toast explains why.
            if (plan.planDescList[0].imgUrl.isNotEmpty()) {
                findViewById<ConstraintLayout>(R.id.containerGetClass).setVisible()
                findViewById<AIClassCard>(R.id.aiClassCard).setVisible()
                ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivVipService), plan.planDescList[0].imgUrl)
            } else {
                findViewById<AIClassCard>(R.id.aiClassCard).setGone()
                findViewById<ConstraintLayout>(R.id.containerGetClass).setGone()
                //会员没有增值服务时的tip
                val payEntrance: ConfigData? = AppContext.storageManager().stableStorage()
                    .getObject("common_config", ConfigDataCache().type)
                if (payEntrance != null) {
                    var showPlanDescTip = payEntrance.subscribe.showPlanDescTip
                    // An empty tip from config is replaced by a fixed message; with no config at
                    // all, no toast appears.
                    if(showPlanDescTip.isEmpty()) {
                        showPlanDescTip = "购买此会员不赠送增值服务"
                    }
                    ToastUtil.show(showPlanDescTip)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: ${e}")
        }
    }

    /**
     * Named TypeToken subclass that carries the generic ConfigData type for the storage lookup.
     */
    class ConfigDataCache : TypeToken<ConfigData>()
}
