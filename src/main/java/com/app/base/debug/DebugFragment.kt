/*
 * Debug screen with two persisted switches, an environment picker and two forms that ask the data
 * source to grant a member plan or add balance to a phone number. Switch states come from stable
 * storage, default to false and are applied without firing events; DebugSwitchListener instances
 * tagged 0 and 1 then handle user changes. Each form checks its fields, shows the default loading
 * state, runs the request on the io scheduler, observes on the main thread and ties the
 * subscription to this fragment's lifecycle before handing results to its success and error
 * handlers.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.rx.autodispose.AutoDisposeUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.widget.dialog.ToastUtil
import com.kyleduo.switchbutton.SwitchButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebugFragment: BaseFragment() {

    override fun getContentLayout(): Int {
        return R.layout.base_fragment_debug

    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

        // A key that was never written reads as false, so the login switch starts off.
        val checked01 = AppContext.appAccessor.storageManager .stableStorage() .getBoolean("debug_config_normal_login", false)

        // 0: login mode switch, 1: server environment switch
        requireView().findViewById<SwitchButton>(R.id.debugLoginModelBtn).setCheckedImmediatelyNoEvent(checked01)
        // Attached only after the stored state is applied, so restoring that state never reaches
        // the listener.
        requireView().findViewById<SwitchButton>(R.id.debugLoginModelBtn).setOnCheckedChangeListener( DebugSwitchListener(0, this) )

        val checked = AppContext.appAccessor.storageManager .stableStorage() .getBoolean("debug_config_environment_key", false)

        requireView().findViewById<TextView>(R.id.tvEnvsDesc).text = "是否使用测试服务器"
        requireView().findViewById<SwitchButton>(R.id.debugSwtichModelBtn).setCheckedImmediatelyNoEvent(checked)
        requireView().findViewById<SwitchButton>(R.id.debugSwtichModelBtn).setOnCheckedChangeListener( DebugSwitchListener(1, this) )

        // The coroutine belongs to the fragment's lifecycle scope; the 500 ms delay defers the
        // picker, and commitAllowingStateLoss lets the commit go through even if state has already
        // been saved by then.
        lifecycleScope.launch {
            delay(500)
            // The environment rows (one picker per category) go under the switches.
            childFragmentManager.beginTransaction().replace(R.id.debugEnvContainer, EnvironmentConfigFragment()).commitAllowingStateLoss()
        }

        val tvAddMemberBtn = requireView().findViewById<TextView>(R.id.tvAddMember)
        tvAddMemberBtn.onDebouncedClick {

            // Only emptiness is checked here; the phone and plan text are sent as typed.
            if ( requireView().findViewById<EditText>(R.id.etPhone).text.toString().isEmpty() ) {
                ToastUtil.show("手机号不可为空")
                return@onDebouncedClick
            }

            if ( requireView().findViewById<EditText>(R.id.etPlan).text.toString().isEmpty() ) {
                ToastUtil.show("会员套餐不可为空")
                return@onDebouncedClick
            }

            // Loading is shown only after both checks pass, so a rejected form never shows it.
            showDefaultLoading()
            val data = AddMemberRequest(
                phone = requireView().findViewById<EditText>(R.id.etPhone).text.toString(),
                plan_type = requireView().findViewById<EditText>(R.id.etPlan).text.toString()
            )

            AppContext.appAccessor.appDataSource.addMember(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).run {
                    // Binding to the fragment lets the subscription be disposed with its lifecycle
                    // instead of outliving the screen.
                    AutoDisposeUtils.bindLifecycle(this, this@DebugFragment)
                        .subscribe( AddMemberSuccessAction(this@DebugFragment), AddMemberErrorConsumer(this@DebugFragment) )
                }
        }

        val tvAddBalanceBtn = requireView().findViewById<TextView>(R.id.tvAddBalance)
        tvAddBalanceBtn.onDebouncedClick {
            if ( requireView().findViewById<EditText>(R.id.etBalancePhone).text.toString().isEmpty() ) {
                ToastUtil.show("手机号不可为空")
                return@onDebouncedClick
            }

            if ( requireView().findViewById<EditText>(R.id.etBalanceNum).text.toString().isEmpty() ) {
                ToastUtil.show("余额不可为空")
                return@onDebouncedClick
            }

            showDefaultLoading()
            val phoneNum = requireView().findViewById<EditText>(R.id.etBalancePhone).text.toString()
            // toInt throws NumberFormatException for text that is not a whole number or is outside
            // Int range, for example "12.5", since the check above only rejects empty input.
            val money = requireView().findViewById<EditText>(R.id.etBalanceNum).text.toString().toInt()
            val data = AddBalanceRequest(
                phone = phoneNum,
                balance = money
            )

            // Same threading and lifecycle binding as the member request, with balance-specific
            // success and error handlers.
            AppContext.appAccessor.appDataSource.addBalance(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).run {
                    AutoDisposeUtils.bindLifecycle(this, this@DebugFragment)
                        .subscribe( BalanceUpdateSuccessAction(this@DebugFragment), BalanceUpdateErrorConsumer(this@DebugFragment) )
                }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val NO_VALUE = 0
    }

}
