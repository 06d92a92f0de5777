/*
 * Renders a parameter card with two rows of buttons: a model row and a version row. Each row has a
 * title that opens an explanation dialog when tapped. onBind takes an AIDrawParamsNewGroupData and
 * passes its first param to setModel and its second to setVersion; each of these builds its
 * buttons and wires the tap handling. A tap stores the chosen key and value in AIDrawParamsStore
 * and shows the reset button. afterBind makes reset rebuild both rows from the same data, hide
 * itself and clear the store.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.calnovio.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.data.showIntroduceDialog
import com.calnovio.mainapp.main.R
import logging.core.Logger

class AIDrawParamsModelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Only the version row passes this to its button builder; the model row always passes false.
     * It is read each time setVersion runs, so set it before onBind to affect the first display.
     */
    private var defaultVersionNiji: Boolean = false
    /**
     * Created on the first lookup; maps each view id to the child view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun setModel(data: AIDrawParamsNewParamsData){
        val tvTitle = getCachedView(R.id.tvTitleModel) as DashedUnderlineTextView
        tvTitle.text = data.param_name
        tvTitle.onDebouncedClick {
            showIntroduceDialog(tvTitle.context) {
                // Full-width parentheses wrap the key, so a name "Model" with key "m" gives the
                // title "Model（m）".
                title = "${data.param_name}（${data.param_key}）"
                message = data.param_desc
            }
        }
        val cardItem = getCachedView(R.id.cardModelItem) as AIDrawOperateBntArea
        cardItem.setBtnClickListener(object : BtnClickListener {
            override fun onClick(buttonData: ButtonData, view: View) {
                l.z0(buttonData, view)
            }

            // Marks the tapped button as selected and shows reset, since there is now a choice to
            // undo. It then records the button's key and value as the selected param.
            override fun onClickAt(buttonData: ButtonData, selectedIndex: Int, view: View) {
                l.A0(buttonData, view)
                (getCachedView(R.id.cardModelItem) as AIDrawOperateBntArea).selectBtn(buttonData, selectedIndex)
                val btnReset = getCachedView(R.id.btnReSet) as TextView?
                if (btnReset != null) {
                    btnReset.setVisible()
                }
                AIDrawParamsStore.putSelectParam(paramsKey = buttonData.button_key, paramsValue = buttonData.button_value)
            }
        })
        val items = data.items
        // When items is null, the count falls back to 2.
        val buttons = l.C0(data, if (items != null) items.size else 2, false)
        cardItem.bind(buttons)
    }

    private fun setVersion(paramsData: AIDrawParamsNewParamsData){
        val tvTitle = getCachedView(R.id.tvTitleVersion) as DashedUnderlineTextView
        tvTitle.text = paramsData.param_name
        tvTitle.onDebouncedClick {
            showIntroduceDialog(tvTitle.context) {
                title = "${paramsData.param_name}（V / Niji）"
                message = paramsData.param_desc
            }
        }
        val cardItem = getCachedView(R.id.cardVersionItem) as AIDrawOperateBntArea
        cardItem.setBtnClickListener(object : BtnClickListener {
            override fun onClick(buttonData: ButtonData, view: View) {
                l.z0(buttonData, view)
            }

            // Unlike the model row, this handler also removes the other version keys from the
            // store. For example, if the items have keys "v" and "niji", tapping the "niji" button
            // stores niji and removes v. A button key that matches no item stores nothing and only
            // removes keys.
            override fun onClickAt(buttonData: ButtonData, selectedIndex: Int, view: View) {
                l.A0(buttonData, view)
                (getCachedView(R.id.cardVersionItem) as AIDrawOperateBntArea).selectBtn(buttonData, selectedIndex)
                val btnReset = getCachedView(R.id.btnReSet) as TextView?
                if (btnReset != null) {
                    btnReset.setVisible()
                }
                // Keep only the chosen version's key; drop the other version keys.
                paramsData.items?.forEach { item ->
                    if (item.param_key == buttonData.button_key) {
                        AIDrawParamsStore.putSelectParam(paramsKey = buttonData.button_key, paramsValue = buttonData.button_value)
                    } else {
                        AIDrawParamsStore.removeSelectParam(paramsKey = item.param_key)
                    }
                }
            }
        })
        val items = paramsData.items
        val buttons = l.C0(paramsData, if (items != null) items.size else 2, defaultVersionNiji)
        cardItem.bind(buttons)
    }

    init {
        // Inflates the layout with the card as parent, so its children are part of this view and
        // getCachedView can find them.
        ViewGroup.inflate(context, R.layout.card_params_model,this)
    }

    /**
     * Sets the reset handler on each bind, and the handler keeps the data from that bind.
     */
    override fun afterBind(data: Any) {
        (getCachedView(R.id.btnReSet) as TextView?)?.let { btnReset ->
            btnReset.onDebouncedClick {
                try {
                    if (data is AIDrawParamsNewGroupData) {
                        val params = data.params
                        if (params != null && !params.isEmpty()) {
                            // Rebuilding both rows brings back the selection the data starts with.
                            // The lines after it then hide reset and clear the store, so no user
                            // choice stays recorded.
                            setModel(data.params!!.get(0))
                            setVersion(data.params!!.get(1))
                        }
                    }
                    val btnReset = getCachedView(R.id.btnReSet) as TextView
                    btnReset.setGone()
                    AIDrawParamsStore.clearSelectParams()
                } catch (e: java.lang.Exception) {
                    Logger.error("error: " + e)
                }
            }
        }

    }

    /**
     * Expects the model param at index 0 and the version param at index 1. A list with one entry
     * throws at get(1) after the model row is already built. Any exception here is logged and not
     * rethrown.
     */
    override fun onBind(data: Any) {
        super.onBind(data)
        try {
            if (data is AIDrawParamsNewGroupData) {
                val params = data.params
                if (params != null && !params.isEmpty()) {
                    setModel(data.params!!.get(0))
                    setVersion(data.params!!.get(1))
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.error("error: " + e)
        }
    }
    /**
     * Returns this card so the call can be chained with others before binding.
     */
    fun setDefaultVersionNiji(isDefaultVersionNiji: Boolean): AIDrawParamsModelCard {
        defaultVersionNiji = isDefaultVersionNiji
        return this
    }
    // Looks up a child view by id, caching the result.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that finds nothing stores null, so the next call searches again instead of
        // treating the view as absent.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
