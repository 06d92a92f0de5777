/*
 * Forwards any click to interceptBackPress on the AIDrawDetailFragment given at construction,
 * whatever view was clicked.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

internal class DetailBackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }

    constructor(fragment: AIDrawDetailFragment) : super() {
        this.fragment = fragment
    }

    private var fragment: AIDrawDetailFragment
}
