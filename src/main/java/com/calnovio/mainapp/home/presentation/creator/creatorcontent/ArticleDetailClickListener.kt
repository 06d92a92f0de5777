/*
 * Passes clicks on the article detail back control to the fragment's interceptBackPress and
 * ignores the clicked view.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

/** Article detail back adapter. */
internal class ArticleDetailClickListener(
    private val fragment: ArticleDetailFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.interceptBackPress()
    }
}
