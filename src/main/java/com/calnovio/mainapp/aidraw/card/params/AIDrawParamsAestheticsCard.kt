/*
 * Shows a card of up to five sliders for one group of drawing parameters and lets the user restore
 * their defaults. The initializer inflates the layout first, because every later step looks up its
 * child views by id. onBind sets the group title and calls bindParams, which fills one row per
 * param: it shows the row, sets its title and info dialog, sets its label, and sets the slider's
 * tick count and start position. afterBind wires the reset button to run bindParams again with the
 * same data, hide the button and clear the slider values held in AIDrawParamsStore.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.calnovio.mainapp.data.showIntroduceDialog
import com.calnovio.mainapp.main.R
import logging.core.Logger

/**
 * The card's layout holds five slider rows whose view ids end in 0 to 4, and a row is only made
 * visible through setVisible in bindParams.
 */
class AIDrawParamsAestheticsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any exception during binding, including a failed view lookup, is logged and swallowed,
        // so the card can be left partly filled.
        try {
            if (data is AIDrawParamsNewGroupData) {
                // When the param list is null or empty, neither the title nor any slider row is
                // touched.
                if (!data.params.isNullOrEmpty()) {
                    // 一级 标题栏
                    findViewById<TextView>(R.id.tvTitle).text =
                        data.group_name
                    bindParams(data)
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * 重置按钮
     */
    override fun afterBind(data: Any) {
        // The click handler keeps the data passed to this bind. A click reruns bindParams with
        // that data, which sets every bound slider and value label back to its
        // default_param_value.
        findViewById<TextView>(R.id.btnReSet)?.onDebouncedClick {
            try {
                if (data is AIDrawParamsNewGroupData) {
                    if (!data.params.isNullOrEmpty()) {
                        bindParams(data)
                    }
                }
                // Nothing in this card shows the button again after it is hidden here.
                findViewById<TextView>(R.id.btnReSet).setGone()
                // This runs after the sliders show their defaults again and drops the slider
                // values kept in AIDrawParamsStore.
                AIDrawParamsStore.clearSliderParams()
            } catch (e: Exception) {
                Logger.e("error: $e")
            }
        }
    }

    /**
     * Each param fills the row that matches its list index. Only indices 0 to 4 have a branch, so
     * a sixth or later param is skipped. The five branches differ only in view ids and listener
     * class.
     */
    private fun bindParams(seekBarData: AIDrawParamsNewGroupData) {
        seekBarData.params?.forEachIndexed { itemIndex, it ->
            when (itemIndex) {
                0 -> {
                    findViewById<ConstraintLayout>(R.id.container0).setVisible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle0).apply {
                        text = it.param_name
                        // Tapping the dashed title opens the introduce dialog. Its title is the
                        // name with the key in full-width parentheses, and its body is param_desc.
                        onDebouncedClick { _ ->
                            showIntroduceDialog(context) {
                                title = "${it.param_name}（${it.param_key}）"
                                message = it.param_desc
                            }
                        }
                    }
                    // The label starts at the raw default value, not at a slider position.
                    findViewById<TextView>(R.id.tvCurProgress0).text =
                        "${it.default_param_value}"
                    // step is the value covered by one slider tick. The float multiply keeps
                    // integer bounds from truncating, so min 0, max 10 and segment 20 give a step
                    // of 0.5.
                    val step = (it.max_param_value - it.min_param_value) * 1f / it.segment
                    findViewById<SeekBar>(R.id.seekBar0)?.also { bar ->
                        bar.max = it.segment
                        // The default is divided by step and truncated toward zero. With a step of
                        // 0.5, a default of 3 lands on tick 6 of 20.
                        bar.progress = (it.default_param_value / step).toInt()
                    }
                    // The listener gets this card, the same step and the same param used to place
                    // the slider.
                    findViewById<SeekBar>(R.id.seekBar0)
                        .setOnSeekBarChangeListener(AestheticsSliderListener0(this, step, it))
                }
                // Same steps as row 0, using the views whose ids end in 1.
                1 -> {
                    findViewById<ConstraintLayout>(R.id.container1).setVisible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle1).apply {
                        text = it.param_name
                        onDebouncedClick { _ ->
                            showIntroduceDialog(context) {
                                title = "${it.param_name}（${it.param_key}）"
                                message = it.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress1).text =
                        "${it.default_param_value}"
                    val step = (it.max_param_value - it.min_param_value) * 1f / it.segment
                    findViewById<SeekBar>(R.id.seekBar1)?.also { bar ->
                        bar.max = it.segment
                        bar.progress = (it.default_param_value / step).toInt()
                    }
                    findViewById<SeekBar>(R.id.seekBar1)
                        ?.setOnSeekBarChangeListener(AestheticsSliderListener1(this, step, it))
                }
                // Same steps as row 0, using the views whose ids end in 2.
                2 -> {
                    findViewById<ConstraintLayout>(R.id.container2).setVisible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle2).apply {
                        text = it.param_name
                        onDebouncedClick { _ ->
                            showIntroduceDialog(context) {
                                title = "${it.param_name}（${it.param_key}）"
                                message = it.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress2).text =
                        "${it.default_param_value}"
                    val step = (it.max_param_value - it.min_param_value) * 1f / it.segment
                    findViewById<SeekBar>(R.id.seekBar2)?.also { bar ->
                        bar.max = it.segment
                        bar.progress = (it.default_param_value / step).toInt()
                    }
                    findViewById<SeekBar>(R.id.seekBar2)
                        ?.setOnSeekBarChangeListener(AestheticsSliderListener2(this, step, it))
                }
                // Same steps as row 0, using the views whose ids end in 3.
                3 -> {
                    findViewById<ConstraintLayout>(R.id.container3).setVisible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle3).apply {
                        text = it.param_name
                        onDebouncedClick { _ ->
                            showIntroduceDialog(context) {
                                title = "${it.param_name}（${it.param_key}）"
                                message = it.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress3).text =
                        "${it.default_param_value}"
                    val step = (it.max_param_value - it.min_param_value) * 1f / it.segment
                    findViewById<SeekBar>(R.id.seekBar3)?.also { bar ->
                        bar.max = it.segment
                        bar.progress = (it.default_param_value / step).toInt()
                    }
                    findViewById<SeekBar>(R.id.seekBar3)
                        ?.setOnSeekBarChangeListener(AestheticsSliderListener3(this, step, it))
                }
                // Same steps as row 0, using the views whose ids end in 4, the last row a param
                // can reach.
                4 -> {
                    findViewById<ConstraintLayout>(R.id.container4).setVisible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle4).apply {
                        text = it.param_name
                        onDebouncedClick { _ ->
                            showIntroduceDialog(context) {
                                title = "${it.param_name}（${it.param_key}）"
                                message = it.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress4).text =
                        "${it.default_param_value}"
                    val step = (it.max_param_value - it.min_param_value) * 1f / it.segment
                    findViewById<SeekBar>(R.id.seekBar4)?.also { bar ->
                        bar.max = it.segment
                        bar.progress = (it.default_param_value / step).toInt()
                    }
                    findViewById<SeekBar>(R.id.seekBar4)
                        ?.setOnSeekBarChangeListener(AestheticsSliderListener4(this, step, it))
                }
            }
        }
    }

    init {
        // The layout is inflated in the initializer, so the views exist before onBind and
        // afterBind look them up by id.
        inflate(context, R.layout.card_params_aesthetics, this)
    }
}
