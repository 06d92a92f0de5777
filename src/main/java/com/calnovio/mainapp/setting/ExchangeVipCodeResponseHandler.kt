/*
 * Turns an exchange response into UI changes. Success starts a delayed refresh, and failure shows
 * the server's message.
 */
package com.calnovio.mainapp.setting

import androidx.lifecycle.lifecycleScope
import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtil
import kotlinx.coroutines.launch

/**
 * 兑换 VIP 码接口的结果处理
 * - 成功：延迟刷新用户信息与零售入口并提示"兑换成功"
 * - 失败：关闭加载并显示接口返回的错误信息
 */
internal fun UserCenterFragment.exchangeVipCodeResponseHandler(): (SimpleResponse) -> Unit {
  return { response: SimpleResponse ->
    if (response.succeed) {
      // Launched in lifecycleScope, so the delays inside are cancelled when the fragment's
      // lifecycle is destroyed.
      lifecycleScope.launch {
        exchangeVipCodeDelay()
      }
    } else {
      // Loading is dismissed only on this failure path.
      dismissLoading()
      ToastUtil.show(response.errorMsg)
    }
  }
}
