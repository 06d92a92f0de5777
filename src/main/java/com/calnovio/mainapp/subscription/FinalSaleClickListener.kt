/*
 * Forwards every click to the fragment's interceptBackPress and ignores the clicked view.
 */
package com.calnovio.mainapp.subscription

import android.view.View

internal class FinalSaleClickListener(private val fragment: FinalSaleFragment) :View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }
}
