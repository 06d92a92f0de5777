/*
 * Renders one prompt category page. It reads its DrawCategoryData from arguments and shows the
 * prompts in a button area, or hides the area when there are none. Afterwards it listens on shared
 * bus channels. It toggles a button only when the button's parent tag equals this category's name,
 * and it resets all button states when a clear arrives.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawCategoryData
import com.calnovio.mainapp.main.R
import logging.core.Logger

class SecondViewPagerPromptFragment: BaseFragment() {



    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Missing arguments or a missing parcelable fall back to an empty DrawCategoryData. This
        // makes category non-null from here on, so the !! below holds.
        category = arguments?.run {
            getParcelable<DrawCategoryData>("SecondViewPagerPrompt")
        } ?: DrawCategoryData()
        val currentCategory = category!!
        // Any exception from the lookup or the binding is logged and leaves the area as it was.
        try {
            requireView().findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegularPrompt)?.run {
                // Null or empty prompts hide the area, and no listener or data is attached.
                if (currentCategory.prompts.isNullOrEmpty()) {
                    this.setGone()
                } else {
                    this.setVisible()
                    setBtnClickListener(NoRegularAreaCallback(this))
                    // Indexing [0] throws if the buttons list is empty, and the catch above then
                    // logs it.
                    bind(l.E0(currentCategory).buttons[0])
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun getContentLayout(): Any?
    = R.layout.fragment_second_view_pager_prompt

    private var category: DrawCategoryData? = null

    /**
     * Returns null until onViewPrepared has run.
     */
    fun getCategory(): DrawCategoryData? {
        return category
    }

    override fun onViewReady() {
        AIDrawLiveBus.
        channel("receiver_ai_draw_select_area").observe(this) {
            // The cast throws if anything other than a ButtonData is posted on this channel.
            val data = it as ButtonData
            // Every page observes the same channel, so this name check keeps toggles to the page
            // that owns the button.
            if (data.btnParentTag == this@SecondViewPagerPromptFragment.category?.category_name) {
                view?.findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegularPrompt)?.run {
                    toggleBtn(data)
                }
            }
        }

        AIDrawLiveBus.
        channel("receiver_ai_draw_clear_selected").observe(this) {
            val isClearAll = it as Boolean
            view?.findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegularPrompt)?.run {
                resetStates()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
