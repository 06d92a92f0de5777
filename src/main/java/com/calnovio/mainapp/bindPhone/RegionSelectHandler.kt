/*
 * When a region row is tapped, stores its code on the fragment and shows it with a plus sign, for
 * example 86 as +86. It then refreshes the confirm button and closes the dialog.
 */
package com.calnovio.mainapp.bindPhone

import com.calnovio.mainapp.bindPhone.adapter.PhoneRegionAdapter
import com.calnovio.mainapp.bindPhone.data.Country

class RegionSelectHandler(private val fragment: BindTelephoneFragment) : PhoneRegionAdapter.OnItemClickListener {
    override fun onItemClick(bean: Country, position: Int) {
        fragment.countryCode = bean.code
        fragment.requireView().findViewById<android.widget.TextView>(R.id.tvPhoneRegion).text = "+" + bean.code
        fragment.updateConfirmButton()
        fragment.dismissRegionDialog()
    }
}
