/*
 * Restores the article result views once generation ends. Every step calls requireView, which
 * throws if the fragment has no view, so this must run while that view still exists.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R

/** Resets the article result views and generation flags. */
internal class ArticleResultResetRunnable(
    private val fragment: ArticleResultFragment,
) : Runnable {
    override fun run() {
        fragment.requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
        fragment.isGenerating = false
        fragment.hasStreamStarted = false
        fragment.requireView().findViewById<TextView>(R.id.tvLoading).setInvisible()
        fragment.requireView().findViewById<TextView>(R.id.tvWordsCount).setVisible()
        // The count is the character length of articleText, so a 1200-character article shows
        // "1200 字".
        fragment.requireView().findViewById<TextView>(R.id.tvWordsCount).text = "${fragment.articleText.length} 字"
    }
}
