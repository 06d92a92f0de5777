/*
 * Shows the user's subscription plans in two vertical lists, one for active plans and one for
 * expired plans, each backed by its own PlanItemAdapter. initView styles the status bar and
 * navigation bar and attaches both adapters, then starts a coroutine that waits 300 ms and calls
 * loadData. loadData asks MainViewModel.userPlanList for the plans and hands each non-empty group
 * to its adapter.
 */
package com.calnovio.mainapp.subscription

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@Route(path = "/app_main/plan_list")
@AndroidEntryPoint
class PlanListActivity : Hilt_PlanListActivity() {

    /**
     * Both lists use the same adapter class, and only the boolean differs: true here, false for
     * disablePlanAdapter.
     */
    private val planAdapter: PlanItemAdapter by lazy { PlanItemAdapter(this, true) }
    private val disablePlanAdapter: PlanItemAdapter by lazy { PlanItemAdapter(this, false) }

    private val viewModel: MainViewModel by viewModels()

    override fun getLayoutId(): Any = R.layout.activity_plan_list

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setColor(this, ColorUtils.getColor(R.color.start_color1))
        StatusBarUtils.setLightMode(this)

        // The light status bar mode is set twice, once through StatusBarUtils and once through
        // QMUIStatusBarHelper.
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        findViewById<AppNavigationBar>(R.id.planNavi).apply {
            setLeftVisible(true)
            setBarBackgroundColor(Color.TRANSPARENT)
            setTitleColor(R.color.font_f17)
            restoreBackIcon()
            setTitleGravity(Gravity.LEFT)
            setLeftClickListener(PlanListCloseListener(this@PlanListActivity))
        }

        findViewById<TextView>(R.id.tvTitle).setBoldStyle()

        val rvAvailablePlan = findViewById<RecyclerView>(R.id.rvAvailablePlan)
        rvAvailablePlan.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvAvailablePlan.adapter = planAdapter

        val rvDisablePlan = findViewById<RecyclerView>(R.id.rvDisablePlan)
        rvDisablePlan.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvDisablePlan.adapter = disablePlanAdapter

        // lifecycleScope cancels this coroutine when the activity is destroyed, so loadData is
        // never called after teardown.
        lifecycleScope.launchWhenCreated {
            delay(300)
            loadData()
        }

    }

    private fun loadData() {
        viewModel.userPlanList {
            // A null result returns at once, which leaves both lists unchanged.
            it ?: return@userPlanList
            // An empty group skips setPlans, so that adapter keeps whatever it held before.
            if (it.activePlans.isNotEmpty()) {
                planAdapter.setPlans(it.activePlans)
            }
            if (it.expiredPlans.isNotEmpty()) {
                // The expired-plan container is made visible only here, so it is shown only when
                // at least one expired plan exists.
                findViewById<QMUIRoundLinearLayout>(R.id.disablePlan).setVisible()
                disablePlanAdapter.setPlans(it.expiredPlans)
            }
        }
    }


}
