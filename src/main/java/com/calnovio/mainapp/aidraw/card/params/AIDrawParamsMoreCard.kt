/*
 * Renders one group of AI drawing parameters as a card. onBind reads each param's show_style and
 * fills a button selector, up to two slider rows, a text input or a number input, then sets up the
 * sync-square switch. User changes go to AIDrawParamsStore as key/value text and make the reset
 * button visible. afterBind wires that reset button to rebuild the card from the same data, empty
 * both inputs, hide itself and clear the stored text params. Because afterBind captures the bound
 * data, the reset button only acts on whatever was last passed to bind.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.calnovio.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.card.input.AIDrawInputNumCard
import com.calnovio.mainapp.aidraw.card.input.AIDrawInputTextCard
import com.calnovio.mainapp.aidraw.card.input.InputListener
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.data.showIntroduceDialog
import com.calnovio.mainapp.main.R
import app.log.Logger
import kotlin.jvm.JvmOverloads

class AIDrawParamsMoreCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    /**
     * The layout is inflated into this view itself, so every findViewById below searches that
     * inflated tree.
     */
    init {
        inflate(context, R.layout.card_params_more, this)
    }

    /**
     * Shows the text input card only for show_style "input" and hides it otherwise. The listener
     * is attached before bind, so later typing reveals the reset button. Exceptions are logged and
     * swallowed, so a missing view leaves the card unchanged.
     */
    private fun bindInputTextCard(src: AIDrawParamsNewParamsData) {
        try {
            if (src.show_style == "input") {
                findViewById<AIDrawInputTextCard?>(R.id.cardInputText)?.run {
                    this.setInputListener(object : InputListener {
                        override fun onInput(input: String) {
                            this@AIDrawParamsMoreCard.findViewById<TextView?>(R.id.btnReSet)?.setVisible()
                        }
                    })
                    this.bind(src)
                }
                findViewById<AIDrawInputTextCard?>(R.id.cardInputText)?.run {
                    this.setVisible()
                }
            } else {
                findViewById<AIDrawInputTextCard?>(R.id.cardInputText)?.run {
                    this.setGone()
                }
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Same flow as bindInputTextCard, but for show_style "input_num" and the number input card.
     */
    private fun bindInputNumCard(src: AIDrawParamsNewParamsData) {
        try {
            if (src.show_style == "input_num") {
                findViewById<AIDrawInputNumCard?>(R.id.cardInputNum)?.run {
                    this.setInputListener(object : InputListener {
                        override fun onInput(input: String) {
                            this@AIDrawParamsMoreCard.findViewById<TextView?>(R.id.btnReSet)?.setVisible()
                        }
                    })
                    this.bind(src)
                }
                findViewById<AIDrawInputNumCard?>(R.id.cardInputNum)?.run {
                    this.setVisible()
                }
            } else {
                findViewById<AIDrawInputNumCard?>(R.id.cardInputNum)?.run {
                    this.setGone()
                }
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }
    /**
     * Fills the first slider row and makes container0 visible. onBind checks that visibility to
     * send the next slider to showSeekBar1.
     */
    private fun showSeekBar0(model: AIDrawParamsNewParamsData) {
        val container = findViewById<ConstraintLayout>(R.id.container0)
        container.setVisible()
        val tvTitle = findViewById<DashedUnderlineTextView>(R.id.tvTitle0)
        tvTitle.text = model.param_name
        tvTitle.onDebouncedClick {
            val content = tvTitle.context
            // The dialog title puts the key in full-width parentheses after the name, and the
            // param description is the message.
            showIntroduceDialog(content) {
                title = "${model.param_name}\uff08${model.param_key}\uff09"
                message = model.param_desc
            }
        }

        val tvProgress = findViewById<TextView>(R.id.tvCurProgress0)
        tvProgress.text = model.default_param_value.toString()

        // Value covered by one seek-bar tick. With min 0, max 10 and segment 20, prog is 0.5.
        val prog =
            (model.max_param_value - model.min_param_value) * 1f / model.segment.toFloat()
        val seekBar = findViewById<SeekBar>(R.id.seekBar0)
        seekBar?.max = model.segment
        // Converts the default into ticks: default 3 with prog 0.5 gives progress 6. Setting
        // progress here can fire a listener already attached by an earlier bind.
        seekBar?.progress = (model.default_param_value/prog).toInt()
        findViewById<SeekBar>(R.id.seekBar0).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Converts ticks back into a value: progress 7 with prog 0.5 gives 3.5, shown as
                // "3.5". A whole value still prints with a decimal, such as "3.0".
                val value = (prog * progress)
                var txt = value.toString()
                // Zero and negative results, including -0.0, are shown as plain "0".
                if (value <= 0) {
                    txt = "0"
                }
                findViewById<TextView?>(R.id.tvCurProgress0)?.run {
                    this.text = txt
                }
                findViewById<TextView?>(R.id.btnReSet)?.setVisible()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The store is written only when a drag ends, and it takes the label's text, so the
            // saved value is exactly the string the user sees.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                AIDrawParamsStore.putTextParam(
                    model.param_key,
                    findViewById<TextView>(R.id.tvCurProgress0).text.toString()
                )
            }

        })
    }

    /**
     * Identical to showSeekBar0 but uses container1, tvTitle1, tvCurProgress1 and seekBar1. onBind
     * calls it when container0 is already visible.
     */
    private fun showSeekBar1(model: AIDrawParamsNewParamsData) {
        val container = findViewById<ConstraintLayout>(R.id.container1)
        container.setVisible()
        val tvTitle = findViewById<DashedUnderlineTextView>(R.id.tvTitle1)
        tvTitle.text = model.param_name
        tvTitle.onDebouncedClick {
            val content = tvTitle.context
            showIntroduceDialog(content) {
                title = "${model.param_name}\uff08${model.param_key}\uff09"
                message = model.param_desc
            }
        }

        val tvProgress = findViewById<TextView>(R.id.tvCurProgress1)
        tvProgress.text = model.default_param_value.toString()

        val prog =
            (model.max_param_value - model.min_param_value) * 1f / model.segment.toFloat()
        val seekBar = findViewById<SeekBar>(R.id.seekBar1)
        seekBar?.max = model.segment
        seekBar?.progress = (model.default_param_value/prog).toInt()
        findViewById<SeekBar>(R.id.seekBar1)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                val value = (prog * progress)
                var txt = value.toString()
                if (value <= 0) {
                    txt = "0"
                }
                findViewById<TextView?>(R.id.tvCurProgress1)?.run {
                    this.text = txt
                }
                findViewById<TextView?>(R.id.btnReSet)?.setVisible()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                AIDrawParamsStore.putTextParam(
                    model.param_key,
                    findViewById<TextView>(R.id.tvCurProgress1).text.toString()
                )
            }

        })
    }
    
    private fun showSelectBtn(model: AIDrawParamsNewParamsData) {
        val tvTitle = findViewById<DashedUnderlineTextView>(R.id.tvTitleChartlet)
        tvTitle.text = model.param_name
        tvTitle.onDebouncedClick {
            val content = tvTitle.context
            showIntroduceDialog(content) {
                title = "${model.param_name}\uff08${model.param_key}\uff09"
                message = model.param_desc
            }
        }

        val btnArea = findViewById<AIDrawOperateBntArea>(R.id.cardModelChartlet)
        btnArea.setBtnClickListener(object : BtnClickListener {
            override fun onClick(model: ButtonData, view: View) {
                cn.belnoro.android.l.z0(model, view)
            }

            override fun onClickAt(model: ButtonData, node: Int, view: View) {
                cn.belnoro.android.l.A0(model, view)
                // Selects the tapped button at its node, reveals reset and stores the button's key
                // and value as a text param.
                findViewById<AIDrawOperateBntArea>(R.id.cardModelChartlet).selectBtn(model, node)
                findViewById<TextView?>(R.id.btnReSet)?.setVisible()
                AIDrawParamsStore.putTextParam(model.button_key, model.button_value)
            }
        })

        // When the param has no items list, 2 is passed in place of the item count.
        btnArea.bind(cn.belnoro.android.l.C0(model, model.items?.size ?: 2, false))
    }

    /**
     * The store's value is loaded first and then used as the fallback when stable storage has
     * nothing saved under AI_DRAW_SYNC_SQUARE.
     */
    private fun initSyncSquareSwitch() {
        AIDrawParamsStore.loadSyncSquareEnabled()

        val switcher = findViewById<Switch>(R.id.switcherSyncSquare)
        val prefs = AppContext.getStorageManager().stableStorage()

        val localValue = prefs.getBoolean("AI_DRAW_SYNC_SQUARE", AIDrawParamsStore.getSyncSquareEnabled())
        // On the first bind this runs before any listener is attached, so restoring the saved
        // state neither writes storage nor reveals reset.
        switcher.isChecked = localValue

        // 监听开关状态变化
        switcher.setOnCheckedChangeListener { _, isChecked ->
            AIDrawParamsStore.setSyncSquareEnabled(isChecked)
            // Each toggle updates both the store and stable storage, so the next
            // initSyncSquareSwitch reads back the same value.
            findViewById<TextView?>(R.id.btnReSet)?.setVisible()

            // 同时更新本地存储
            val prefs = AppContext.getStorageManager().stableStorage()
            prefs.putBoolean("AI_DRAW_SYNC_SQUARE", isChecked)
        }
    }

    /**
     * Reset reuses the data captured here. It rebuilds the card with onBind, which puts every
     * slider, label and selector back to its default.
     */
    override fun afterBind(data: Any) {
        findViewById<TextView?>(R.id.btnReSet)?.run {
            this.onDebouncedClick {
                try {
                    // container0 is hidden first so the rebind treats the first slider as new and
                    // routes it to showSeekBar0 again, not to showSeekBar1.
                    this@AIDrawParamsMoreCard.findViewById<ConstraintLayout>(R.id.container0).setGone()
                    this@AIDrawParamsMoreCard.onBind(data)
                    this@AIDrawParamsMoreCard.findViewById<AIDrawInputTextCard>(R.id.cardInputText).clearInput()
                    this@AIDrawParamsMoreCard.findViewById<AIDrawInputNumCard>(R.id.cardInputNum).clearInput()
                    // Hidden only after the rebind and input clearing, because resetting seek-bar
                    // progress can fire listeners that show it again.
                    this@AIDrawParamsMoreCard.findViewById<TextView>(R.id.btnReSet).setGone()

                    // Clearing the stored text params makes the store match the defaults just
                    // shown.
                    AIDrawParamsStore.clearTextParams()
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
        }
    }
    override fun onBind(data: Any) {
        super.onBind(data)

        // Data that is not a group skips param rendering but still sets up the switch. Any
        // exception stops the loop midway and is only logged.
        try {
            if(data is AIDrawParamsNewGroupData){
                val params = data.params

                if(!params.isNullOrEmpty()){
                    for(item in params){
                        // Params with any other show_style are skipped silently.
                        when(item.show_style){
                            "select" -> {
                                showSelectBtn(item)
                            }
                            "slider" -> {
                                // The first slider in a group fills container0 and the next one
                                // fills container1, based on whether container0 is already
                                // visible.
                                val container = findViewById<ConstraintLayout>(R.id.container0)
                                if(container.isVisible()){
                                    showSeekBar1(item)
                                } else {
                                    showSeekBar0(item)
                                }
                            }

                            "input" -> {
                                bindInputTextCard(item)
                            }

                            "input_num" -> {
                                bindInputNumCard(item)
                            }
                        }
                    }
                }
            }

            // 初始化同步广场开关
            initSyncSquareSwitch()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }
}
