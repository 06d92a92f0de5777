/*
 * Shows a name and ID card form with a transparent navigation bar whose left button calls l.V. The
 * OK button checks the fields in order and stops at the first empty one with a toast. When the
 * fields are filled, it stores is_authentication = true in stable storage, shows a success toast
 * and calls l.V.
 */
package com.calnovio.mainapp.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.main.R

class AuthenticationFragment : com.android.base.app.fragment.BaseFragment() {
    override fun getContentLayout() = R.layout.fragment_user_authentication

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val appNavigationBar = requireView()!!.findViewById<AppNavigationBar>(R.id.authenticationNavBar)
        applyStatusBarPadding(appNavigationBar)
        requireView()!!.findViewById<AppNavigationBar>(R.id.authenticationNavBar).apply {
            setLeftVisible(true)
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftClickListener {
                l.V(this@AuthenticationFragment, false, 1)
            }
        }

        requireView()!!.findViewById<Button>(R.id.btnOK).onDebouncedClick {
            // The checks stop at the first empty field, so an empty name is reported even when the
            // ID number is also empty.
            if (requireView()!!.findViewById<EditText>(R.id.etName)!!.text.isNullOrEmpty()){
                com.app.base.widget.dialog.ToastUtil.show("请填写真实姓名")
            }
            else if (requireView()!!.findViewById<EditText>(R.id.etIDCardNum)!!.text.isNullOrEmpty()){
                com.app.base.widget.dialog.ToastUtil.show("请填写身份证号")
            }
            else if (requireView()!!.findViewById<EditText>(R.id.etIDCardNum)!!.text.isNullOrEmpty()){
                com.app.base.widget.dialog.ToastUtil.show("请填写身份证号")
            }
            else {
                // This boolean is the only thing a successful submit records; the entered name and
                // ID number are not saved anywhere in this code.
                AppContext.accessor.getStorageManager().stableStorage().putBoolean("is_authentication", true)
                com.app.base.widget.dialog.ToastUtil.show("认证成功")
                l.V(this@AuthenticationFragment, false, 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
