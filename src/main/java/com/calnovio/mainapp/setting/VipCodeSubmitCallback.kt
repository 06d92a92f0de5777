/*
 * Passes each submitted VIP code unchanged to the owning fragment's exchangeVipCode.
 */
package com.calnovio.mainapp.setting

internal class VipCodeSubmitCallback(private val outer: UserCenterFragmentShowExchangeVipCode1) : Function1<String, Unit> {
    override fun invoke(vipCode: String) {
        outer.fragment.exchangeVipCode(vipCode)
    }
}
