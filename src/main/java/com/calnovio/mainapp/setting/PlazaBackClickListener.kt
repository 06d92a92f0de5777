/*
 * Sends every click to the PlazaFragment's interceptBackPress and ignores its result.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class PlazaBackClickListener(private val fragment: PlazaFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.interceptBackPress()
    }

}
