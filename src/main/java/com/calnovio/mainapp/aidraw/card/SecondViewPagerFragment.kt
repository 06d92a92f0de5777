/*
 * Renders one parameter page, chosen by item_type, as a regular button grid, a non-regular button
 * area with an optional regular sub-card, a text input or a number input. onViewPrepared reads the
 * ParamsData argument and shows the matching card. OperateButtonListener records taps, and for
 * depend_on params it posts a PreconditionData to the bus channel that AdvancedViewPagerFragment
 * observes. onViewReady subscribes to the behavior channel to move input focus or open the
 * keyboard, and each card reacts only while the resumed flag kept in onResume and onPause is set.
 */
package com.calnovio.mainapp.aidraw.card

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.findFirstIndex
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.card.input.AIDrawInputNumCard
import com.calnovio.mainapp.aidraw.card.input.AIDrawInputTextCard
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ParamsData
import com.calnovio.mainapp.aidraw.data.PreconditionData
import com.calnovio.mainapp.main.R
import app.log.Logger

class SecondViewPagerFragment : BaseFragment() {
    /**
     * With ViewPager2's FragmentStateAdapter normally only the current page is resumed, so this
     * flag marks the page the user is on.
     */
    private var resumed = false
    class OperateButtonListener(
        private val area: AIDrawOperateBntArea,
        fragment: SecondViewPagerFragment,
        private val paramsData: ParamsData
    ) : BtnClickListener {

        override fun onClick(btn: ButtonData, targetView: View) {
            l.z0(btn, targetView)
        }

        /**
         * A tap on a button whose btnState is 2 only reaches l.A0. Any other tap stores the
         * selection, marks the button selected and, for depend_on params, notifies the advanced
         * page.
         */
        override fun onClickAt(btn: ButtonData, position: Int, targetView: View) {
            l.A0(btn, targetView)
            if (btn.btnState != 2) {
                // button_key must parse as an integer because toInt throws otherwise, and the last
                // flag is true only when advanced equals 1.
                AIDrawCardHelper.putSelection(
                    paramsData.id,
                    btn.button_key.toInt(),
                    paramsData.advanced == 1
                )
                area.selectBtn(btn, position)
                if (paramsData.depend_on) {
                    // AdvancedViewPagerFragment re-filters its tabs using this (param id, item id)
                    // pair, and clearSelections(true) runs only after the post.
                    AIDrawLiveBus.channel("receiver_ai_draw_params_depend_on_change").postValue(PreconditionData(paramsData.id, btn.button_key.toInt()))
                    AIDrawCardHelper.clearSelections(true)
                }
            }
        }
    }

    override fun getContentLayout(): Any {
        return R.layout.fragment_second_view_pager
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // A missing argument falls back to a default ParamsData. item_type picks the card: 0..99
        // gives regular buttons, 100 non-regular buttons, 200 text input, 300 number input, and
        // any other value shows nothing.
        val paramsData: ParamsData = arguments?.getParcelable<ParamsData>("SecondViewPager") ?: ParamsData()
        when (paramsData.item_type) {
            in 0..99 -> showRegularCard(paramsData)

            100 -> {
                try {
                    // Each card branch does nothing when the layout lacks its view, and exceptions
                    // are logged rather than rethrown.
                    val cardNoRegular = this.view?.findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular)
                    if (cardNoRegular != null) {
                        if (paramsData.item_type == 100) {
                            cardNoRegular.setVisible()
                            // The first default item is used, and a null items list or a negative
                            // result falls back to index 0. An empty list makes get throw, which
                            // the catch below logs.
                            val index = (paramsData.items?.findFirstIndex { it.default } ?: 0).coerceAtLeast(0)
                            val selector = paramsData.items?.get(index)
                            val hasSubItems = selector?.items?.isNotEmpty() == true
                            cardNoRegular.setTitles(paramsData.items_title, paramsData.param_desc)
                            cardNoRegular.setBtnClickListener(
                                SecondViewPagerBtnListener(
                                    cardNoRegular,
                                    hasSubItems,
                                    this,
                                    paramsData
                                )
                            )
                            cardNoRegular.bind(AIDrawCardHelper.toContentData(paramsData).buttons.get(0))
                            // When the chosen item has sub-items, it is converted into a
                            // ParamsData under the parent id and shown in the regular card, so one
                            // page can show both cards.
                            if (hasSubItems) {
                                paramsData.items?.get(index)?.let {
                                    showRegularCard(
                                        AIDrawCardHelper.toParamsData(
                                            it,
                                            paramsData.id
                                        )
                                    )
                                }
                            }

                        } else {
                            cardNoRegular.setGone()
                        }
                    }

                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }

            200 -> {
                try {
                    val cardInputText = this.view?.findViewById<AIDrawInputTextCard>(R.id.cardInputText)
                    if (cardInputText != null) {
                        if (paramsData.item_type == 200) {
                            cardInputText.setVisible()
                            cardInputText.bind(paramsData)
                        } else {
                            cardInputText.setGone()
                        }
                    }

                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }

            300 -> {
                try {
                    val cardInputNum = this.view?.findViewById<AIDrawInputNumCard>(R.id.cardInputNum)
                    if (cardInputNum != null) {
                        if (paramsData.item_type == 300) {
                            cardInputNum.setVisible()
                            cardInputNum.bind(paramsData)
                        } else {
                            cardInputNum.setGone()
                        }
                    }

                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
    }

    private fun showRegularCard(paramsData: ParamsData) {
        try {
            val cardRegular = view?.findViewById<AIDrawOperateBntArea>(R.id.cardRegular)
            if (cardRegular != null) {
                // Types 100 and above hide the regular card, so a converted sub-item shows here
                // only when its own item_type is below 100.
                if (paramsData.item_type >= 100) {
                    cardRegular.setGone()
                } else {
                    cardRegular.setVisible()
                    cardRegular.setTitles(paramsData.items_title, paramsData.param_desc)
                    cardRegular.setBtnClickListener(
                        OperateButtonListener(
                            cardRegular,
                            this,
                            paramsData
                        )
                    )
                    cardRegular.bind(AIDrawCardHelper.toContentData(paramsData))

                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

    }

    override fun onViewReady() {
        // A card reacts only while it is shown and the page is resumed. Type 3 opens the keyboard
        // when the fragment is visible. Otherwise focus is requested for types 1 and 3 and dropped
        // for any other value, including null.
        AIDrawLiveBus.channel("receiver_ai_draw_behavior_change")
            .observe(this, Observer<Any?> {
                val type = it as Int?
                view?.findViewById<AIDrawInputTextCard>(R.id.cardInputText)?.apply {
                    if (this.isVisible() && isCardActive) {
                        if (type == 3 && this@SecondViewPagerFragment.isVisible) {
                            showKeyboard()
                        } else {
                            setInputFocus(type == 1 || type == 3)
                        }
                    }
                }
                view?.findViewById<AIDrawInputNumCard>(R.id.cardInputNum)?.apply {
                    if (this.isVisible() && isCardActive) {
                        if (type == 3 && this@SecondViewPagerFragment.isVisible) {
                            showKeyboard()
                        } else {
                            setInputFocus(type == 1 || type == 3)
                        }
                    }
                }
            })
    }

    val isCardActive: Boolean
        get() = resumed

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    companion object {
        /**
         * Lets code outside the class fill a given page's regular card with a different
         * ParamsData.
         */
        fun showCardFor(fragment: SecondViewPagerFragment, paramsData: ParamsData) {
            fragment.showRegularCard(paramsData)
        }
    }
}
