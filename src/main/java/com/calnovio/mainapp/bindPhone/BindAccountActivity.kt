/*
 * Routed entry screen for account binding. Two extras filled from the intent choose which page the
 * injected navigator opens. Two bus channels let later pages restart the flow or end the loading
 * state. Hilt supplies the navigator and the data source.
 */
package com.calnovio.mainapp.bindPhone

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.app.base.app.AppPage
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.bindPhone.bus.BindLiveBus
import com.calnovio.mainapp.bindPhone.widget.PageNavigator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/app_bind/bind")
class BindAccountActivity : Hilt_BindAccountActivity(), AppPage {

    /**
     * Defaults to 0 when the extra is absent. initData opens the trigger page for 0 and the other
     * page for 1, and does nothing for any other value.
     */
    @Autowired(name = "account_bind_type")
    @JvmField
    var accountBindType = 0

    @Autowired(name = "trigger_page")
    @JvmField
    var triggerPage: String = ""

    @Inject
    lateinit var mainNavigator: PageNavigator

    @Inject
    lateinit var appDataSource: AppDataSource

    override fun getLayoutId(): Any = R.layout.bind_phone_activity_bind

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.NavigationBarUtils.setNavigationBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // Both observers follow this activity's lifecycle. On true, type 0 clears the fragment
        // back stack and reopens the trigger page, and type 1 dismisses loading.
        BindLiveBus.EventBus.getChannel("receiver_back_to_one_key")
            .observe(this, BindObserver(0, this))
        BindLiveBus.EventBus.getChannel("receiver_loading").observe(this, BindObserver(1, this))
    }

    override fun isStatusBarEnabled(): Boolean  = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        when (accountBindType) {
            // 根据绑定类型，跳转到对应的页面
            0 -> {
                // Loading is shown before the trigger page opens; a true on receiver_loading is
                // what dismisses it.
                showLoadingWithMessage("", true ,true)
                mainNavigator.showTriggerPage(triggerPage)
            }
            1 -> { mainNavigator.showPage(false, "")
            }
        }
    }
}
