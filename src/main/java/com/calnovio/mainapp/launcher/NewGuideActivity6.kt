/*
 * Five-page onboarding screen. setUpLayout logs out, reads the cached common_config to decide
 * whether leaving the guide goes to login, fills the page list and the dot indicator, and wires
 * the skip and next buttons. showPage swaps the background, title, subtitle and content, then
 * moves the selected dot. Pressing next on the last page, or pressing skip, calls exitGuide. When
 * login is required, the activity stays open, and onResume sends the user home once they come
 * back.
 */
package com.calnovio.mainapp.launcher

import com.calnovio.mainapp.openLoginDefault
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.doLogout
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.GuideSimpleData
import com.calnovio.mainapp.home.presentation.dialog.viewDpToPx
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_guide_new6.*
import me.bribevan.widget.recyclerview.MarginDecoration

@AndroidEntryPoint
@Route(
    path = "/app_main/guide_new6",
)
class NewGuideActivity6 : Hilt_NewGuideActivity6() {

    /**
     * Only exitGuide sets this, on the login path. onResume checks it, so returning from login
     * opens home and finishes the activity.
     */
    private var navigateOnResume = false
    /**
     * Taken from channelConfig.guide_login. It stays false when no common_config is cached.
     */
    private var guideLogin = false

    @Inject
    lateinit var mainNavigator: AppNavigator

    private var pointAdapter: NewGuidePointAdapter6? = null
    /**
     * This is the 1-based index of the shown page, so guides[currentPage - 1] holds its data. It
     * starts at 1 without showPage being called.
     */
    private var currentPage = 1
    private val guides = arrayListOf<GuideSimpleData>()
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_new6
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        StatusBarUtils.NavigationBarUtils.setupNavigationBar(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        doLogout()
        val configData = AppContext.accessor.getStorageManager().stableStorage().getEntity<ConfigData>("common_config", ConfigDataTypeToken3().type)
        configData?.let {
            guideLogin = it.channelConfig.guide_login
        }
        // Mid content gets two thirds of the screen height. The division happens first, so 2000 /
        // 3 gives 666, and the result is 1332.
        containerMidContent.layoutParams.height = ScreenUtils.getScreenHeight() / 3 * 2
        // 设置引导页数据
        guides.add(GuideSimpleData(R.drawable.bg_guide_new, R.drawable.icon_guide6_top_title1, "好用的AI，都在这里", R.drawable.icon_guide6_content1, isSelected = true))
        guides.add(GuideSimpleData(R.drawable.bg_guide_new2, R.drawable.icon_guide6_top_title2, "助你应对各种问题", R.drawable.icon_guide6_content2))
        guides.add(GuideSimpleData(R.drawable.bg_guide_new3, R.drawable.icon_guide6_top_title3, "助你开放想象、画你所想", R.drawable.icon_guide6_content3))
        guides.add(GuideSimpleData(R.drawable.bg_guide_new4, R.drawable.icon_guide6_top_title4, "助你创造出动听的歌曲", R.drawable.icon_guide6_content4))
        guides.add(GuideSimpleData(R.drawable.bg_guide_new5, R.drawable.icon_guide6_top_title5, "让你从AI小白变成AI大神", R.drawable.icon_guide6_content5))
        // 设置点状数据
        pointAdapter = NewGuidePointAdapter6(rvPoints.context)
        rvPoints.layoutManager = LinearLayoutManager(rvPoints.context, RecyclerView.HORIZONTAL, false)
        rvPoints.addItemDecoration(MarginDecoration(viewDpToPx(rvPoints, 4), 0, 0, 0))
        rvPoints.adapter = pointAdapter
        // The dots get the same list objects, so the first dot shows as selected through
        // isSelected = true on the first guide.
        pointAdapter?.replaceAll(guides)
        // 设置跳过按钮
        tvGuideJump6.onDebouncedClick {
            exitGuide()
        }
        // 设置下一步按钮
        tvGuideNext6.onDebouncedClick {
            // currentPage is 1-based, so equality with guides.size (5) means the last page is
            // showing.
            if (currentPage == guides.size) {
                exitGuide()
            } else {
                showPage(currentPage + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (navigateOnResume) {
            mainNavigator.openHomeOnLaunch()
            finish()
        }
    }

    private fun showPage(page: Int) {
        currentPage = page
        rootGuide.setBackgroundResource(guides[page - 1].bgImg)
        ivTitle.setImageResource(guides[page - 1].titleImg)
        ivSubTitle.text = guides[page - 1].subTitle
        ivContent.setImageResource(guides[page - 1].contentImg)
        // The label changes only on the last page and is never reset, because pages only move
        // forward.
        if (currentPage == guides.size) {
            tvGuideNext6.text = "开启AI体验之旅"
        }
        // Exactly one guide ends up selected. For page 3, index 2 becomes true and all the others
        // become false.
        guides.forEachIndexed { index, guide ->
            guide.isSelected = index == currentPage - 1
        }
        pointAdapter?.replaceAll(guides)
    }

    private fun exitGuide() {
        if (guideLogin) {
            mainNavigator.openLoginDefault()
            navigateOnResume = true
        } else {
            mainNavigator.openHomeOnLaunch()
            finish()
        }
    }
}
