/*
 * Shows one article read from the fragment arguments: its title, the title joined with its tags,
 * the character count with the creation time, and the full content. A button copies that content
 * to the clipboard. The navigation bar is set up with a visible left button and a transparent
 * background. A back press is handled by popping the activity's fragment back stack.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.utils.TimeUtils
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.home.presentation.creator.data.ArticleData
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import java.util.Date

class ArticleDetailFragment : BaseFragment() {

    /**
     * The value is backed by the "article_data" argument, so it is null when no article was
     * supplied and the text fields then keep their layout defaults.
     */
    private var articleData by FragmentArgumentProperty<ArticleData>("article_data")

    override fun getContentLayout(): Any = R.layout.framgent_article_detail

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val navigationBar = requireView().findViewById<AppNavigationBar>(R.id.articleDetail)
        navigationBar.setLeftVisible(true)
        navigationBar.setLeftClickListener(ArticleDetailClickListener(this@ArticleDetailFragment))
        // A color int of 0 is fully transparent.
        navigationBar.setBarBackgroundColor(0)
        navigationBar.resetRightTextBackground()
        articleData?.let { article ->

            requireView().findViewById<TextView>(R.id.tvArticleTitle).text = article.title

            val wordCount = article.content.length
            // This line shows the title, a colon, then the tags as text.
            requireView().findViewById<TextView>(R.id.tvArticlePrompt).text =
                article.title + ":" + article.tags

            val time = TimeUtils.formatDate(Date(article.ct), "yyyy-MM-dd HH:mm:ss")

            requireView().findViewById<TextView>(R.id.tvInfo).text =  "$wordCount" + "字  " + time
            requireView().findViewById<TextView>(R.id.tvArticleContent).text = article.content
        }

        // The copy only happens when both the article and its content are present, and otherwise
        // the click does nothing.
        requireView().findViewById<TextView>(R.id.tvCopyContent).onDebouncedClick {
            articleData?.let {
                it.content?.let { content ->
                    Util.copyToClipboard(requireContext(), content)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning true marks the press as handled after popping the activity's back stack.
     */
    public override fun interceptBackPress(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }
}
