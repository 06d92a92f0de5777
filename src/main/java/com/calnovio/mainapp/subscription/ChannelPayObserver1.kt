/*
 * Forwards each observed value to the fragment's onPayResult, but only while its isWxPayStarted
 * flag is set.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayChannelResult

class ChannelPayObserver1<T>(private val fragment: PayBaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (!fragment.isWxPayStarted) return
        fragment.onPayResult(t as PayChannelResult<String>)
    }
}
