/*
 * Ties one seek bar on the aesthetics card to AIDrawParamsStore: the label mirrors the bar while
 * it moves, and the label text, not the raw progress, is what gets saved on release under
 * paramsData.param_key.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.widget.SeekBar
import android.widget.TextView
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.main.R

/**
 * Shows slider 0's scaled value in tvCurProgress0 and stores it as a slider param when tracking stops.
 */
class AestheticsSliderListener0 internal constructor(
    private val aestheticsCard: AIDrawParamsAestheticsCard,
    private val progressScale: Float,
    private val paramsData: AIDrawParamsNewParamsData,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        aestheticsCard.findViewById<TextView?>(R.id.tvCurProgress0)?.apply {
            // Truncates toward zero: progress 37 with scale 0.5 gives 18.5, shown as 18.
            text = (progress * progressScale).toInt().toString()
        }
        // Runs for every change, whether or not the user made it.
        aestheticsCard.findViewById<TextView?>(R.id.btnReSet)?.setVisible()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        AIDrawParamsStore.putSliderParam(
            paramsKey = paramsData.param_key,
            paramsValue = aestheticsCard.findViewById<TextView>(R.id.tvCurProgress0)?.text.toString(),
        )
    }
}
