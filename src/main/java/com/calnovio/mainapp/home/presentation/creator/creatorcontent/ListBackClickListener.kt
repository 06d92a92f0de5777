/*
 * Forwards any click to interceptBackPress on the AIDrawListFragment given at construction,
 * whatever view was clicked.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

internal class ListBackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }

    constructor(fragment: AIDrawListFragment) : super() {
        this.fragment = fragment
    }

    private var fragment: AIDrawListFragment
}
