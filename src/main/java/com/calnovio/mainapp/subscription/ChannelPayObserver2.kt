/*
 * Passes each observed value to the fragment's onPayResult and drops values that arrive while
 * isWxPayStarted is false; each value must be a PayChannelResult or the cast throws.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayChannelResult

// ================================================================
// 支付结果回调
// ================================================================

class ChannelPayObserver2<T>(private val fragment: PayBaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (!fragment.isWxPayStarted) return
        fragment.onPayResult(t as PayChannelResult<String>)
    }
}
