/*
 * Account settings screen showing the user's avatar, id, nickname, WeChat and phone rows,
 * authentication state and a logout action. onViewPrepared styles the nav bar and calls setUpView,
 * which reads the user and the show_account_login flag. onViewReady re-runs setUpView on each
 * login event and refreshes only the phone row on receiver_bind_success, while onResume re-reads
 * is_authentication every time the screen resumes.
 */
package com.calnovio.mainapp.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.doLogout
import com.calnovio.mainapp.data.showConfirmDialog
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_info.*

/**
 * 账号设置页面
 */
@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {
    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val viewModel: MainViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    private fun initPhoneInfo(phoneNum: String) {
        val hasPhone = phoneNum.isNotEmpty()
        // 多个号码以";"分隔，展示首个号码的脱敏形式
        val phoneText = if (hasPhone) {
            val phones = phoneNum.split(";")
            phones.first().let {
                if (it.isNotEmpty()) {
                    // Keeps the first three characters and everything from the eighth on, so
                    // 13800001111 becomes 138****1111, and a first number shorter than seven
                    // characters makes substring throw. Three numbers add 等2人, while exactly two
                    // add no suffix.
                    it.substring(0, 3) + "****" + it.substring(7) +
                            if (phones.size > 2) "等" + (phones.size - 1) + "人" else ""
                } else {
                    ""
                }
            }
        } else {
            "绑定手机"
        }
        // hasPhone tests the raw string, so input such as ";123" shows empty text yet still opens
        // account binding.
        phone.setData(phoneText) {
            if (hasPhone) {
                mMainNavigator.openAccountBind()
            } else {
                mMainNavigator.openBind()
            }
        }

        phone.setArrowVisible(true)
    }

    private fun setUpView() {
        // A true show_account_login hides the WeChat and phone rows below, though their data is
        // still filled in.
        val showAccount = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        val user = AppContext.appDataSource().user()
        // With an empty hurl no load starts, and the avatar view keeps whatever it showed before.
        if (user.hurl.isNotEmpty()) {
            ImageLoader.getInstance()
                .display(ivUserAvatar, user.hurl, l.s0())
        }
        val isLogin = AppContext.appDataSource().userLogined()
        userId.setData(if (isLogin) "${user.mid}" else "")
        userName.setData(user.nick.ifEmpty { "" })

        // The label depends only on mid being positive, and the click opens login for a logged-out
        // user and otherwise does nothing.
        wechat.setData(
            if (user.mid <= 0) "点击绑定"
            else "已绑定"
        ) {
            if (!isLogin) {
                mMainNavigator.openLogin()
            }
        }
        initPhoneInfo(user.phone)
        wechat.setVisibleOrGone(!showAccount)
        phone.setVisibleOrGone(!showAccount)

        tvLogout.onDebouncedClick {
            showConfirmDialog(requireContext()) {
                message = "确认退出登录吗？"
                widthPercent = 0.9f
                confirmText = "确定"
                confirm = {
                    viewModel.logOut {
                        // Runs only once logOut calls back: doLogout first, then this screen is
                        // popped and receive_logout is posted with true.
                        doLogout()
                        requireActivity().supportFragmentManager.popBackStack()
                        AppEventBus.channel("receive_logout").postValue(true)
                    }
                }
            }
        }
    }

    // Pops this screen off the activity back stack and reports the back press as handled.
    public override fun interceptBackPress(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        applyStatusBarPadding(userInfoNavBar)
        userInfoNavBar.apply {
            setLeftVisible(true)
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            setLeftClickListener(UserInfoBackClickListener(this@UserInfoFragment))
            setTitleColor(R.color.font_f17)
        }
        setUpView()
    }

    override fun getContentLayout(): Any =
        R.layout.fragment_user_info

    override fun onViewReady() {
        AppEventBus.observeUserLogin().observe(this, Observer {
            setUpView()
        })
        LiveBusHolder.EventChannelBus.channel("receiver_bind_success").observe(this, Observer<Any> {
            // The payload must be a Boolean for the cast, and only true refreshes the phone row
            // from the current user.
            if (it as Boolean) {
                val user = AppContext.appDataSource().user()
                initPhoneInfo(user.phone)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so the row shows the stored flag whenever the
        // screen returns to the foreground.
        val isAuthentication = AppContext.storageManager().stableStorage().getBoolean("is_authentication", false)
        authentication
            .setData(if (isAuthentication) "已认证" else "未认证") {
                if (isAuthentication) {
                    ToastUtil.show("已认证")
                } else {
                    mMainNavigator.openAuthentication()
                }
            }
        authentication
            .setArrowVisible(!isAuthentication)
    }
}
