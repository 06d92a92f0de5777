/*
 * Dismisses the fragment's region dialog on any click; the clicked view is not used.
 */
package com.calnovio.mainapp.bindPhone

import android.view.View

internal class PhoneClickListener(private val fragment: BindTelephoneFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
       fragment.dismissRegionDialog()
    }
}
