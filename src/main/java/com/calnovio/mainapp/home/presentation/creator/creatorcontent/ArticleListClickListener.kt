/*
 * Passes clicks on the article list back control to the fragment's interceptBackPress and ignores
 * the clicked view.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

/** Article list back adapter. */
internal class ArticleListClickListener(
    private val fragment: ArticleListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }
}
