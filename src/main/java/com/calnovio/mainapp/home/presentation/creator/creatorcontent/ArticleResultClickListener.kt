/*
 * Passes clicks on the article result back control to the fragment's interceptBackPress and
 * ignores the clicked view.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

/** Article result back adapter. */
internal class ArticleResultClickListener(
    private val fragment: ArticleResultFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }
}
