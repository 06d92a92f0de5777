/*
 * Shows a horizontal list of plans with a promotion price for the tapped plan, plus an AI class
 * card that scrolls on its own and a plan description area. setPlans must run first: it filters
 * the plans, wires the RecyclerView and its click listener, and sizes the header images from the
 * screen width. The view and the adapter share the plans list and selectedIndex, which clicks and
 * clearSelection update. bindClassCard binds the card and starts a ten-second scroll loop tied to
 * the given lifecycle. updatePlanDesc shows or hides the class section for each plan.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.subscription.card.OnPlanClickListener
import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.home.util.LastItemDecoration
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.AIClassCard
import com.calnovio.mainapp.subscription.data.AIClassData
import kotlinx.coroutines.launch
import logging.core.Logger

class PricingViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Holds the filtered list that is handed to the adapter. The Plan objects are the caller's own
     * instances, so clearSelection changes their flags.
     */
    private var plans: List<Plan> =  listOf()
    private val adapter = PriceItemAdapter(context)
    /**
     * -1 means no plan is selected. Click indices are compared with it so that onPlanSelected
     * fires only when the selection changes.
     */
    private var selectedIndex = -1
    private var onPlanSelected: (Plan) -> Unit = {}
    private var onGetFreeClick: () -> Unit = {}

    init {
        View.inflate(context, R.layout.view_price3, this)
    }


    fun setOnGetFreeClick(callback: () -> Unit) {
        onGetFreeClick = callback
    }

    fun clearSelection() {
        // Clears the flag on every Plan, then passes the list to the adapter again so it rebinds.
        plans.forEach { it.isSelected = false }
        adapter.setSelectedIndex(selectedIndex)
        adapter.setItems(plans)
        adapter.notifyDataSetChanged()
    }

    fun setPlans(plans: List<Plan>) {
        val mutablePlans = plans.toMutableList()

        // 查找并移除包含"终身"字样的套餐
        val lifetimePlan = mutablePlans.find {
            it.validityPeriod.contains("终身")
        }

        // 如果找到了终身套餐，则移除它
        if (lifetimePlan != null) {
            mutablePlans.remove(lifetimePlan)
        }

        // 更新方案列表
        this.plans = mutablePlans

        // 记录最后一个选中套餐的下标
        selectedIndex = mutablePlans.indexOfLast {
            it.isSelected
        }
        val rvPriceList = findViewById<RecyclerView>(R.id.rvPriceList)
        rvPriceList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvPriceList.isNestedScrollingEnabled = false
        rvPriceList.adapter = adapter
        rvPriceList.addItemDecoration(LastItemDecoration(0, l.Q(12), 1))
        adapter.setSelectedIndex(selectedIndex)
        adapter.setOnItemClickListener(object : OnPlanClickListener {
            override fun onItemClick(index: Int, plan: Plan) {
                // Repeated taps on the same plan skip onPlanSelected but still refresh the
                // promotion.
                if (index != selectedIndex) {
                    selectedIndex = index
                    onPlanSelected(plan)
                }
                updatePromotion(plan)
            }
        })
        adapter.setItems(this.plans)
        // 显示第一个套餐的促销信息
        if(mutablePlans.isNotEmpty()) {
            val plan = mutablePlans[0]
            updatePromotion(plan)
        }
        adapter.notifyDataSetChanged()
        val screenWidth = ScreenUtils.getScreenWidth()
        val  ivComments = findViewById<ImageView>(R.id.ivComments)
        ivComments.layoutParams.apply {
            width = screenWidth - l.Q(24)
            // Height keeps a 1.4 ratio to the width computed just above.
            height = (width * 1.4f).toInt()
        }

        // 设置宽度和高度
        val clSlogan =  findViewById<ConstraintLayout>(R.id.clSlogan)
        // On a 1080-pixel-wide screen the height becomes (1080 * 0.81866664).toInt() = 884.
        clSlogan.layoutParams.apply {
            width = ScreenUtils.getScreenWidth()  // 获取屏幕宽度
            height = (width * 0.81866664f).toInt()  // 按固定宽高比设置高度
        }

        // Keys that were never stored read as false, which leaves the layout's default background
        // in place.
        val showRightImg = AppContext.storageManager().stableStorage().getBoolean("show_right_img",false)
        val showAccountLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login",false)
        // 显示右侧图片且不显示账号登录时，设置带logo的背景
        if (showRightImg && !showAccountLogin) {
            clSlogan.setBackgroundResource(R.drawable.bg_subscription_top_with_logo)
        }
        findViewById<TextView>(R.id.tvGetFree).click {
            onGetFreeClick()
        }


    }

    /**
     * 初始化赠课部分【ai课程】
     * @param lifecycleOwner
     * @param classes
     * @param callback
     */
    fun bindClassCard(lifecycleOwner: LifecycleOwner,classes: List<ClassConfig>,callback: (List<String>) -> Unit) {
        val aiClassCard =  findViewById<AIClassCard>(R.id.aiClassCard)
        aiClassCard.setCallback {
            callback(it)
        }
        aiClassCard.bind(
            AIClassData(classes)
        )
        startLoop(lifecycleOwner)
    }
    /**
     * Each tick posts a 10000 ms delayed runnable that scrolls the card and schedules the next
     * tick. Once the lifecycle is destroyed, the launched block no longer runs, and that ends the
     * chain.
     */
    private fun startLoop(lifecycleOwner: LifecycleOwner) {
        val aiClassCard =  findViewById<AIClassCard>(R.id.aiClassCard)
        aiClassCard.postDelayed({
            lifecycleOwner.lifecycleScope.launch {
                aiClassCard.scrollToNextClass()
                startLoop(lifecycleOwner) // 递归调用实现循环
            }
        }, 10000)
    }
    fun updatePlanDesc(plan: Plan) {
        try {
            // An empty planDescList throws here. The catch below logs the error and leaves the
            // views as they were.
            findViewById<TextView>(R.id.tvPriceDesc).text = plan.planDescList[0].title
            // ai课程表示
            if (plan.planDescList[0].imgUrl.isNotEmpty()) {
                findViewById<ConstraintLayout>(R.id.containerGetClass).show()
                findViewById<AIClassCard>(R.id.aiClassCard).show()
                ImageLoader.getInstance().display(
                    findViewById<ImageView>(R.id.ivVipService),
                    plan.planDescList[0].imgUrl
                )
            } else {
                findViewById<AIClassCard>(R.id.aiClassCard).gone()
                findViewById<ConstraintLayout>(R.id.containerGetClass).gone()
                // Reads the cached common config through ConfigDataTypeToken so that the generic
                // ConfigData type is available. A null result shows no tip.
                val config = AppContext.storageManager().stableStorage().getOrNull<ConfigData>(
                    "common_config",
                    ConfigDataTypeToken().type
                )
                if (config != null) {
                    // An empty showPlanDescTip falls back to the built-in message.
                    TipsManager.showMessage(config.subscribe.showPlanDescTip.ifEmpty { "购买此会员不赠送增值服务" })
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
    private  fun updatePromotion(it:Plan)
    {
        // 有折扣时显示促销价格，否则隐藏
        if(it.discounts.isNotEmpty())
        {
            findViewById<ConstraintLayout>(R.id.clPromotion).show()
            // Only the first discount is shown, and any other entries are ignored.
            val discount = it.discounts[0]
            findViewById<TextView>(R.id.tvPromotionPrice).text = "${discount.discountPrice}"
        } else  findViewById<ConstraintLayout>(R.id.clPromotion).gone()
    }


}
