/*
 * Card that, once setFragment has supplied a host fragment, installs a one-page fragment pager on
 * its layout at each bind.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.base.card.BaseCard
import com.calnovio.mainapp.main.R

class AIDrawPromptSelectedCard@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs, 0) {
    private var fragment: Fragment? = null

    init {
        inflate(context, R.layout.card_prompt_selected, this)
    }

    /**
     * The bound data is not read; only the fragment matters.
     */
    override fun onBind(data: Any) {
        super.onBind(data)
        // With no fragment set, binding does nothing.
        fragment?.also { f ->
            val viewPagerPromptSelected = findViewById<ViewPager2>(R.id.viewPagerPromptSelected)
            // A fresh adapter replaces any previous one on every bind.
            viewPagerPromptSelected.adapter =
                PromptSelectedViewPagerAdapter(f)

        }
    }

    fun setFragment(fm: Fragment): AIDrawPromptSelectedCard {
        this.fragment = fm
        return this
    }
}
