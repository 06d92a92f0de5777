/*
 * Shows the prompts the user has picked in one button area and keeps that area in step with
 * several live-bus channels. A ButtonData arriving on the selected-area channel is toggled by
 * handleSelectedArea. A button in state 5 is removed from the area and its key is dropped from
 * SelectedPromptIds. Any other button is set to 5, added, and its key is recorded. After each
 * toggle the fragment posts the button, its new selection and the area's count, and it signals the
 * set-state channel once the area is empty. Separate channels clear the area or pass a state to
 * toggleBtnAreaHeight.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.BaseUtils
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.PromptTagData
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptSelectedViewPagerFragment : BaseFragment() {


    /**
     * Runs on the main dispatcher in lifecycleScope so bus callbacks can call it. It returns
     * quietly when the view or the area is already gone.
     */
    private fun toggleBtnAreaHeight(state: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val btnArea = view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected) ?: return@launch
            // state 4 gives the area a fixed height that depends on the screen density, any other state lets it fill its parent
            val expectHeight = if (state == 4) {
                // Worked example: density 3.0 gives l.Q(270), 2.0 gives l.Q(350), and 2.75 matches
                // neither bound and gives l.Q(310).
                if (BaseUtils.getDisplayMetrics().density >= 3.0f) {
                    l.Q(270)
                } else if (BaseUtils.getDisplayMetrics().density < 2.5f) {
                    l.Q(350)
                } else {
                    l.Q(310)
                }
            } else -1

            // The params are assigned back rather than only mutated, because setLayoutParams is
            // what asks the view to lay itself out again.
            btnArea.layoutParams = btnArea.layoutParams.apply { this.height = expectHeight }

        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The area gets a click callback bound to this fragment and starts from an empty
        // ButtonsListData. Buttons only arrive later through handleSelectedArea.
        requireView().findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.run {
            setBtnClickListener(PromptSelectedCallback(this@PromptSelectedViewPagerFragment))
            bind(ButtonsListData())
        }

        // The area starts in state 4, so it opens at the fixed height and not at the full parent
        // height.
        toggleBtnAreaHeight(4)

    }

    override fun getContentLayout(): Any?
    = R.layout.fragment_prompt_selected_area_view_pager

    /**
     * Every observer is tied to this fragment as lifecycle owner, so callbacks stop once it is
     * destroyed.
     */
    override fun onViewReady() {
        AIDrawLiveBus.let {
            it.mutableLiveData<ButtonData>("receiver_ai_draw_selected_area").observe(this) {
                handleSelectedArea(this, it)
            }

            // The posted Boolean is not read. Any value empties the area.
            it.mutableLiveData<Boolean>("receiver_ai_draw_clear_selected").observe(this) {
                view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.run {
                    clearBtns()
                }
            }

            // The posted int is passed straight through as the height state, and only 4 gives the
            // fixed height.
            it.mutableLiveData<Int>("ai_draw_prompt_selected_behavior_change").observe(this) {
                handleBehaviorChange(this, it)
            }

        }
    }

    companion object {
        const val IDLE_STATE = 0

        private fun handleBehaviorChange(
            promptSelectedViewPagerFragment: PromptSelectedViewPagerFragment,
            behavior: Int,
        ) {
            promptSelectedViewPagerFragment.toggleBtnAreaHeight(behavior)
        }

        /**
         * The whole toggle is skipped if the view or the area is missing. Then nothing is posted
         * and the ids are not changed.
         */
        internal fun handleSelectedArea(promptSelectedViewPagerFragment: PromptSelectedViewPagerFragment,
                                       data: ButtonData) {

            promptSelectedViewPagerFragment.view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.run {

                val isSelected = when (data.btnState) {
                    // Example: a button already in state 5 is taken out of the area, its key
                    // leaves SelectedPromptIds, and isSelected becomes false.
                    5 -> {
                        promptSelectedViewPagerFragment.view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.removeBtn(data)
                        SelectedPromptIds.removeSelectedId(data.button_key.toInt())
                        false
                    }
                    else -> {
                        // The state is written into the same ButtonData object. If that object is
                        // posted again, it takes the removal branch above.
                        data.btnState = 5
                        promptSelectedViewPagerFragment.view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.addBtn(data)
                        SelectedPromptIds.addSelectedId(data.button_key.toInt())
                        true
                    }
                }

                // The count is read after the add or remove, so it is the new total. It falls back
                // to 0 when the view is gone.
                AIDrawLiveBus.
                channel("receiver_ai_draw_selected_area_num").postValue(PromptTagData(
                        data, isSelected, promptSelectedViewPagerFragment.view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.getBtnCount() ?: 0
                ))


                // Example: removing the last button leaves a count of 0, so the set-state channel
                // receives 5.
                if (promptSelectedViewPagerFragment.view?.findViewById<AIDrawNoRegularBntArea>(R.id.btnAreaPromptSelected)?.getBtnCount() == 0) {
                    AIDrawLiveBus.
                    channel("receiver_ai_draw_prompt_selected_set_state").postValue(5)
                }
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
