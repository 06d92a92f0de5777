/*
 * Sets up a VipCodeExchangeBuilder with a VipCodeSubmitCallback that sends each submitted code
 * back to the fragment.
 */
package com.calnovio.mainapp.setting

import com.calnovio.mainapp.setting.vipcode.VipCodeExchangeBuilder

/**
 * fragment is public because VipCodeSubmitCallback reads it through this object.
 */
internal class UserCenterFragmentShowExchangeVipCode1(val fragment: UserCenterFragment) : Function1<VipCodeExchangeBuilder, Unit> {
    override fun invoke(receiver: VipCodeExchangeBuilder) {
        receiver.setSubmitCallback(VipCodeSubmitCallback(this))
    }
}
