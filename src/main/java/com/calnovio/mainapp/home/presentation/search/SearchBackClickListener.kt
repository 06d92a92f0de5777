/*
 * Sends a back-button click to the host activity's back handling.
 */
package com.calnovio.mainapp.home.presentation.search

import android.view.View

internal class SearchBackClickListener(private val fragment: SearchBaseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment is not attached.
        fragment.requireActivity().onBackPressed()
    }
}
