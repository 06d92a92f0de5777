/*
 * Lets the user choose an image aspect ratio in two linked ways: a row of buttons in cardImgSort,
 * and a SeekBar whose steps are the items of every button in the first params entry, flattened in
 * order. onBind builds that item list and connects the two controls. A button click moves the
 * SeekBar, and a SeekBar move highlights the matching button and redraws the preview through
 * showImgSize. sizeState records whether the current step is below, at or above the middle step,
 * and all three paths read and update it. afterBind wires the reset button, which puts the SeekBar
 * back on the middle step.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import app.logging.loge
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.indexOfFirstMatch
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewItemData
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_params_img_size.view.*

class AIDrawParamsImgSizeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseCard(context, attrs, 0) {

    // 0: below the centre, 1: centre (1:1), 2: above the centre
    private var sizeState = 1
    // Middle step of the SeekBar, set in onBind and used by stateForProgress and by reset.
    private var centerIndex = 0// 1:1 index
    private var currentParams: AIDrawParamsNewParamsData? = null

    init {
        inflate(context, R.layout.card_params_img_size, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        try {
            if (data is AIDrawParamsNewGroupData) {
                if (data.params == null) {
                    return
                }

                tvTitle.text = data.group_name

                // Only the first params entry is used; an empty list throws here, and the catch
                // below logs it.
                currentParams = data.params!![0]
                if (currentParams == null) {
                    return
                }

                // Flattens every button's items so that one SeekBar step maps to one item, in
                // button order.
                val relList = mutableListOf<AIDrawParamsNewItemData>()
                currentParams?.buttons?.forEach { bt ->
                    bt.items.forEach {
                        relList.add(it)
                    }
                }

                if (relList.isEmpty()) {
                    return
                }

                val contentData = l.D0(currentParams!!)

                cardImgSort.apply {
                    setBtnClickListener(object : BtnClickListener {
                        override fun onClick(data: ButtonData, view: View) {
                            l.z0(data, view)
                        }

                        override fun onClickAt(data: ButtonData, position: Int, view: View) {
                            l.A0(data, view)
                            cardImgSort.selectBtn(data, position)
                            // Changing progress fires onProgressChanged when the value differs,
                            // which redraws the preview and stores the chosen size.
                            val index = relList.indexOfFirstMatch { it.param_value == data.button_key }
                            seekBarImgSize.progress = index
                            sizeState = stateForProgress(index)
                        }
                    })
                    bind(contentData)
                }

                // Steps run from 0 to size - 1, so progress can index relList directly.
                seekBarImgSize.max = relList.size - 1
                centerIndex = (relList.size - 1) / 2
                // This is set before the listener is attached, so the first bind draws no preview
                // and stores nothing.
                seekBarImgSize.progress = centerIndex
                seekBarImgSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        val buttonData = ButtonData()

                        val stateForProgress = stateForProgress(progress)
                        // The button highlight changes only when the step crosses into another
                        // state, not on every step.
                        if (stateForProgress != sizeState) {
                            sizeState = stateForProgress
                            // Takes the button at index sizeState, so the buttons list is expected
                            // in below, centre, above order.
                            buttonData.button_key =
                                currentParams!!.buttons?.get(sizeState)?.param_value ?: ""
                            cardImgSort.selectBtn(buttonData, 0)
                        }

                        showImgSize(relList[progress])
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })
            }
        } catch (e: Exception) {
            loge("error: $e")
        }
    }

    override fun afterBind(data: Any) {
        btnReSet?.onDebouncedClick {
            try {
                // reset
                seekBarImgSize.progress = centerIndex
                btnReSet.setGone()
                AIDrawParamsStore.clearBasicParams()
            } catch (e: Exception) {
                loge("error: $e")
            }
        }
    }

    // Expects param_value in "width:height" form with integer parts; anything else throws inside
    // the callers' try.
    private fun showImgSize(data: AIDrawParamsNewItemData) {
        tvImgSize.text = data.param_value

        view1_1.setVisibleOrGone(sizeState == 1)
        viewTop.setVisibleOrGone(sizeState != 1)
        viewBottom.setVisibleOrGone(sizeState != 1)

        val width = data.param_value.split(":")[0].toInt()
        val height = data.param_value.split(":")[1].toInt()
        // The two shapes are scaled from the measured size of the 1:1 view. For example, "16:9"
        // with sizeState 2 gives scale 1.78: the top shape is 1.78 times as wide, and the bottom
        // one is 1.78 times as tall.
        if (sizeState != 1) {
            val topParams = viewTop.layoutParams
            val bottomParams = viewBottom.layoutParams

            if (sizeState < 1) {
                val scale = height * 1.0f / width
                topParams.width = view1_1.measuredWidth
                topParams.height = (view1_1.measuredHeight * scale).toInt()

                bottomParams.width = (view1_1.measuredWidth * scale).toInt()
                bottomParams.height = view1_1.measuredHeight
            } else {
                val scale = width * 1.0f / height
                topParams.width = (view1_1.measuredWidth * scale).toInt()
                topParams.height = view1_1.measuredHeight

                bottomParams.width = view1_1.measuredWidth
                bottomParams.height = (view1_1.measuredHeight * scale).toInt()
            }

            viewTop.layoutParams = topParams
            viewBottom.layoutParams = bottomParams
        }

        // Any change of size makes reset available.
        btnReSet.setVisible()

        AIDrawParamsStore.putBasicParam(data.param_key, data.param_value)
    }

    // Example with 5 items: centerIndex is 2, so steps 0 and 1 give 0, step 2 gives 1, and steps 3
    // and 4 give 2.
    private fun stateForProgress(progress: Int): Int {
        var relState = sizeState
        if (progress == centerIndex) {
            relState = 1
        } else if (progress < centerIndex) {
            relState = 0
        } else if (progress > centerIndex) {
            relState = 2
        }

        return relState
    }
}
