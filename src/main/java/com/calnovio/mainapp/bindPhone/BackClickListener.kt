/*
 * Records a top-left back click for the input binding page, then lets the fragment decide how back
 * is handled.
 */
package com.calnovio.mainapp.bindPhone

import android.view.View
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector

internal class BackClickListener(private val fragment: BindTelephoneFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        BindPhoneCollector.collector.collectClick("inputBindingPage","top_left_back")
        fragment.interceptBackPress()
    }
}
